/*
 * Maps integer codes to type objects: codes 0 to 3 return shared constants, and any other code
 * gets a new instance with a common label.
 */
package unnamed;

public class ValueType extends BaseType
{
  public static final ValueType NONE = new ValueType(0, TypeNames.unscramble(""));
  public static final ValueType ONE = new ValueType(1, TypeLabels.unscramble(""));
  public static final ValueType TWO = new ValueType(2, TypeNames.unscramble(""));
  public static final ValueType THREE = new ValueType(3, TypeLabels.unscramble(""));

  private ValueType(final int eId, final String text)
  {
    super(eId, text);

  }

  public static ValueType fromCode(final int code)
  {
    if (code == 0)
      return NONE;
    if (code == 1)
      return ONE;
    if (code == 2)
      return TWO;
    if (code == 3)
      return THREE;

    // codes without a constant get a new instance
    return new ValueType(code, TypeLabels.unscramble(""));
  }

}
