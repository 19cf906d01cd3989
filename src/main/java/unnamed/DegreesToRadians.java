/*
 * Function3 whose evaluate converts an angle from degrees to radians.
 */
package unnamed;

public final class DegreesToRadians extends Function3 {

    @Override
    public double evaluate(final double degrees) {
        return Math.toRadians(degrees);
    }
}
