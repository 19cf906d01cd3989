package unnamed;

/**
 * Applies a single-argument numeric function.
 */

public final class UnaryFunction extends Function3 
{    
    @Override
    public double evaluate(double value)
    {
        return Maths.compute(value);
    }
}
