/*
 * Returns Math.atan of the argument, an angle in radians between -pi/2 and pi/2.
 */
package unnamed;

/**
 * Arc tangent
 */
public final class ArctanFunction extends Function3{

    @Override
    public double evaluate(double d) {
        return Math.atan(d);
    }
}
