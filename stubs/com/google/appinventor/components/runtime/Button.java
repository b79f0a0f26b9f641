// Stand-in for the App Inventor runtime's Button: a push button that raises Click.
package com.google.appinventor.components.runtime;

/**
 * Is the Android button view itself; App Inventor's Button wraps one.
 */
public class Button extends android.widget.Button implements Component
{
  private int backgroundColor;

  public Button(ComponentContainer container)
  {
    super(container.$form());
    setOnClickListener(clicked -> container.$form().raiseEvent(this, "Click"));
    container.$add(this);
  }

  public void Text(String text)
  {
    setText(text);
  }

  public void TextColor(int argb)
  {
    setTextColor(argb);
  }

  public int BackgroundColor()
  {
    return backgroundColor;
  }

  public void BackgroundColor(int argb)
  {
    backgroundColor = argb;
    setBackgroundColor(argb);
  }
}
