/*
 * Base for comparisons that remember only the class of the target value given at construction, and
 * delegate to compareWith just for arguments of exactly that class.
 */
package unnamed;

/**
 * Compares a looked-up value with candidates of the same class; candidates of another class do not match.
 */
public abstract class Expression2 implements Evaluator {

    private final Class<? extends Pixel> targetClass;

    protected Expression2(Pixel targetValue) {
        if (targetValue == null) {
            throw new IllegalArgumentException();
        }
        targetClass = targetValue.getClass();
    }

    public final CompareResult evaluate(Pixel other) {
        if (other == null) {
            throw new IllegalArgumentException();
        }
        // The check is exact class identity, so a subclass of the target's class is also a
        // mismatch.
        if (targetClass != other.getClass()) {
            return CompareResult.TYPE_MISMATCH;
        }
        return compareWith(other);
    }

    protected abstract CompareResult compareWith(Pixel other);

    protected abstract String getValueText();

    @Override
    public String toString() {
        return getClass().getName() + "[" + getValueText() + "]";
    }
}
