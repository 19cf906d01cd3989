/*
 * Coerces loosely typed values between text, numbers, characters, booleans and enums, and checks
 * equality or order between mixed-type values. convert picks a helper by the requested type. The
 * numeric helpers either parse text into the narrowest fitting Number or into an exact requested
 * type, and convertNumber does the final widening or narrowing. isEqualValue and compareValues
 * bring both sides to a common type, trying BigDecimal, then floating point, then BigInteger, then
 * integral types. Null and empty text become a per-type default rather than failing: zero, false,
 * the zero character, null for enums, or empty text.
 */
package unnamed;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.math.BigDecimal;
import java.math.BigInteger;

import solvazo.LoessSmoother;

/**
 * Central Utility class used to handle the
 * different primitive types in a consistent
 * and reliable way.
 */
public class ValueConverter {
  /**
   * Shared zero that stands in for null or empty input in toNumber and toNumberAs.
   */
  private static final Long ZERO_LONG = new Long(0);
  
  private static final ValueConverter INSTANCE = new ValueConverter();

  public static final Object convert(Object value, Class type) throws IllegalArgumentException {
    // The order of checks decides what null becomes: "" for String, zero for number types, the
    // zero character for char, false for boolean, and null for enums. For any other type, null is
    // returned as is.
    if (type == null || Object.class.equals(type)) return value;
    if (String.class.equals(type)) return toText(value);
    if (Operators.isNumberType(type)) return toNumberAs(value, type);
    if (Character.class.equals(type) || char.class == type) return toCharacter(value);
    if (Boolean.class.equals(type) || boolean.class == type) return toBoolean(value);
    if (type.isEnum()) return toEnum(value, type);
    if (value != null && type.isAssignableFrom(value.getClass())) return value;
    if ( value == null) return null;
    if (value instanceof String) {
      // Empty text means no value for other types. Other text goes through a JavaBeans
      // PropertyEditor registered for the type, and its setAsText may itself throw
      // IllegalArgumentException.
      if ("".equals(value)) return null;
      PropertyEditor pe = PropertyEditorManager.findEditor(type);
      if (pe != null) {
        pe.setAsText((String) value);
        return pe.getValue();
      }
    }
    // Reached by non-String values of unrelated types and by text for which no editor exists.
    throw new IllegalArgumentException(ErrorFormatter.format(LoessSmoother.decodeString(""), value, value.getClass(), type));
  }

  public static final boolean hasDecimalOrExponent(String num) {
    int cl = num.length();
    // Strings of one character never count, so "." or "e" alone return false; "1e5" and "2.0" are
    // true, "42" false.
    if (cl > 1) {
      char ch = 0;
      for (int i = 0; i < cl; i++) {
        switch (ch = num.charAt(i)) {
          case '.':
          case 'e':
          case 'E': return true;
        }
      }
    }
    return false;
  }

  public static final Number toNumber(Object value) {
    // Example: "3.5" gives a Double, "42" an Integer, "3000000000" a Long, a 20-digit integer a
    // BigInteger, and null gives Long 0.
    if (value == null) return ZERO_LONG;
    if (value instanceof Number) return (Number) value;
    final String num = toText(value);
    if (hasDecimalOrExponent(num)) {
      return parseDecimal(num);
    } else {
      return parseInteger(num);
    }
  }
  
  public static final Number parseDecimal(String num) {
    try {
      final double val = Double.parseDouble(num);
      // Text beyond the double range, such as "1e400", parses as Infinity, so it is kept exactly
      // as a BigDecimal instead.
      if (val > Double.MAX_VALUE) return new BigDecimal(num);
      return new Double(num);
    } catch (NumberFormatException e) {
      // Text that Double rejects is handed to BigDecimal, whose NumberFormatException propagates
      // if it fails too.
      return new BigDecimal(num);
    }
  }

  public static final Number parseInteger(String num) {
    try {
      // Tries the smallest type first: Integer, then Long, then BigInteger. Text that none of them
      // accepts ends in BigInteger's NumberFormatException.
      return new Integer(Integer.parseInt(num));
    } catch (NumberFormatException e) {
      try {
        return new Long(Long.parseLong(num));
      } catch (NumberFormatException e2) {
        return new BigInteger(num);
      }
    }
  }

  public static final Number parseNumberAs(String text, Class type) throws IllegalArgumentException {
    // Parses straight into the target type, so the text must already fit it: "3.5" for Integer
    // throws NumberFormatException, and "300" for Byte is rejected rather than wrapped.
    if (long.class == type || Long.class.equals(type)) return Long.valueOf(text);
    else if (int.class == type || Integer.class.equals(type)) return Integer.valueOf(text);
    else if (double.class == type || Double.class.equals(type)) return Double.valueOf(text);
    else if (BigInteger.class.equals(type)) return new BigInteger(text);
    else if (BigDecimal.class.equals(type)) return new BigDecimal(text);
    else if (byte.class == type || Byte.class.equals(type)) return Byte.valueOf(text);
    else if (short.class == type || Short.class.equals(type)) return Short.valueOf(text);
    else if (float.class == type || Float.class.equals(type)) return Float.valueOf(text);
    else {
      // Any target type other than the eight handled above fails here.
      throw new IllegalArgumentException(ErrorFormatter.format(jj2000.j2k.util.cON.l(""), text, String.class, type));
    }
  }

  /**
   * Narrowing follows Java's primitive conversions rather than rejecting: Long 300 to Byte gives
   * 44, and Double 3.9 to Long gives 3.
   */
  public static final Number convertNumber(Number num, Class type) throws IllegalArgumentException {
    if (long.class == type || Long.class.equals(type)) return new Long(num.longValue());
    else if (int.class == type || Integer.class.equals(type)) return new Integer(num.intValue());
    else if (double.class == type || Double.class.equals(type)) return new Double(num.doubleValue());
    else if (BigInteger.class.equals(type)) {
      // A BigDecimal loses its fraction. Other numbers go through longValue, so Double 1e30 clamps
      // to Long.MAX_VALUE.
      if (num instanceof BigDecimal) return ((BigDecimal) num).toBigInteger();
      else return BigInteger.valueOf(num.longValue());
    } else if (BigDecimal.class.equals(type)) {
      // Other numbers pass through double and keep its exact binary value, so Double 0.1 becomes
      // 0.1000000000000000055511151231257827021181583404541015625.
      if (num instanceof BigInteger) return new BigDecimal((BigInteger) num);
      else return new BigDecimal(num.doubleValue());
    } else if (byte.class == type || Byte.class.equals(type)) return new Byte(num.byteValue());
    else if (short.class == type || Short.class.equals(type)) return new Short(num.shortValue());
    else if (float.class == type || Float.class.equals(type)) return new Float(num.floatValue());
    else {
      throw new IllegalArgumentException(ErrorFormatter.format(jj2000.j2k.util.cON.l(""), num,
          num.getClass(), type));
    }
  }

  public static final Number toNumberAs(Object value, Class type) throws IllegalArgumentException {
    // Null or empty text gives zero in the target type, such as Integer 0 or a BigDecimal of 0.
    if (value == null || "".equals(value)) {
      return convertNumber(ZERO_LONG, type);
    } else if (value instanceof String) {
      return parseNumberAs((String) value, type);
    } else if (Operators.isNumber(value)) {
      return convertNumber((Number) value, type);
    } else {
      Class valueType = value.getClass();
      // A character converts by its code, so 'A' to Integer gives 65.
      if (Character.class.equals(valueType) || char.class == valueType) {
        Short tempVal = new Short((short) ((Character) value).charValue());
        return convertNumber(tempVal, type);
      } else {
        throw new IllegalArgumentException(ErrorFormatter.format(LoessSmoother.decodeString(""), value, valueType, type));
      }
    }
  }

  public static final Boolean toBoolean(Object value) throws IllegalArgumentException {
    if (value == null || "".equals(value)) {
      return Boolean.FALSE;
    } else if (value instanceof Boolean || value.getClass() == boolean.class) {
      return (Boolean) value;
    } else if (value instanceof String) {
      // Boolean.valueOf gives true for "true" in any letter case and false for any other text,
      // such as "yes".
      return Boolean.valueOf((String) value);
    } else {
      throw new IllegalArgumentException(ErrorFormatter.format(LoessSmoother.decodeString(""), value, value.getClass(), Boolean.class));
    }
  }
  
  public static final Character toCharacter(Object value) throws IllegalArgumentException {
    // Empty text is caught here, so charAt(0) below always has a character to read.
    if (value == null || "".equals(value)) {
      return new Character((char) 0);
    } else if (value instanceof String) {
      // Only the first character is kept: "abc" gives 'a'.
      return new Character(((String) value).charAt(0));
    } else if (Operators.isNumber(value)) {
      return new Character((char) ((Number) value).shortValue());
    } else {
      Class valueType = value.getClass();
      if ( value instanceof Character || valueType == char.class) {
        return (Character) value;
      } else {
        throw new IllegalArgumentException(ErrorFormatter.format(LoessSmoother.decodeString(""), value, valueType, Character.class));
      }
    }
  }

  public static final boolean involvesFloatingPoint(Object l, Object r) {
    return l instanceof Double || r instanceof Double || l instanceof Float || r instanceof Float ||
        (l != null && (double.class == l.getClass() || float.class == l.getClass()))
        || (r != null && (double.class == r.getClass() || float.class == r.getClass()));
  }

  /**
   * An empty array gives false.
   */
  public static final boolean containsNulls(Object[] values) {
    for (int i = 0; i < values.length; i++) {
      if (values[i] == null) return true;
    }
    return false;
  }

  public static final boolean involvesBigInteger(Object l, Object r) {
    return (l instanceof BigInteger || r instanceof BigInteger);
  }

  public static final boolean involvesBigDecimal(Object l, Object r) {
    return (l instanceof BigDecimal || r instanceof BigDecimal);
  }

  /**
   * Character counts alongside Long, Integer, Short and Byte, so characters are compared by their
   * code.
   */
  public static final boolean involvesIntegral(Object l, Object r) {
    return (l instanceof Long || r instanceof Long || l instanceof Integer || r instanceof Integer ||
        l instanceof Character || r instanceof Character || l instanceof Short || r instanceof Short
        || l instanceof Byte || r instanceof Byte ||
        (l != null && (long.class == l.getClass() || int.class == l.getClass() || char.class == l.getClass()
            || short.class == l.getClass() || byte.class == l.getClass()))
        || (r != null && (long.class == r.getClass() || int.class == r.getClass() || char.class == r.getClass()
            || short.class == r.getClass() || byte.class == r.getClass())));
  }

  public static final boolean involvesNumericText(Object l, Object r) {
    // Also true when either side is text that hasDecimalOrExponent accepts.
    return involvesFloatingPoint(l, r) || (l instanceof String && hasDecimalOrExponent((String) l))
        || (r instanceof String && hasDecimalOrExponent((String) r));
  }

  /**
   * Values are equal after coercion: "5" and Integer 5 match as text, Integer 1 and Double 1.0 as
   * doubles, and 'A' and Integer 65 as longs. A failed conversion surfaces as
   * IllegalArgumentException.
   */
  public static final boolean isEqualValue(Object lval, Object rval) throws EvalException {
    if (lval == rval) {
      return true;
    } else if (lval == null || rval == null) {
      return false;
    } else if (lval instanceof Boolean || rval instanceof Boolean) {
      // A Boolean on either side sends the other through toBoolean, so "true" equals Boolean.TRUE,
      // while a number there throws.
      return toBoolean(lval).equals(toBoolean(rval));
    } else if (lval.getClass().isEnum()) {
      // The other side is turned into this enum type by constant name.
      return lval.equals(toEnum(rval, lval.getClass()));
    } else if (rval.getClass().isEnum()) {
      return rval.equals(toEnum(lval, rval.getClass()));
    } else if (lval instanceof String || rval instanceof String) {
      // Text forms are compared, so "5.0" and Integer 5 differ.
      return toText(lval).equals(toText(rval));
    } else {
      if (involvesBigDecimal(lval, rval)) {
        BigDecimal lnum = (java.math.BigDecimal) toNumberAs(lval, java.math.BigDecimal.class);
        BigDecimal rnum = (java.math.BigDecimal) toNumberAs(rval, java.math.BigDecimal.class);
        // BigDecimal.equals also compares scale: BigDecimal 2.0 (scale 1) and Integer 2, which
        // converts to scale 0, are unequal here, though compareValues still returns 0 for them.
        return lnum.equals(rnum);
      } else if (involvesFloatingPoint(lval, rval)) {
        Double lnum = (Double) toNumberAs(lval, Double.class);
        Double rnum = (Double) toNumberAs(rval, Double.class);
        // Double.equals counts NaN as equal to NaN and 0.0 as different from -0.0.
        return lnum.equals(rnum);
      } else if (involvesBigInteger(lval, rval)) {
        BigInteger lnum = (BigInteger) toNumberAs(lval, BigInteger.class);
        BigInteger rnum = (BigInteger) toNumberAs(rval, BigInteger.class);
        return lnum.equals(rnum);
      } else if (involvesIntegral(lval, rval)) {
        Long lnum = (Long) toNumberAs(lval, Long.class);
        Long rnum = (Long) toNumberAs(rval, Long.class);
        return lnum.equals(rnum);
      } else {
        // Any other pair falls back to the left value's equals.
        return lval.equals(rval);
      }
    }
  }

  /**
   * Returns 0 for equal values and otherwise orders them by the same promotion. Text is checked
   * after numbers, so null against Integer 5 compares 0 with 5 and gives -1, while null against
   * text compares "" with that text.
   */
  public static final int compareValues(Object lval, Object rval) throws EvalException {
    if (lval ==rval || isEqualValue(lval, rval)) {
      return 0;
    } else if (involvesBigDecimal(lval, rval)) {
      BigDecimal lnum = (java.math.BigDecimal) toNumberAs(lval, java.math.BigDecimal.class);
      BigDecimal rnum = (java.math.BigDecimal) toNumberAs(rval, java.math.BigDecimal.class);
      return lnum.compareTo(rnum);
    } else if (involvesFloatingPoint(lval, rval)) {
      Double lnum = (Double) toNumberAs(lval, Double.class);
      Double rnum = (Double) toNumberAs(rval, Double.class);
      return lnum.compareTo(rnum);
    } else if (involvesBigInteger(lval, rval)) {
      BigInteger lnum = (BigInteger) toNumberAs(lval, BigInteger.class);
      BigInteger rnum = (BigInteger) toNumberAs(rval, BigInteger.class);
      return lnum.compareTo(rnum);
    } else if (involvesIntegral(lval, rval)) {
      Long lnum = (Long) toNumberAs(lval, Long.class);
      Long rnum = (Long) toNumberAs(rval, Long.class);
      return lnum.compareTo(rnum);
    } else if (lval instanceof String || rval instanceof String) {
      return toText(lval).compareTo(toText(rval));
    } else if (lval instanceof Comparable) {
      // Null sorts lower: a Comparable left value against null gives 1, and null against a
      // Comparable right value gives -1.
      return rval != null? ((Comparable)lval).compareTo(rval):1;
    } else if (rval instanceof Comparable) {
      return lval != null? (-1 * ((Comparable)rval).compareTo(lval)):-1;
    } else {
      // Values of unrelated types that are not Comparable cannot be ordered.
      throw new EvalException(ErrorFormatter.format(jj2000.j2k.util.cON.l(""), lval, rval));
    }
  }

  public static final void throwConversionError(Object ex, Object to) throws EvalException {
    // Always throws a ConfigurationException; the message depends on whether a source object is
    // given.
    if (ex == null) throw new ConfigurationException(ErrorFormatter.format(jj2000.j2k.util.cON.l(""), to));
    else  throw new ConfigurationException(ErrorFormatter.format(LoessSmoother.decodeString(""),
      ex.getClass(), to));
  }

  public static final Enum toEnum(Object value, Class enumType) throws IllegalArgumentException {
    // Null or empty text means no constant.
    if (value == null || "".equals(value)) {
      return null;
    } else if (enumType.isInstance(value)) {
      return (Enum) value;
    } else if (value instanceof String) {
      // Lookup is by exact, case-sensitive constant name; an unknown name makes Enum.valueOf throw
      // IllegalArgumentException.
      return Enum.valueOf(enumType, (String) value);
    } else {
      throw new IllegalArgumentException(ErrorFormatter.format(jj2000.j2k.util.cON.l(""),
          value, value.getClass(), enumType));
    }
  }

  public static final String toText(Object value) {
    if (value == null) {
      return "";
    } else if (value instanceof String) {
      return (String) value;
    } else if (value instanceof Enum) {
      // Enums give name(), so an enum that overrides toString still converts to its constant name,
      // which toEnum can read back.
      return ((Enum) value).name();
    } else {
      return value.toString();
    }
  }

}
