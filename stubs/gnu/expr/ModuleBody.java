// Stand-in for Kawa's gnu.expr.ModuleBody: what a frame's tables fall back to.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleBody
{
  public Object apply0(ModuleMethod proc) throws Throwable
  {
    throw wrongArguments(proc);
  }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable
  {
    throw wrongArguments(proc);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable
  {
    throw wrongArguments(proc);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    throw wrongArguments(proc);
  }

  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable
  {
    // No case handles three arguments, so a three-argument call always throws here, while Kawa's
    // ModuleBody passes three arguments to apply3.
    switch (args.length)
    {
    case 0:
      return apply0(proc);
    case 1:
      return apply1(proc, args[0]);
    case 2:
      return apply2(proc, args[0], args[1]);
    case 4:
      return apply4(proc, args[0], args[1], args[2], args[3]);
    }
    throw wrongArguments(proc);
  }

  private static IllegalArgumentException wrongArguments(ModuleMethod proc)
  {
    return new IllegalArgumentException("wrong number of arguments to " + proc.name);
  }

  // A negative result: no match.
  public int match0(ModuleMethod proc, CallContext ctx)
  {
    return -1;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx)
  {
    return -1;
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx)
  {
    return -1;
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
  {
    return -1;
  }

  public int matchN(ModuleMethod proc, Object[] args, CallContext ctx)
  {
    return -1;
  }
}
