/*
 * Routes calls on Kawa ModuleMethod objects to code in Draw, choosing the target by the method's
 * selector number and by how many arguments were passed. The matchN methods check the arguments
 * and store them in the CallContext, and the applyN methods run the call. Calls go either to
 * instance methods on the Draw held in $main or to static Draw lambdas. Casts that fail become
 * WrongType errors, and any selector not handled here is passed on to ModuleBody. Instance calls
 * use $main, so it must be set before any of them run, or they throw NullPointerException.
 */
package valvadex.ai_jrlucier26.TextToLIfe;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Draw$frame extends ModuleBody
{
  /**
   * Receiver for every instance call in the apply methods. Selectors that call static Draw lambdas
   * do not read it.
   */
  Draw $main;

  /**
   * Handles one-argument calls. Selectors 1, 3, 12, 13, 14 and 53 pass arg1 through unchecked, and
   * the rest cast it first. Methods that return nothing give back Values.empty, so the caller
   * always gets a non-null Object.
   */
  public Object apply1(ModuleMethod proc, Object arg1)
     throws Throwable
  {
    switch (proc.selector)
    {
    case 1:
      return $main.getSimpleName(arg1);
    case 2: {
      // A ClassCastException becomes WrongType("onCreate", 1, arg1), so the caller gets a Kawa
      // type error that names the procedure and argument position. A null arg1 passes the cast
      // unchanged, because casting null never fails in Java.
      Bundle icicle; try { icicle = (Bundle)arg1; } catch (ClassCastException ex) { throw new WrongType(ex, "onCreate", 1, arg1); } $main.onCreate(icicle);
      return Values.empty;
    }
    case 3:
      $main.androidLogForm(arg1);
      return Values.empty;
    case 5: {
      // Same cast-and-wrap pattern with Symbol. Selector 5 also appears in apply2, where it calls
      // the two-argument lookupInFormEnvironment.
      Symbol name; try { name = (Symbol)arg1; } catch (ClassCastException ex) { throw new WrongType(ex, "lookup-in-form-environment", 1, arg1); } return $main.lookupInFormEnvironment(name);
    }
    case 7: {
      // The Java boolean is boxed to the shared Boolean.TRUE or Boolean.FALSE, because Scheme code
      // tests truth by comparing against Boolean.FALSE.
      Symbol name; try { name = (Symbol)arg1; } catch (ClassCastException ex) { throw new WrongType(ex, "is-bound-in-form-environment", 1, arg1); } return $main.isBoundInFormEnvironment(name) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 12:
      $main.addToFormDoAfterCreation(arg1);
      return Values.empty;
    case 13:
      $main.sendError(arg1);
      return Values.empty;
    case 14:
      $main.processException(arg1);
      return Values.empty;
    case 53:
      return $main.File1$AfterFileSaved(arg1);
    }
    // Selectors this frame does not handle for one argument, such as 4 or 18, go to ModuleBody.
    return super.apply1(proc, arg1);
  }

  /**
   * Returning 0 accepts the call and leaves arg1 in ctx.value1, proc in ctx.proc and 1 in ctx.pc
   * for the apply step. Where a case checks the argument's type and the check fails, it returns a
   * negative code and stores nothing.
   */
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 1:
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    case 2:
      if (!(arg1 instanceof Draw)) return -786431;
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    case 3:
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    case 5:
      if (!(arg1 instanceof Symbol)) return -786431;
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    case 7:
      if (!(arg1 instanceof Symbol)) return -786431;
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    case 12:
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    case 13:
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    case 14:
      if (!(arg1 instanceof Draw)) return -786431;
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    case 53:
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    }
    return super.match1(proc, arg1, ctx);
  }

  /**
   * Handles two-argument calls. Selectors 4, 5 and 8 require a Symbol first argument and wrap a
   * failed cast in WrongType with position 1, and 9, 11 and 17 pass both arguments through
   * unchanged.
   */
  public Object apply2(ModuleMethod proc, Object arg1, Object arg2)
     throws Throwable
  {
    switch (proc.selector)
    {
    case 4: {
      Symbol name; try { name = (Symbol)arg1; } catch (ClassCastException ex) { throw new WrongType(ex, "add-to-form-environment", 1, arg1); } $main.addToFormEnvironment(name, arg2);
      return Values.empty;
    }
    // Shares selector 5 with apply1, so one procedure accepts either one or two arguments. The
    // match method that succeeds decides which overload runs.
    case 5: {
      Symbol name; try { name = (Symbol)arg1; } catch (ClassCastException ex) { throw new WrongType(ex, "lookup-in-form-environment", 1, arg1); } return $main.lookupInFormEnvironment(name, arg2);
    }
    case 8: {
      Symbol name; try { name = (Symbol)arg1; } catch (ClassCastException ex) { throw new WrongType(ex, "add-to-global-var-environment", 1, arg1); } $main.addToGlobalVarEnvironment(name, arg2);
      return Values.empty;
    }
    case 9:
      $main.addToEvents(arg1, arg2);
      return Values.empty;
    case 11:
      $main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    // Only lookupHandler's return value is passed back. The other two-argument cases return
    // Values.empty.
    case 17:
      return $main.lookupHandler(arg1, arg2);
    }
    return super.apply2(proc, arg1, arg2);
  }

  /**
   * For selectors 4, 5 and 8, a non-Symbol first argument is rejected with a negative code before
   * ctx is touched. Accepted calls fill value1 and value2 and set pc to 2.
   */
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 4:
      if (!(arg1 instanceof Symbol)) return -786431;
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 5:
      if (!(arg1 instanceof Symbol)) return -786431;
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 8:
      if (!(arg1 instanceof Symbol)) return -786431;
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 9:
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 11:
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 17:
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    }
    return super.match2(proc, arg1, arg2, ctx);
  }

  /**
   * Handles four-argument calls: component registration (10) and event dispatch (15 and 16). Each
   * cast in the dispatch cases reports its own argument position, so a wrong eventName in case 15
   * raises WrongType("dispatchEvent", 3, arg3).
   */
  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4)
     throws Throwable
  {
    switch (proc.selector)
    {
    case 10:
      $main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 15: {
      // The four casts run in order, so the first bad argument is the one reported.
      // dispatchEvent's boolean result is boxed to Boolean.TRUE or Boolean.FALSE.
      Component component; try { component = (Component)arg1; } catch (ClassCastException ex) { throw new WrongType(ex, "dispatchEvent", 1, arg1); } String componentName; try { componentName = (String)arg2; } catch (ClassCastException ex) { throw new WrongType(ex, "dispatchEvent", 2, arg2); } String eventName; try { eventName = (String)arg3; } catch (ClassCastException ex) { throw new WrongType(ex, "dispatchEvent", 3, arg3); } Object[] args; try { args = (Object[])arg4; } catch (ClassCastException ex) { throw new WrongType(ex, "dispatchEvent", 4, arg4); } return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 16: {
      // Scheme truth: every value except Boolean.FALSE counts as true, so null, 0 and the empty
      // string all become true here.
      Component component; try { component = (Component)arg1; } catch (ClassCastException ex) { throw new WrongType(ex, "dispatchGenericEvent", 1, arg1); } String eventName; try { eventName = (String)arg2; } catch (ClassCastException ex) { throw new WrongType(ex, "dispatchGenericEvent", 2, arg2); } Object[] args; try { args = (Object[])arg4; } catch (ClassCastException ex) { throw new WrongType(ex, "dispatchGenericEvent", 4, arg4); } $main.dispatchGenericEvent(component, eventName, arg3 != Boolean.FALSE, args);
      return Values.empty;
    }
    }
    // Unhandled four-argument selectors go to ModuleBody.
    return super.apply4(proc, arg1, arg2, arg3, arg4);
  }

  /**
   * When an argument is checked, the check comes before its value is stored. A failure partway
   * through can leave earlier ctx values set, but it returns nonzero and never sets ctx.proc or
   * ctx.pc.
   */
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 10:
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.value3 = arg3;
      ctx.value4 = arg4;
      ctx.proc = proc;
      ctx.pc = 4;
      return 0;
    case 15:
      if (!(arg1 instanceof Draw)) return -786431;
      ctx.value1 = arg1;
      if (!(arg2 instanceof Component)) return -786430;
      ctx.value2 = arg2;
      if (!(arg3 instanceof String)) return -786429;
      ctx.value3 = arg3;
      if (!(arg4 instanceof String)) return -786428;
      ctx.value4 = arg4;
      ctx.proc = proc;
      ctx.pc = 4;
      return 0;
    case 16:
      if (!(arg1 instanceof Draw)) return -786431;
      ctx.value1 = arg1;
      if (!(arg2 instanceof Component)) return -786430;
      ctx.value2 = arg2;
      if (!(arg3 instanceof String)) return -786429;
      ctx.value3 = arg3;
      ctx.value4 = arg4;
      ctx.proc = proc;
      ctx.pc = 4;
      return 0;
    }
    return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
  }

  /**
   * Handles zero-argument calls. Selectors for static lambdas, such as 18 or 54, do not use $main.
   * Selector 19 runs $define, and the other instance selectors call click and shaking handlers,
   * whose return values go straight back to the caller.
   */
  public Object apply0(ModuleMethod proc) throws Throwable
  {
    switch (proc.selector)
    {
    case 18:
      return Draw.lambda2();
    case 19:
      // $define returns nothing, so the caller gets Values.empty.
      $main.$define();
      return Values.empty;
    case 20:
      return Draw.lambda3();
    case 21:
      return Draw.lambda4();
    case 22:
      return Draw.lambda5();
    case 23:
      return Draw.lambda6();
    case 24:
      return Draw.lambda7();
    case 25:
      return $main.Button1$Click();
    case 26:
      return Draw.lambda8();
    case 27:
      return Draw.lambda9();
    case 28:
      return $main.Button8$Click();
    case 29:
      return Draw.lambda10();
    case 30:
      return Draw.lambda11();
    case 32:
      return Draw.lambda12();
    case 33:
      return Draw.lambda13();
    case 34:
      return Draw.lambda14();
    case 35:
      return Draw.lambda15();
    case 36:
      return $main.Button2$Click();
    case 37:
      return Draw.lambda16();
    case 38:
      return Draw.lambda17();
    case 39:
      return $main.Button3$Click();
    case 40:
      return Draw.lambda18();
    case 41:
      return Draw.lambda19();
    case 42:
      return $main.Button4$Click();
    case 43:
      return Draw.lambda20();
    case 44:
      return Draw.lambda21();
    case 45:
      return $main.Button5$Click();
    case 46:
      return Draw.lambda22();
    case 47:
      return Draw.lambda23();
    case 48:
      return $main.Button6$Click();
    case 49:
      return Draw.lambda24();
    case 50:
      return Draw.lambda25();
    case 51:
      return $main.Button7$Click();
    case 52:
      return $main.AccelerometerSensor1$Shaking();
    case 54:
      return Draw.lambda26();
    case 55:
      return Draw.lambda27();
    }
    // Selector 31 is missing from this switch because it is handled in applyN, so a zero-argument
    // call with selector 31 goes to ModuleBody.
    return super.apply0(proc);
  }

  /**
   * Accepts with no checks any zero-argument selector that apply0 handles, recording only proc and
   * pc 0. Any other selector goes to ModuleBody.
   */
  public int match0(ModuleMethod proc, CallContext ctx)
  {
    switch (proc.selector)
    {
    case 18:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 19:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 20:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 21:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 22:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 23:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 24:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 25:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 26:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 27:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 28:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 29:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 30:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 32:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 33:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 34:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 35:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 36:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 37:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 38:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 39:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 40:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 41:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 42:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 43:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 44:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 45:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 46:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 47:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 48:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 49:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 50:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 51:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 52:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 54:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 55:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    }
    return super.match0(proc, ctx);
  }

  /**
   * Only selector 31 is handled as a variable-argument call. The first seven entries of args go to
   * Canvas1$Dragged in order, so an array with fewer than seven entries throws
   * ArrayIndexOutOfBoundsException.
   */
  public Object applyN(ModuleMethod proc, Object[] args)
     throws Throwable
  {
    return proc.selector == 31 ? $main.Canvas1$Dragged(args[0], args[1], args[2], args[3], args[4], args[5], args[6]) : super.applyN(proc, args);
  }

  /**
   * Stores the whole args array in ctx.values without checking its length, and sets pc to 5 rather
   * than to the argument count used in the other match methods.
   */
  public int matchN(ModuleMethod proc, Object[] args, CallContext ctx)
  {
    if (proc.selector == 31) {
      ctx.values = args;
      ctx.proc = proc;
      ctx.pc = 5;
      return 0;
    }
    return super.matchN(proc, args, ctx);
  }
}
