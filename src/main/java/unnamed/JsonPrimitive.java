/*
 * Holds one boolean, number or string; each constructor rejects null through Checks. Most
 * accessors convert between these forms by parsing the string text or by calling the number's own
 * conversions. Equality compares integral numbers as longs and other numbers as doubles, so the
 * wrapper class does not matter. Strings and booleans fall back to equals on the held value.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * A JSON string, number or boolean.
 */
public final class JsonPrimitive extends JsonElement {
    private final Object value;

    public JsonPrimitive(Boolean bool) {
        value = Checks.checkNotNull(bool);
    }

    public JsonPrimitive(Number number) {
        value = Checks.checkNotNull(number);
    }

    public JsonPrimitive(String string) {
        value = Checks.checkNotNull(string);
    }

    public JsonPrimitive(Character c) {
        // A character is stored as a one-letter String, so isString is true for it and isNumber is
        // false.
        value = Checks.checkNotNull(c).toString();
    }

    @Override
    public JsonPrimitive deepCopy() {
        // Returns this same instance, which shares its held value.
        return this;
    }

    @Override
    public JsonPrimitive copy() {
        return this;
    }

    public boolean isBoolean() {
        return value instanceof Boolean;
    }

    public boolean isNumber() {
        return value instanceof Number;
    }

    public boolean isString() {
        return value instanceof String;
    }

    @Override
    public boolean getAsBoolean() {
        if (isBoolean()) {
            return (Boolean) value;
        }
        // A non-boolean value goes through Boolean.parseBoolean of its text, so "TRUE" gives true,
        // while the number 1 gives "1" and so false.
        return Boolean.parseBoolean(getAsString());
    }

    @Override
    public Number getAsNumber() {
        // A string value is wrapped as a StringValue2 instead of being parsed here. Other values
        // are returned as the held Number, and a Boolean fails the cast with ClassCastException.
        return value instanceof String ? new StringValue2((String) value) : (Number) value;
    }

    @Override
    public String getAsString() {
        if (isNumber()) {
            return getAsNumber().toString();
        } else if (isBoolean()) {
            return value.toString();
        }
        return (String) value;
    }

    @Override
    public double getAsDouble() {
        // A string is parsed, so "2.5" gives 2.5. Text that does not parse throws
        // NumberFormatException.
        return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    @Override
    public BigDecimal getAsBigDecimal() {
        // Built from toString, so a Boolean or non-numeric string throws NumberFormatException.
        return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString());
    }

    @Override
    public BigInteger getAsBigInteger() {
        return value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString());
    }

    @Override
    public float getAsFloat() {
        return isNumber() ? getAsNumber().floatValue() : Float.parseFloat(getAsString());
    }

    @Override
    public long getAsLong() {
        return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    @Override
    public short getAsShort() {
        return isNumber() ? getAsNumber().shortValue() : Short.parseShort(getAsString());
    }

    @Override
    public int getAsInt() {
        return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    @Override
    public byte getAsByte() {
        return isNumber() ? getAsNumber().byteValue() : Byte.parseByte(getAsString());
    }

    @Override
    public char getAsCharacter() {
        // An empty string throws StringIndexOutOfBoundsException. Only the first character of a
        // longer string is used.
        return getAsString().charAt(0);
    }

    @Override
    public int hashCode() {
        if (isIntegral(this)) {
            // Folds the high 32 bits into the low ones, so Integer 5 and Long 5 both hash to 5,
            // which matches equals.
            long value = getAsNumber().longValue();
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            // Non-integral numbers hash by their double bit pattern, folded the same way.
            long value = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another JsonPrimitive can be equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JsonPrimitive other = (JsonPrimitive) obj;
        if (isIntegral(this) && isIntegral(other)) {
            // Compared as longs, so an Integer 5 equals a Long 5.
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        if (value instanceof Number && other.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            double b = other.getAsNumber().doubleValue();
            // NaN equals NaN here, although the == test alone treats NaN as unequal to everything.
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        return value.equals(other.value);
    }

    private static boolean isIntegral(JsonPrimitive primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            // BigDecimal, Double, Float and any other Number class are not counted as integral and
            // take the double branches.
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer
                    || number instanceof Short || number instanceof Byte;
        }
        return false;
    }
}
