/*
 * Matches values at or below a fixed threshold, equality included; NaN never matches because the
 * comparison is false.
 */
package unnamed;

public final class MaxBoundFilter extends NamedOperation
{
    public final double threshold;

    public MaxBoundFilter(double threshold)
    {
        this.threshold = threshold;
    }
    
    @Override
    public boolean matches(double value)
    {
        return value <= threshold;
    }
}
