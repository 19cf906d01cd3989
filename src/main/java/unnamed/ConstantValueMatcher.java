/*
 * Tests a pixel value against one fixed double. NumericValue2 values are checked for equality or
 * accepted outright, depending on the operator code. NumberValue values are ordered against the
 * constant, and that ordering goes to applyOperator.
 */
package unnamed;

public final class ConstantValueMatcher extends ValueMatcher2 {
    private final double constant;
    public boolean matches(Pixel value) {
        if (value instanceof NumericValue2) {
            switch (getOperator()) {
                case 0:
                case 1:
                    NumericValue2 nval = (NumericValue2) value;
                    Double candidate = Arithmetic.toDouble(nval.getValue());
                    if (candidate == null) {
                        return false;
                    }
                    // The candidate is unboxed here, so NaN never matches on this path, while the
                    // Double.compare path below treats NaN as equal to NaN and -0.0 as below 0.0.
                    return constant == candidate;
                case 2:
                    return true;
                default:
                    return false;
            }
        }

        if (value instanceof NumberValue) {
            NumberValue nval2 = (NumberValue) value;
            double right = nval2.getValue();
            return applyOperator(Double.compare(right, constant));
        }
        return false;
    }


    public ConstantValueMatcher(double constant, ValueScope scope) {
        super(scope);

        this.constant = constant;
    }

    @Override
    public String describe() {
        return String.valueOf(constant);
    }
}
