package unnamed;

public class DoubleValue implements DensityFunction, Filter
{
    private final double value;
    
    public double getValue(final double x) {
        return this.value;
    }
    
    @Deprecated
    public Filter zeroCopy() {
        return new DoubleValue(0.0);
    }
    
    public DoubleValue(final double value) {
        this.value = value;
    }
    
    public DerivativeValue withValue(final DerivativeValue derivativeValue) {
        return new DerivativeValue(derivativeValue.getFirst(), derivativeValue.getSecond(), this.value);
    }
}
