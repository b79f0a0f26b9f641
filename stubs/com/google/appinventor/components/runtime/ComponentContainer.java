// Stand-in for the App Inventor runtime's ComponentContainer: what holds components' views.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer
{
  Form $form();

  /**
   * Takes a plain View here; App Inventor's ComponentContainer.$add takes an AndroidViewComponent.
   */
  void $add(View view);
}
