package unnamed;

public class BoundedFunction2 implements GradientFunction
{
    
    /**
     * Check the parameter array.
     * 
     * @param param values of the parameters.
     * @throws NullMatrixException if {@code param} is null.
     * @throws DimensionMismatchException if {@code param} does not have length 2.
     */
    private void checkArguments(final double[] param)
        throws NullMatrixException,
        DimensionMismatchException
    {
        // The checks run before indexing, so a wrong length raises DimensionMismatchException
        // instead of an index error.
        if (param == null)
        {
            throw new NullMatrixException();
        }
        
        if (param.length != 2)
        {
            throw new DimensionMismatchException(param.length, 2);
        }
    }
    
    /**
     * Computes the gradient at point x: {1 / (a - x), 1 / (b - x)}.
     * 
     * @param x
     *            the point at which the gradient is computed.
     * @param param
     *            the parameters (a, b) at which the gradient is computed.
     * @return the gradient at the specified point.
     * @throws NullMatrixException
     *             if {@code param} is null.
     * @throws DimensionMismatchException
     *             if {@code param} does not have dimension 2.
     */
    public double[] gradient(final double x, final double... param)
        throws NullMatrixException,
        DimensionMismatchException
    {
        checkArguments(param);
        
        final double a = param[0];
        final double b = param[1];

        // When x equals a or b, the double division yields an infinite component instead of
        // throwing. Both components share the sign convention 1 / (parameter - x).
        final double derivativeA =  1.0 / (a - x);
        final double derivativeB =  1.0 / (b - x);
        
        return new double[] {derivativeA, derivativeB};
    }
    
    public double value(double x, double... param) throws NullMatrixException,
        DimensionMismatchException
    {
        checkArguments(param);
        
        final double a = param[0];
        final double b = param[1];
        
        return Math.log((x - a) * (b - x));
    }
    
}
