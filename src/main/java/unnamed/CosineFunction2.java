package unnamed;

/**
 * Function that implements the cosine.
 */
public final class CosineFunction2 extends Function3 {
    @Override
    public double evaluate(double x) {
        return Math.cos(x);
    }

}
