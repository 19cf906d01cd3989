package unnamed;

/**
 * Applies Maths.ofInt to the argument with its fractional part discarded.
 *
 */
public final class RoundingFunction extends Function3 {
    
    @Override
    public double evaluate(double d) {
        return Maths.ofInt((int) d);
    }
}
