// Stand-in for the App Inventor runtime's Form: a screen of components in a column.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class Form extends Activity implements Component, ComponentContainer
{
  private LinearLayout column;
  /** [componentName, eventName] */
  private final List<String[]> listeners = new ArrayList<>();

  public void onCreate(Bundle icicle)
  {
    super.onCreate(icicle);
    column = new LinearLayout(this);
    column.setOrientation(LinearLayout.VERTICAL);
    setContentView(column);
    $define();
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  public Form $form()
  {
    return this;
  }

  public void $add(View view)
  {
    column.addView(view);
  }

  public void Title(String title)
  {
    setTitle(title);
  }

  public void registerEventForDelegation(String componentName, String eventName)
  {
    listeners.add(new String[] {componentName, eventName});
  }

  /**
   * App Inventor's Form has no raiseEvent; there components raise events through
   * EventDispatcher.dispatchEvent.
   */
  void raiseEvent(Component component, String eventName, Object... args)
  {
    boolean handled = false;
    for (String[] listener : listeners) if (listener[1].equals(eventName)) handled |= dispatchEvent(component, listener[0], eventName, args);
    dispatchGenericEvent(component, eventName, !handled, args);
  }
}
