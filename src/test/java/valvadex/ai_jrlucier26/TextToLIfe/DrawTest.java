/*
 * Drives Draw through Robolectric: each test starts a fresh activity with an accelerometer, then
 * clicks buttons, drags on the canvas, sends sensor events or calls the form's procedures
 * directly. Results are checked through canvas pixels, texts, toasts, files and the form's tables,
 * with canvas pixels read by rendering Canvas1 into a fresh bitmap.
 */
package valvadex.ai_jrlucier26.TextToLIfe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.hardware.*;
import android.view.MotionEvent;

import com.google.appinventor.components.runtime.Button;

import gnu.expr.ModuleMethod;
import gnu.mapping.*;

import java.nio.file.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DrawTest
{
  private final SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
  private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
  private Draw draw;

  @Before
  public void open()
  {
    shadowOf(sensors).addSensor(accelerometer);
    draw = Robolectric.buildActivity(Draw.class).setup().visible().get();
  }

  private void drag()
  {
    // DOWN at (20,100) then MOVE at (200,100) gives one Dragged event from (20,100) to (200,100):
    // a horizontal 5-wide line along y = 100 from x 20 to 200.
    draw.Canvas1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 100, 0));
    draw.Canvas1.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, 200, 100, 0));
  }

  private int pixel(int y)
  {
    // Samples column x = 100, which lies on the drag line, so pixel(100) is on the stroke and
    // pixel(90), 10 pixels away, lies beyond its half-width of 2.5.
    Bitmap picture = Bitmap.createBitmap(draw.Canvas1.getWidth(), 300, Bitmap.Config.ARGB_8888);
    draw.Canvas1.draw(new android.graphics.Canvas(picture));
    return picture.getPixel(100, y);
  }

  private void shake(float z, long milliseconds)
  {
    // Multiplying by 1,000,000 gives nanoseconds, the unit AccelerometerSensor compares with its
    // minimum interval.
    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0, 0, z}).setTimestamp(milliseconds * 1000000).build());
  }

  private ModuleMethod proc(String name)
  {
    // A name bound to something other than a ModuleMethod would fail this cast.
    return (ModuleMethod) draw.lookupInFormEnvironment(Symbol.valueOf(name));
  }

  @Test
  public void opensAsDescribed()
  {
    assertEquals("Draw Clear Save Black White", draw.getTitle() + " " + draw.Button1.getText() + " " + draw.Button8.getText() + " " + draw.Button2.getText() + " " + draw.Button7.getText());
    assertEquals(300, draw.Canvas1.getHeight());
  }

  @Test
  public void dragDrawsBlackLineOnWhite()
  {
    drag();
    assertEquals(Color.BLACK, pixel(100));
    assertEquals(Color.WHITE, pixel(90));
  }

  @Test
  public void redThenDragDrawsRed()
  {
    // Button3's background is red, so clicking it sets red paint.
    draw.Button3.performClick();
    drag();
    assertEquals(Color.RED, pixel(100));
  }

  @Test
  public void clearEmptiesCanvas()
  {
    drag();
    draw.Button1.performClick();
    assertEquals(Color.WHITE, pixel(100));
  }

  @Test
  public void strongShakeClearsOncePerInterval()
  {
    drag();
    // 12 is below the threshold of 20, so the line stays; 30 at 2000 ms clears it; after a new
    // drag, 30 at 2300 ms falls within the 400 ms interval and the line stays.
    shake(12, 1000);
    assertEquals(Color.BLACK, pixel(100));
    shake(30, 2000);
    assertEquals(Color.WHITE, pixel(100));
    drag();
    shake(30, 2300);
    assertEquals(Color.BLACK, pixel(100));
  }

  @Test
  public void saveWritesPathOfPictureToDrawingTxt() throws Exception
  {
    drag();
    draw.Button8.performClick();
    // drawing.txt holds the path of the PNG that Canvas1.Save wrote, so the picture is read
    // through that path.
    byte[] png = Files.readAllBytes(Paths.get(Files.readString(draw.getFilesDir().toPath().resolve("drawing.txt"))));
    assertEquals(Color.BLACK, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(100, 100));
    assertEquals("Saved", draw.Button8.getText());
  }

  @Test
  public void handlerExceptionIsShownAndLeavesEventUnhandled()
  {
    // The String "x" in the previous-X position cannot be a Float, so the handler throws,
    // dispatchEvent returns false and the toast names String.
    assertFalse(draw.dispatchEvent(draw.Canvas1, "Canvas1", "Dragged", new Object[] {0f, 0f, "x", 0f, 1f, 1f, false}));
    assertTrue(ShadowToast.getTextOfLatestToast().contains("String"));
  }

  @Test
  public void otherComponentsEventGoesToGenericHandlerOnly()
  {
    drag();
    // With add-to-events as the generic Click handler, its (component, notAlreadyHandled)
    // arguments become the new last events entry.
    draw.addToFormEnvironment(Symbol.valueOf("any$Button$Click"), proc("add-to-events"));
    // This button is bound to no name, so every registered Click dispatch fails the identity
    // check: nothing clears the canvas and notAlreadyHandled stays true.
    Button button = new Button(draw);
    button.performClick();
    assertEquals(Color.BLACK, pixel(100));
    assertArrayEquals(new Object[] {button, true}, draw.events.get(draw.events.size() - 1));
  }

  @Test
  public void frameDispatchesEachTableAndNamesWrongArgument() throws Throwable
  {
    // Given a second argument, the lookup returns it for an unbound name.
    assertEquals("none", proc("lookup-in-form-environment").applyN(new Object[] {Symbol.valueOf("unbound"), "none"}));
    assertEquals(true, proc("dispatchEvent").applyN(new Object[] {draw.Button1, "Button1", "Click", new Object[0]}));
    // Six arguments where the Dragged handler takes seven.
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> proc("Canvas1$Dragged").applyN(new Object[6]));
    WrongType wrong = assertThrows(WrongType.class, () -> proc("dispatchEvent").applyN(new Object[] {draw, 1, "Click", null}));
    assertEquals("dispatchEvent 2", wrong.procname + " " + wrong.number);
  }

  @Test
  public void matchTablesStoreArgumentsOrRejectFirstBadOne()
  {
    CallContext ctx = new CallContext();
    ModuleMethod dragged = proc("Canvas1$Dragged"), dispatch = proc("dispatchEvent");
    assertEquals(0, dragged.module.matchN(dragged, new Object[0], ctx));
    assertEquals(5, ctx.pc);
    // Each pass puts 1 in one position, and the expected result rises by one with that position,
    // from -786431 for the first to -786428 for the fourth.
    for (int bad = 0; bad < 4; bad++)
    {
      Object[] a = {draw, draw, "a", "b"};
      a[bad] = 1;
      assertEquals(-786431 + bad, dispatch.module.match4(dispatch, a[0], a[1], a[2], a[3], ctx));
    }
  }
}
