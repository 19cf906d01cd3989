/*
 * Typed value whose create returns the shared EMPTY instance when matches(value, 0) holds, and
 * otherwise a new named instance.
 */
package unnamed;

public class TagValue2 extends BaseType
{
  public static final TagValue2 EMPTY = new TagValue2(0, "");

  private TagValue2(int value, String name)
  {
    super(value, name);
  }

  private TagValue2(int[] values, String name)
  {
    super(values, name);
  }

  public static TagValue2 create(int value) { return matches(value, 0) ? EMPTY : new TagValue2(value, com.drew.imaging.png.NuL.l("")); }

}
