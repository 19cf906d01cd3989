/*
 * Matches values strictly below a fixed threshold, so a value equal to the threshold does not
 * match.
 */
package unnamed;

public final class BelowThreshold extends NamedOperation
{
    public final double threshold;
    
    @Override
    public boolean matches(final double n) {
        return n < this.threshold;
    }
    
    public BelowThreshold(final double threshold) {
        this.threshold = threshold;
    }
}
