/*
 * Wraps a boolean taken from a BooleanValue3 and orders it against another one: equal values
 * compare EQUAL, and otherwise true is GREATER than false.
 */
package unnamed;

public final class BoolValue extends Expression2 {
    private boolean value;

    @Override
    public CompareResult compareWith(Pixel pixel) {
        // A pixel that is not a BooleanValue3 throws ClassCastException.
        BooleanValue3 other = (BooleanValue3) pixel;
        boolean otherValue = other.booleanValue();

        if (value == otherValue) {
            return CompareResult.EQUAL;
        }

        return value ? CompareResult.GREATER : CompareResult.LESS;
    }

    public BoolValue(BooleanValue3 source) {
        super(source);
        value = source.booleanValue();
    }

    @Override
    public String getValueText() {
        return String.valueOf(value);
    }
}
