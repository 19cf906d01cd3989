/*
 * Computes a gradient by evaluating the wrapped function once on derivative-carrying inputs and
 * reading each first partial derivative back.
 */
package unnamed;

public class NumericalGradient
implements Backing {
    public final WrappedFunction function;

    public double[] value(double[] values) {
        int size = values.length;
        DerivativeValue[] array = new DerivativeValue[size];
        for (int i = 0; i < size; ++i) {
            // Each input gets the variable count, order 1, its own index and its value, so every
            // input is a distinct free variable.
            array[i] = new DerivativeValue(size, 1, i, values[i]);
        }
        DerivativeValue result = this.function.function.value(array);
        double[] gradient = new double[size];
        int[] indices = new int[size];
        for (int j = 0; j < size; ++j) {
            // One-hot index array: for size 3 and j = 1 it is {0,1,0}, asking for the derivative
            // by variable 1, and it is zeroed again before the next j.
            indices[j] = 1;
            gradient[j] = result.getPartialDerivative(indices);
            indices[j] = 0;
        }
        return gradient;
    }

    public NumericalGradient(WrappedFunction function) {
        this.function = function;
    }
}
