/*
 * Matches cells against a boolean criterion by coding true as 1 and false as 0.
 */
package unnamed;

/**
 * Criteria of a boolean value: matches boolean values only.
 */
public final class BooleanValueMatcher extends ValueMatcher2 {

    private final int value;

    public BooleanValueMatcher(boolean value, ValueScope scope) {
        super(scope);
        this.value = value ? 1 : 0;
    }

    public boolean matches(Pixel x) {
        if (x instanceof BooleanValue3) {
            int testValue = ((BooleanValue3) x).booleanValue() ? 1 : 0;
            // Passes the difference (-1, 0 or 1) to the scope's operator; a true cell against a
            // false criterion gives 1.
            return applyOperator(testValue - value);
        }
        return false;
    }

    @Override
    public String describe() {
        return String.valueOf(value == 1);
    }
}
