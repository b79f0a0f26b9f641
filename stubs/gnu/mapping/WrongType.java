// Stand-in for Kawa's gnu.mapping.WrongType: an argument of a procedure had the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException
{
  public final String procname;
  public final int number;

  public WrongType(ClassCastException ex, String procname, int number, Object argValue)
  {
    super("argument " + number + " to " + procname + ": " + argValue, ex);
    this.procname = procname;
    this.number = number;
  }
}
