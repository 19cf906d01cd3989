/*
 * Abstract two-way converter with parse and format, plus shared static instances for boxed,
 * character, boolean and big-number types. convert picks an instance by the exact runtime classes.
 * Conversion to String uses format, conversion from String uses parse, and Integer and Boolean
 * convert between each other. Any other pair comes back unchanged.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Converts values between strings and boxed or big-number types.
 *
 * @param <S>
 * @param <T>
 */
public abstract class TypeConverter<S, T> {

  /**
   * Declared with raw types, so calls through these instances are unchecked.
   */
  public static final TypeConverter BYTE_CONVERTER =
      new ByteConverter();
  public static final TypeConverter SHORT_CONVERTER =
      new ShortConverter();
  public static final TypeConverter INTEGER_CONVERTER =
      new IntegerStringConverter();
  public static final TypeConverter LONG_CONVERTER =
      new LongConverter();
  public static final TypeConverter FLOAT_CONVERTER =
      new FloatConverter();
  public static final TypeConverter DOUBLE_CONVERTER =
      new DoubleStringConverter();
  public static final TypeConverter CHARACTER_CONVERTER =
      new CharacterConverter();
  public static final TypeConverter BOOLEAN_CONVERTER =
      new BooleanStringConverter();

  /**
   * Converts between Integer and Boolean: convert uses format for Integer to Boolean and parse for
   * Boolean to Integer.
   */
  public static final TypeConverter INT_BOOLEAN_CONVERTER =
      new IntBooleanConverter();

  public static final TypeConverter BIG_INTEGER_CONVERTER =
      new BigIntegerConverter();
  public static final TypeConverter BIG_DECIMAL_CONVERTER =
      new BigDecimalConverter();

  public static final Object convert(Object input, Class<?> targetType) {
    // input must be non-null, since getClass is called on it.
    Class<?> sourceType = input.getClass();
    // Types are matched by class identity, so a subclass never matches a listed type.
    if (sourceType == targetType) {
      return input;
    }
    if (targetType == String.class) {
      if (sourceType == Byte.class) {
        return BYTE_CONVERTER.format(input);
      }
      if (sourceType == Short.class) {
        return SHORT_CONVERTER.format(input);
      }
      if (sourceType == Integer.class) {
        return INTEGER_CONVERTER.format(input);
      }
      if (sourceType == Long.class) {
        return LONG_CONVERTER.format(input);
      }
      if (sourceType == Float.class) {
        return FLOAT_CONVERTER.format(input);
      }
      if (sourceType == Double.class) {
        return DOUBLE_CONVERTER.format(input);
      }
      if (sourceType == Boolean.class) {
        return BOOLEAN_CONVERTER.format(input);
      }
      if (sourceType == Character.class) {
        return CHARACTER_CONVERTER.format(input);
      }
      if (sourceType == BigInteger.class) {
        return BIG_INTEGER_CONVERTER.format(input);
      }
      if (sourceType == BigDecimal.class) {
        return BIG_DECIMAL_CONVERTER.format(input);
      }
    } else if (sourceType == String.class) {
      if (targetType == Byte.class) {
        return BYTE_CONVERTER.parse(input);
      }
      if (targetType == Short.class) {
        return SHORT_CONVERTER.parse(input);
      }
      if (targetType == Integer.class) {
        return INTEGER_CONVERTER.parse(input);
      }
      if (targetType == Long.class) {
        return LONG_CONVERTER.parse(input);
      }
      if (targetType == Float.class) {
        return FLOAT_CONVERTER.parse(input);
      }
      if (targetType == Double.class) {
        return DOUBLE_CONVERTER.parse(input);
      }
      if (targetType == Boolean.class) {
        return BOOLEAN_CONVERTER.parse(input);
      }
      if (targetType == Character.class) {
        return CHARACTER_CONVERTER.parse(input);
      }
      if (targetType == BigInteger.class) {
        return BIG_INTEGER_CONVERTER.parse(input);
      }
      if (targetType == BigDecimal.class) {
        return BIG_DECIMAL_CONVERTER.parse(input);
      }
    } else if ((sourceType == Integer.class) && (targetType == Boolean.class)) {
      return INT_BOOLEAN_CONVERTER.format(input);
    } else if ((sourceType == Boolean.class) && (targetType == Integer.class)) {
      return INT_BOOLEAN_CONVERTER.parse(input);
    }
    // Unsupported pairs return the input unchanged; for example, an Integer asked for as Long
    // comes back as the same Integer.
    return input;
  }

  /**
   * Converts a value of type {@code T} back to type {@code S}.
   */
  public abstract S parse(T input);

  /**
   * Converts a value of type {@code S} to type {@code T}.
   */
  public abstract T format(S input);
}
