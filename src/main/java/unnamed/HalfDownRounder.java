/*
 * Returns floor(x) in effect, because Math.round(y) is floor(y + 0.5): 2.9 gives 2.
 */
package unnamed;

public final class HalfDownRounder extends Function3 {
    @Override
    public double evaluate(double x) {
        return Math.round(x - 0.5d);
    }
}
