/*
 * Wraps one string that is never null. getStringValue and getValue both return it, and toString
 * adds the class name.
 */
package unnamed;

/**
 * A text value taken by a formula.
 */
public final class NumericValue2 implements TextValue {

    private final String value;

    public NumericValue2(String value) {
        // Rejecting null here means neither getter can ever return null.
        if (value == null) {
            throw new IllegalArgumentException();
        }
        this.value = value;
    }

    public String getStringValue() {
        return value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[" + value + "]";
    }
}
