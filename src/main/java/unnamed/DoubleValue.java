/*
 * Constant function: evaluate ignores x and returns the stored value, and transform keeps the
 * first two parts of a DerivativeValue while setting its third to that constant.
 */
package unnamed;

public class DoubleValue implements DensityFunction, Filter
{
    private final double value;
    
    public double evaluate(final double x) {
        return this.value;
    }
    
    @Deprecated
    public Filter asFunction() {
        // Returns a zero constant whatever this instance holds.
        return new DoubleValue(0.0);
    }
    
    public DoubleValue(final double value) {
        this.value = value;
    }
    
    public DerivativeValue transform(final DerivativeValue derivativeValue) {
        return new DerivativeValue(derivativeValue.getFirst(), derivativeValue.getSecond(), this.value);
    }
}
