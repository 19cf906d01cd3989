package unnamed;

/**
 * Differential function based on a function chain
 */
public class ChainedFunction implements UnivariateFunction
{
    /**
     * The function chain to work on
     */
    public final FunctionChain chain;

    /**
     * Default constructor
     * 
     * @param chain the function chain
     */
    public ChainedFunction( final FunctionChain chain )
    {
        this.chain = chain;
    }

    /**
     * Use the chain rule to find the derivative of a function chain in a given point
     * The Chain rule of differentiation: <code>d[f(g(h(x)))]/dx = f'(g(h(x)))*g'(h(x))*h'(x)</code>
     *
     * @param x the value
     * @return the derivative value
     */
    @Override
    public double evaluate(final double x)
    {
        double result = 1;
        double value = x;

        for (int i = this.chain.functions.length - 1; i >= 0; --i)
        {
            result *= this.chain.functions[i].get().derivative(value);
            value = this.chain.functions[i].evaluate(value);
        }

        return result;
    }
}
