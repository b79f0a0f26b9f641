// Stand-in for the App Inventor runtime's HorizontalArrangement: a row of components.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

public class HorizontalArrangement extends LinearLayout implements Component, ComponentContainer
{
  public HorizontalArrangement(ComponentContainer container)
  {
    super(container.$form());
    container.$add(this);
  }

  public Form $form()
  {
    return (Form) getContext();
  }

  public void $add(View view)
  {
    addView(view);
  }

  /** -2 fills the parent. */
  public void Width(int width)
  {
    // Only -2 is translated; App Inventor also reads values of -1000 and below as percentages,
    // which this passes on as raw sizes.
    getLayoutParams().width = width == -2 ? LayoutParams.MATCH_PARENT : width;
  }

  public void BackgroundColor(int argb)
  {
    setBackgroundColor(argb);
  }
}
