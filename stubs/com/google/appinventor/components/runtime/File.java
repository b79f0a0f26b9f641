// Stand-in for the App Inventor runtime's File: saves text in the app's files.
package com.google.appinventor.components.runtime;

import java.io.IOException;
import java.nio.file.Files;

public class File implements Component
{
  private final Form form;

  public File(ComponentContainer container)
  {
    form = container.$form();
  }

  public void SaveFile(String text, String fileName) throws IOException
  {
    Files.writeString(form.getFilesDir().toPath().resolve(fileName), text);
    // Writes and raises AfterFileSaved before returning, where App Inventor's File saves in the
    // background.
    form.raiseEvent(this, "AfterFileSaved", fileName);
  }
}
