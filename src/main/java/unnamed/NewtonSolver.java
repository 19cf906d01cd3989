package unnamed;

/**
 * This class implements Newton's method for finding zeros of equations.
 */
@Deprecated
public class NewtonSolver extends DifferentiableSolverBase
{
    private static final double tolerance = 1e-6;

    public NewtonSolver( final double tolerance )
    {
        super(tolerance);
    }

    /**
     * Solve an equation numerically within the given bounds.
     * @param maxEvaluations the maximum number of evaluations
     * @param filter the function filter
     * @param lowerBound low value in search interval
     * @param upperBound high value in search interval
     * @return a solution for that equation
     * @throws SolverException when solving fails
     */
    @Override
    public double solve(final int maxEvaluations, final Filter filter, double lowerBound, double upperBound) throws SolverException
    {
        return super.solve(maxEvaluations, filter, Literals.adjust(lowerBound, upperBound));
    }

    @Override
    public double findRoot() throws SolverException
    {
        final double initial = this.getStartValue(); // Initial guess
        final double accuracy = this.getAccuracy(); //Desired accuracy

        double x0 = initial; // x_0 (current approximation)

        double x1 = 0; // x_1

        while ( true )
        {
            x1 = x0 - ( evaluate(x0) / derivative(x0) );

            final double estimatedAccuracy = MathUtil.abs(x1 - x0);


            if(estimatedAccuracy <= accuracy)
                break;
            else
               x0 = x1;
        }

        return x1;
    }

    public NewtonSolver()
    {
        this(NewtonSolver.tolerance);
    }
}
