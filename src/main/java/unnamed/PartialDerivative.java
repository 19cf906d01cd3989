/*
 * Views a function of several variables as an objective over a point x. Each coordinate becomes a
 * DerivativeValue, the one at index built with an extra argument 0 and the others without it. The
 * wrapped function is then applied, and the result's partial derivative for order array {1} is
 * returned.
 */
package unnamed;

public class PartialDerivative implements Objective
{
    public final WrappedFunction function;
    public final int index;
    
    public PartialDerivative(WrappedFunction function, int index)
    {
        this.function = function;
        this.index = index;
    }
    
    public double evaluate(double[] x)
    {
        int dim = x.length;
        DerivativeValue[] vars = new DerivativeValue[dim];
        
        for (int i = 0; i < dim; i++)
        {
            if (i == this.index)
            {
                vars[i] = new DerivativeValue(1, 1, 0, x[i]);
            }
            else
            {
                vars[i] = new DerivativeValue(1, 1, x[i]);
            }
        }
        
        DerivativeValue val = this.function.function.value(vars);
        return val.getPartialDerivative(new int[]{1});
    }
}
