/*
 * Turns a function over DerivativeValue arguments into a gradient over plain doubles. It wraps
 * each input as a DerivativeValue, calls the solver once and reads one first-order partial
 * derivative per input.
 */
package unnamed;

public class GradientFunction implements Backing
{
    private final VectorFunction solver;

    public GradientFunction(final VectorFunction solver)
    {
        this.solver = solver;
    }

    public double[] value(final double[] values)
    {
        DerivativeValue[] arguments = new DerivativeValue[values.length];
        for (int i = 0; i < values.length; i++)
        {
            // Each input is built with the argument count, order 1, its own position i and its
            // value.
            arguments[i] = new DerivativeValue(values.length, 1, i, values[i]);
        }

        final DerivativeValue gradient = solver.value(arguments);

        final double[] gradientResult = new double[values.length];
        final int[] direction = new int[values.length];

        for (int i = 0; i < values.length; i++)
        {
            // The direction array holds a single 1 at a time, such as {1,0,0} and then {0,1,0} for
            // three inputs. Resetting it to 0 afterwards keeps later reads from picking up mixed
            // derivatives.
            direction[i] = 1;
            gradientResult[i] = gradient.getPartialDerivative(direction);
            direction[i] = 0;
        }

        return gradientResult;
    }
}
