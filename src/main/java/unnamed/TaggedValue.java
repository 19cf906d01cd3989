/*
 * Mutable cell value whose type code selects the field that holds the content: 0 number, 1 string,
 * 3 blank, 4 boolean, 5 error code. setFrom copies a value in, and the getters check the code
 * first. Row, column and identity come from the wrapped cell.
 */
package unnamed;

/**
 * A value of a cell that can be set apart from the cell it wraps.
 */

public final class TaggedValue implements Cell
{
  private int type;

  private boolean booleanValue;
  private int intValue;
  private double doubleValue;
  private String stringValue;

  private final Transformer descriptor;

  private final Cell delegate;

  public Object getIdentityKey()
  { return delegate.getIdentityKey(); }

  public String getStringValue()
  {
    checkType(1);
    return stringValue;
  }

  public boolean getBooleanValue()
  {
    checkType(4);
    return booleanValue;
  }

  public int getErrorValue()
  {
    checkType(5);
    return intValue;
  }

  /**
   * Each getter passes its own code, so reading the string of a number value throws a
   * RuntimeException instead of returning a stale field.
   */
  private void checkType(int wantedType) {
    if (type != wantedType) {
      throw new RuntimeException(HeaderDumper.decodeString("")+
                                 type+MessageText.decode((Object) ""));
    }
  }

  public int getRowIndex() { return delegate.getRowIndex(); }

  public double getNumberValue() {
    checkType(0);
    return doubleValue;
  }

  public int getColumnIndex() { return delegate.getColumnIndex(); }

  public void writeTo(ValueWriter vfs) {
    switch (type) {
    case 0: vfs.write(doubleValue); break;
    case 1: vfs.write(stringValue); break;
    case 3: vfs.write(3); break;
    case 4: vfs.write(booleanValue); break;
    // The error code is narrowed to a byte, so a code of 300 would be written as 44.
    case 5: vfs.write((byte)intValue); break;
    default:
      throw new IllegalStateException(HeaderDumper.decodeString("")+
                                      type+MessageText.decode((Object) ""));
    }
  }

  /** Takes over the type and content of the given value. */
  public void setFrom(Pixel value) {
    // Classes are compared exactly, so a subclass of any listed value class is rejected. Fields of
    // the other types keep their old contents.
    Class clazz = value.getClass();
    if (clazz == NumberValue.class) {
      type = 0;
      doubleValue = ((NumberValue) value).getValue();
    } else if (clazz == NumericValue2.class) {
      type = 1;
      stringValue = ((NumericValue2) value).getStringValue();
    } else if (clazz == BooleanValue3.class) {
      type = 4;
      booleanValue = ((BooleanValue3) value).booleanValue();
    } else if (clazz == ErrorValue.class) {
      type = 5;
      intValue= ((ErrorValue) value).getErrorCode();
    } else if (clazz == BlankValue.class) {
      type = 3;
    } else throw
        new IllegalArgumentException(HeaderDumper.decodeString("")+
                                     clazz.getName()+MessageText.decode((Object) ""));
  }

  public int getType() { return type; }

  public Transformer getDescriptor() { return descriptor; }

  public TaggedValue(SheetTransformer desc, Cell array) {
    descriptor = desc;
    delegate = array;
    // Starting as blank gives type a valid code, so writeTo works before any call to setFrom.
    setFrom(BlankValue.INSTANCE);
  }

}
