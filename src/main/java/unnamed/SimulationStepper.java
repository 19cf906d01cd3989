/*
 * Collects solver states at a fixed number of time points. When the last point is stored, it fills
 * the MultistepSolver's start time, step size, scaled first row and high-order terms, then throws
 * NullCauseException to end the run. The first apply call stores both the saved time and the
 * current time; later calls store only the current time.
 */
package unnamed;

/**
 * Records the first steps of a solver and initializes the solver from them
 * once all steps are stored.
 *
 */
public class SimulationStepper implements Evaluator5 {

    public final MultistepSolver model;
    private final double[] grid;
    private final double[][] gradientRows, hessianRows;
    private int index;

    public SimulationStepper( final MultistepSolver model, final int size, final int dimension ) {
        this.model = model;
        this.index = 0;
        this.grid = new double[ size ];
        this.gradientRows = new double[ size ][ dimension ];
        this.hessianRows = new double[ size ][ dimension ];
    }

    public void evaluate( final double t, final double[] y, final double yDot ) {
        // Nothing
    }

    /**
     * @param step contains the latest results.
     * @throws NullCauseException when all steps are stored
     */
    public void apply( final Copyable step, final boolean isLast ) throws ConvergenceException {

        final double t0 = step.getSavedTime();
        final double t1 = step.getCurrentValue();

        if ( this.index == 0 ) {
            step.setShift( t0 );
            grid[ this.index ] = t0;

            // With size 4, the first call fills slots 0 and 1, the second fills slot 2 and the
            // third fills slot 3, after which the solver is set up.
            evaluate( step, gradientRows, hessianRows, this.index );
        }

        this.index++;
        // setShift comes before evaluate, so the values copied into each row are the ones the step
        // gives at that shift.
        step.setShift( t1 );
        grid[ this.index ] = t1;

        evaluate( step, gradientRows, hessianRows, this.index );

        if ( this.index == grid.length - 1 ) {
            model.startTime = grid[ 0 ];
            // This is the average spacing: grid times 0, 0.5, 1.0 and 1.5 give (1.5 - 0) / 3 =
            // 0.5.
            model.stepSize = ( grid[ grid.length - 1 ] - grid[ 0 ] ) / ( grid.length - 1 );
            // Copied before scaling, so hessianRows[0] itself stays unchanged.
            model.scaledHessian = (double[])hessianRows[ 0 ].clone();
            for ( int j = 0; j < model.scaledHessian.length; j++ ) {
                model.scaledHessian[ j ] *= model.stepSize;
            }
            model.highOrderTerms = model.buildHighOrderTerms( model.stepSize, grid, gradientRows, hessianRows );
            throw new NullCauseException();
        }
    }

    private void evaluate( final Copyable step, final double[][] grd, final double[][] hss, final int index ) throws ConvergenceException {

        final PointNode parameter = model.getMapper();

        final ValueNode valueNode = parameter.getPrimary();
        valueNode.store( step.getValues(), grd[ index ] );
        valueNode.store( step.getDerivatives(), hss[ index ] );

        int componentIndex = 0;
        final ValueNode[] composites = parameter.getSecondaries();
        for ( int i = 0, count = composites.length; i < count; i++ ) {
            final ValueNode componentNode = composites[ i ];
            // After the primary node, each secondary node stores into the same row index of both
            // tables; componentIndex moves in step with i.
            componentNode.store( step.getPieceValues( componentIndex ), grd[ index ] );
            componentNode.store( step.getComponentValues( componentIndex ), hss[ index ] );
            componentIndex++;
        }
    }

}
