/*
 * Evaluates a string to a NumericValue2 that holds its upper-case form, using the default locale.
 */
package unnamed;

public final class UpperCaseFactory extends ExpressionEvaluator {

    public UpperCaseFactory() {
    }

    @Override
    public Pixel evaluate(String s) {
        return new NumericValue2(s.toUpperCase());
    }
}
