/*
 * Starts Draw under Robolectric with an accelerometer present, prints the title and every shown
 * text, and writes a PNG of the whole window to target/Draw.png for inspection. It asserts
 * nothing, so it fails only if startup or writing the picture throws.
 */
package valvadex.ai_jrlucier26.TextToLIfe;

import android.graphics.Bitmap;
import android.hardware.*;
import android.view.*;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowSensor;

/** Starts the screen on a device with an accelerometer. */
@RunWith(RobolectricTestRunner.class)
public class DrawStart
{
  @Test
  public void start() throws Exception
  {
    // Must come before the activity is built, because AccelerometerSensor1 asks for the default
    // accelerometer while $define runs.
    Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    Draw draw = Robolectric.buildActivity(Draw.class).setup().visible().get();
    System.out.println("Title: " + draw.getTitle());
    // Walks depth first from the content view, so texts print in layout order.
    print(draw.findViewById(android.R.id.content));
    View window = draw.getWindow().getDecorView();
    Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new android.graphics.Canvas(picture));
    try (FileOutputStream out = new FileOutputStream("target/Draw.png"))
    {
      // PNG is lossless, so the quality of 100 is ignored.
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  static void print(View view)
  {
    if (view instanceof TextView) System.out.println("Shows: " + ((TextView) view).getText());
    // For a view that is not a ViewGroup the loop runs zero times, because the instanceof check is
    // part of its condition.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
  }
}
