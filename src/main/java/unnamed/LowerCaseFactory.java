/*
 * Evaluates text by lower-casing it and wrapping the result in a NumericValue2. toLowerCase uses
 * the default locale.
 */
package unnamed;

public final class LowerCaseFactory extends ExpressionEvaluator {
    @Override
    public Pixel evaluate(String text) {
        return new NumericValue2(text.toLowerCase());
    }
}
