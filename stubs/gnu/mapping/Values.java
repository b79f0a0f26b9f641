// Stand-in for Kawa's gnu.mapping.Values: Values.empty is no result.
package gnu.mapping;

public class Values
{
  public static final Values empty = new Values();
}
