package unnamed;

/**
 * An immutable value of one of several types: number (0), string (1),
 * boolean (4) or code (5).
 */
public final class TypedValue
{
  /**The type of this value.*/
  private final int type;

  private final boolean booleanValue;
  private final int intValue;
  private final double doubleValue;
  private final String stringValue;

  public static final TypedValue TRUE = new TypedValue(4, 0.0, true, null, 0);
  public static final TypedValue FALSE = new TypedValue(4, 0.0, false, null, 0);
  
  /**Returns a TypedValue for the given boolean value*/
  public static TypedValue ofBoolean(boolean value)
  { return value ? TRUE : FALSE; }

  /**Creates a string value.*/
  public TypedValue(String value)
  { this(1, 0.0, false, value, 0); }

  /**Returns the string of a value of type 1*/
  public String getStringValue() { return stringValue; }

  /**Creates a number value.*/
  public TypedValue(double value)
  { this(0, value, false, null, 0); }

  /**Returns the double value of a TypedValue of type 0*/
  public double getDoubleValue() { return doubleValue; }

  /**Creates a value of type 5 holding the given code*/
  public static TypedValue ofInt(int value)
  {
    return new TypedValue(5, 0.0, false, null, value);
  }

  /**Returns the boolean of a value of type 4*/
  public boolean getBooleanValue() { return booleanValue; }

  /**Returns the int value as a byte*/
  public byte getByteValue() { return (byte) intValue; }

  /**Returns the type of this value*/
  public int getType() { return type; }

  /**Returns the class name together with the description of this value.
   */
  public String toString()
  {
    StringBuffer desc = new StringBuffer(64);
    desc.append(getClass().getName()).append(JsonElement.decode(""));
    desc.append(describe());
    desc.append(ImageLoader.decodeXor(""));
    return desc.toString();
  }

  /**Returns a short textual description of this object*/
  public String describe()
  {
    switch(type)
    {
      case 1:
        return '"'+stringValue+'"';
      case 5:
          return ErrorValue.getText(intValue);
      case 4: return booleanValue ? JsonElement.decode("") : ImageLoader.decodeXor("");
      case 0: return String.valueOf(doubleValue);
      default: return JsonElement.decode("")+type+"";
    }
  }

  private TypedValue(final int type, 
    double doubleValue, 
    boolean booleanValue,
    String stringValue, 
    int intValue)
  {
    this.type = type;
    this.doubleValue = doubleValue;
    this.booleanValue = booleanValue;
    this.stringValue = stringValue;
    this.intValue = intValue;
  }
}
