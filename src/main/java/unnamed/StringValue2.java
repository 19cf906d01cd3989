/*
 * Wraps number text and parses it again on each call. Equality and hashing use the text itself, so
 * "1" and "1.0" differ.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * A number kept as the text it was read from; converted when asked for a numeric value.
 */
public final class StringValue2 extends Number {
    private static final long serialVersionUID = 1L;

    private final String value;

    public StringValue2(String value) {
        this.value = value;
    }

    @Override
    public int intValue() {
        // Falls back step by step. "4294967297" fails as an int, parses as a long and truncates to
        // 1. "3.9" fails both, and BigDecimal gives 3. Non-numeric text throws
        // NumberFormatException.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(value);
            } catch (NumberFormatException nfe) {
                return new BigDecimal(value).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            // This fallback accepts forms such as "1e3", giving 1000.
            return new BigDecimal(value).longValue();
        }
    }

    @Override
    public float floatValue() {
        // Float and double parse the text directly, without the fallbacks.
        return Float.parseFloat(value);
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof StringValue2 && value.equals(((StringValue2) obj).value);
    }
}
