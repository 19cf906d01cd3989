/*
 * Evaluates code as a NumericValue2 built from its whitespace-trimmed text.
 */
package unnamed;

public final class TrimmingParser extends ExpressionEvaluator
{
    @Override
    public Pixel evaluate(String processedCode)
    {
        return new NumericValue2(processedCode.trim());
    }
}
