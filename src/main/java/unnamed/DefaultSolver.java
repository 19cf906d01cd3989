/*
 * Solves the problem by wrapping this solver in a SafeEvaluator before the inherited solve;
 * solveDefault starts from a StartPointGenerator point.
 */
package unnamed;

@Deprecated
public class DefaultSolver extends MessageDecoder<FunctionBase>
{
    public double[] solve(double[] start)
    {
        FunctionBase function = new SafeEvaluator(this);
        return solve(function, start);
    }

    public DefaultSolver(ProblemDefinition problem)
    {
        super(problem);
    }

    public double[] solveDefault()
    {
        double[] defaultPoint = new StartPointGenerator(getProblem()).generate();
        return solve(defaultPoint);
    }
}
