/*
 * Runs a drawing screen with a canvas, a colour palette, Clear and Save buttons, and
 * shake-to-clear. The constructor only fills tables: procedure names bound to ModuleMethods of one
 * Draw$frame, global-variable thunks, components with their init thunks, events and after-creation
 * thunks. $define, reached from super.onCreate, replays those tables to create each component by
 * reflection, store it in its public field and the form environment, register its events and run
 * the property thunks. Events come back through dispatchEvent, which runs the handler bound as
 * component$event and turns any failure into a logged toast.
 */
package valvadex.ai_jrlucier26.TextToLIfe;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.*;

import java.io.IOException;
import java.util.*;

public class Draw extends Form
{
  /**
   * In expressions inside this class the name Draw means this static field, not the class, so the
   * static thunks below reach the live form through it.
   */
  public static Draw Draw;
  public HorizontalArrangement HorizontalArrangement1, HorizontalArrangement2;
  public Button Button1, Button2, Button3, Button4, Button5, Button6, Button7, Button8;
  public Canvas Canvas1;
  public AccelerometerSensor AccelerometerSensor1;
  public File File1;

  /**
   * Maps name symbols (procedures, handlers, components and "Draw" itself) to their values.
   */
  private final Map<Symbol, Object> formEnvironment = new HashMap<>();
  private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Entries are {componentName, eventName} in events, {container, type, field name, init thunk or
   * Boolean.FALSE} in components and {name, value thunk} in globalVars; they are package-private
   * so tests can read them.
   */
  final List<Object[]> events = new ArrayList<>(), components = new ArrayList<>(), globalVars = new ArrayList<>();
  /**
   * Runs in insertion order at the end of $define, so the selector 18 thunk runs before any
   * component's after-creation thunk.
   */
  final List<Object> formDoAfterCreation = new ArrayList<>();

  public Draw()
  {
    // Every ModuleMethod built below uses this one frame and is told apart only by its selector
    // number.
    Draw$frame frame = new Draw$frame();
    frame.$main = this;
    // The "-" placeholders keep each name at selector i + 1: get-simple-name is 1,
    // lookup-in-form-environment 5, is-bound-in-form-environment 7 and $define 19, while 6 and 18
    // get no name (18 is queued below as an after-creation thunk).
    String[] procedures = ("get-simple-name onCreate android-log-form add-to-form-environment lookup-in-form-environment - is-bound-in-form-environment add-to-global-var-environment add-to-events add-to-components add-to-global-vars add-to-form-do-after-creation send-error process-exception dispatchEvent dispatchGenericEvent lookup-handler - $define").split(" ");
    for (int i = 0; i < procedures.length; i++) if (!procedures[i].equals("-")) addToFormEnvironment(Symbol.valueOf(procedures[i]), new ModuleMethod(frame, i + 1, procedures[i]));
    // The value of g$fileName comes from running selector 24 with no arguments in $define, before
    // any component exists.
    addToGlobalVars("g$fileName", new ModuleMethod(frame, 24, null));
    addToFormDoAfterCreation(new ModuleMethod(frame, 18, null));
    // container, name (type and number), init thunk (the next runs after creation), event, handler
    for (String component : new String[] {
      "Draw HorizontalArrangement1 20",
      "HorizontalArrangement1 Button1 22 Click 25",
      "HorizontalArrangement1 Button8 26 Click 28",
      "Draw Canvas1 29 Dragged 31",
      "Draw HorizontalArrangement2 32",
      "HorizontalArrangement2 Button2 34 Click 36",
      "HorizontalArrangement2 Button3 37 Click 39",
      "HorizontalArrangement2 Button4 40 Click 42",
      "HorizontalArrangement2 Button5 43 Click 45",
      "HorizontalArrangement2 Button6 46 Click 48",
      "HorizontalArrangement2 Button7 49 Click 51",
      "Draw AccelerometerSensor1 54 Shaking 52",
      "Draw File1 0 AfterFileSaved 53"})
    {
      // For example, "HorizontalArrangement1 Button1 22 Click 25" gives container
      // HorizontalArrangement1, field Button1, type Button, init selector 22, after-creation
      // selector 23 and a handler bound as Button1$Click on selector 25.
      String[] c = component.split(" ");
      int init = Integer.parseInt(c[2]);
      // The type is the field name with every digit removed, so a type whose own name held a digit
      // would not be found; init 0 (File1) records Boolean.FALSE, which $define skips.
      addToComponents(c[0], c[1].replaceAll("\\d", ""), c[1], init == 0 ? Boolean.FALSE : new ModuleMethod(frame, init, null));
      // The after-creation thunk is always the init selector plus one, e.g. 54 then 55 for
      // AccelerometerSensor1.
      if (init != 0) addToFormDoAfterCreation(new ModuleMethod(frame, init + 1, null));
      // Three-field entries, the two arrangements, get no handler and no event.
      if (c.length > 3)
      {
        String handler = c[1] + "$" + c[3];
        addToFormEnvironment(Symbol.valueOf(handler), new ModuleMethod(frame, Integer.parseInt(c[4]), handler));
        addToEvents(c[1], c[3]);
      }
    }
  }

  public void onCreate(Bundle icicle)
  {
    // Must come before super.onCreate, because that runs $define, whose thunks reach components
    // through this static field.
    Draw = this;
    super.onCreate(icicle);
  }

  public String getSimpleName(Object object)
  {
    // Gives e.g. "Button" for every Button, which dispatchGenericEvent puts into the generic
    // handler's name.
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message)
  {
    Log.i("Draw", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // getOrDefault falls back only for absent keys, so a name bound to null would return null, not
    // the default.
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object type, Object componentName, Object initThunk)
  {
    components.add(new Object[] {containerName, type, componentName, initThunk});
  }

  public void addToGlobalVars(Object name, Object valueThunk)
  {
    globalVars.add(new Object[] {name, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  /**
   * Order matters: "Draw" is bound first so top-level components find their container, globals are
   * evaluated before any component, events are registered once every component exists, and
   * after-creation thunks run last; any Throwable skips all remaining steps and is shown by
   * processException.
   */
  public void $define()
  {
    try
    {
      addToFormEnvironment(Symbol.valueOf("Draw"), this);
      for (Object[] v : globalVars) addToGlobalVarEnvironment(Symbol.valueOf(v[0].toString()), ((ModuleMethod) v[1]).applyN(new Object[0]));
      for (Object[] c : components)
      {
        // The container is looked up by name at creation, so the table must list it before its
        // children; an unbound container gives Boolean.FALSE, which newInstance rejects, ending
        // $define.
        Object container = lookupInFormEnvironment(Symbol.valueOf(c[0].toString()));
        // Type "Button" loads com.google.appinventor.components.runtime.Button and calls its
        // constructor that takes a ComponentContainer.
        Object component = Class.forName("com.google.appinventor.components.runtime." + c[1]).getConstructor(ComponentContainer.class).newInstance(container);
        // getField finds only public fields, which is why every component field is public.
        Draw.class.getField(c[2].toString()).set(this, component);
        addToFormEnvironment(Symbol.valueOf(c[2].toString()), component);
        // Init thunks run right after their component is created, so they can only reach that
        // component and earlier ones.
        if (c[3] != Boolean.FALSE) ((ModuleMethod) c[3]).applyN(new Object[0]);
      }
      for (Object[] e : events) registerEventForDelegation(e[0].toString(), e[1].toString());
      for (Object thunk : formDoAfterCreation) ((ModuleMethod) thunk).applyN(new Object[0]);
    }
    catch (Throwable ex)
    {
      processException(ex);
    }
  }

  /**
   * Handlers are bound as componentName$eventName, e.g. Button1$Click; an unbound pair gives
   * Boolean.FALSE, which run cannot cast and reports as an error.
   */
  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // The identity check keeps any component other than the one bound under componentName from
    // running that name's handler, e.g. a Button made outside $define; the result is true only
    // when the handler ran without throwing.
    return lookupInFormEnvironment(Symbol.valueOf(componentName)) == component && run(lookupHandler(componentName, eventName), args);
  }

  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // For example any$Button$Click, shared by every Button.
    Symbol handler = Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName);
    if (!isBoundInFormEnvironment(handler)) return;
    // The generic handler receives the component, notAlreadyHandled, then the event's own
    // arguments; its result and any failure are not passed back to the caller.
    List<Object> values = new ArrayList<>(List.of(component, notAlreadyHandled));
    Collections.addAll(values, args);
    run(lookupInFormEnvironment(handler), values.toArray());
  }

  /**
   * Any Throwable, including the ClassCastException when handler is not a ModuleMethod, is
   * reported and turns into false.
   */
  private boolean run(Object handler, Object[] args)
  {
    try
    {
      ((ModuleMethod) handler).applyN(args);
      return true;
    }
    catch (Throwable ex)
    {
      processException(ex);
      return false;
    }
  }

  public void sendError(Object error)
  {
    Log.e("Draw", String.valueOf(error));
    // A null error appears as the text "null" in both log and toast.
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
  }

  public void processException(Object ex)
  {
    // An exception without a message shows "null".
    sendError(((Throwable) ex).getMessage());
  }

  /**
   * Each static thunk sets properties through the static Draw field, so it works only after
   * onCreate has set it, and returns Values.empty as no result.
   */
  static Object lambda2()
  {
    Draw.Title("Draw");
    return Values.empty;
  }

  static Object lambda3()
  {
    Draw.HorizontalArrangement1.Width(-2);
    return Values.empty;
  }

  static Object lambda4()
  {
    Draw.HorizontalArrangement1.BackgroundColor(Color.LTGRAY);
    return Values.empty;
  }

  static Object lambda5()
  {
    Draw.Button1.Text("Clear");
    return Values.empty;
  }

  static Object lambda6()
  {
    Draw.Button1.BackgroundColor(Color.WHITE);
    return Values.empty;
  }

  static Object lambda7()
  {
    // Unlike the other thunks this returns a value; the save test reads drawing.txt as the file
    // that g$fileName names.
    return "drawing.txt";
  }

  static Object lambda8()
  {
    Draw.Button8.Text("Save");
    return Values.empty;
  }

  static Object lambda9()
  {
    Draw.Button8.BackgroundColor(Color.WHITE);
    return Values.empty;
  }

  static Object lambda10()
  {
    Draw.Canvas1.Width(-2);
    // DrawTest expects this 300 as Canvas1's height.
    Draw.Canvas1.Height(300);
    Draw.Canvas1.BackgroundColor(Color.WHITE);
    return Values.empty;
  }

  static Object lambda11()
  {
    // Strokes start black and 5 wide until a colour button changes the paint.
    Draw.Canvas1.PaintColor(Color.BLACK);
    Draw.Canvas1.LineWidth(5);
    return Values.empty;
  }

  static Object lambda12()
  {
    Draw.HorizontalArrangement2.Width(-2);
    return Values.empty;
  }

  static Object lambda13()
  {
    Draw.HorizontalArrangement2.BackgroundColor(Color.LTGRAY);
    return Values.empty;
  }

  static Object lambda14()
  {
    Draw.Button2.Text("Black");
    return Values.empty;
  }

  static Object lambda15()
  {
    Draw.Button2.BackgroundColor(Color.BLACK);
    Draw.Button2.TextColor(Color.WHITE);
    return Values.empty;
  }

  static Object lambda16()
  {
    Draw.Button3.Text("Red");
    return Values.empty;
  }

  static Object lambda17()
  {
    Draw.Button3.BackgroundColor(Color.RED);
    return Values.empty;
  }

  static Object lambda18()
  {
    Draw.Button4.Text("Yellow");
    return Values.empty;
  }

  static Object lambda19()
  {
    Draw.Button4.BackgroundColor(Color.YELLOW);
    return Values.empty;
  }

  static Object lambda20()
  {
    Draw.Button5.Text("Green");
    return Values.empty;
  }

  static Object lambda21()
  {
    Draw.Button5.BackgroundColor(Color.GREEN);
    return Values.empty;
  }

  static Object lambda22()
  {
    Draw.Button6.Text("Blue");
    return Values.empty;
  }

  static Object lambda23()
  {
    Draw.Button6.BackgroundColor(Color.BLUE);
    Draw.Button6.TextColor(Color.WHITE);
    return Values.empty;
  }

  static Object lambda24()
  {
    Draw.Button7.Text("White");
    return Values.empty;
  }

  static Object lambda25()
  {
    Draw.Button7.BackgroundColor(Color.WHITE);
    return Values.empty;
  }

  static Object lambda26()
  {
    // AccelerometerSensor turns 2 into a threshold of 10 + 5 × 2 = 20 m/s², so a reading of 12
    // does not count as a shake but 30 does.
    Draw.AccelerometerSensor1.Sensitivity(2);
    return Values.empty;
  }

  static Object lambda27()
  {
    // Stored as 400,000,000 ns: after a shake at 2000 ms the next counts no sooner than 2400 ms,
    // so one at 2300 ms is ignored.
    Draw.AccelerometerSensor1.MinimumInterval(400);
    return Values.empty;
  }

  public Object Button1$Click()
  {
    Canvas1.Clear();
    return Values.empty;
  }

  public Object Button8$Click() throws IOException
  {
    // Canvas1.Save writes the picture and returns its path; File1 then writes that path as text
    // (not the image) into the g$fileName file, and its AfterFileSaved event relabels Button8.
    File1.SaveFile(Canvas1.Save(), (String) globalVarEnvironment.get(Symbol.valueOf("g$fileName")));
    return Values.empty;
  }

  public Object Canvas1$Dragged(Object startX, Object startY, Object prevX, Object prevY, Object currentX, Object currentY, Object draggedAnySprite)
  {
    // Joining the previous and current touch points lets consecutive Dragged events form one
    // stroke; the start point and sprite flag go unused, and the casts throw for anything but
    // boxed Floats.
    Canvas1.DrawLine((Float) prevX, (Float) prevY, (Float) currentX, (Float) currentY);
    return Values.empty;
  }

  public Object Button2$Click()
  {
    return paintWith(Button2);
  }

  public Object Button3$Click()
  {
    return paintWith(Button3);
  }

  public Object Button4$Click()
  {
    return paintWith(Button4);
  }

  public Object Button5$Click()
  {
    return paintWith(Button5);
  }

  public Object Button6$Click()
  {
    return paintWith(Button6);
  }

  public Object Button7$Click()
  {
    return paintWith(Button7);
  }

  private Object paintWith(Button button)
  {
    // The palette is the buttons' background colours set in the property thunks; White matches the
    // canvas background from lambda10, so it paints over strokes.
    Canvas1.PaintColor(button.BackgroundColor());
    return Values.empty;
  }

  public Object AccelerometerSensor1$Shaking()
  {
    // Same effect as Button1; how hard and how often a shake must be is set by lambda26 and
    // lambda27.
    Canvas1.Clear();
    return Values.empty;
  }

  public Object File1$AfterFileSaved(Object fileName)
  {
    // The file name argument is ignored.
    Button8.Text("Saved");
    return Values.empty;
  }
}
