package unnamed;

/**
 * Builds derivative values by sampling a source on the regular points of a
 * difference grid.
 */
public class GridEvaluator implements DerivativeProvider {
	public final DifferenceGrid grid;
	public final MatrixFunction source;

	public double[][] evaluate(final double newGrid) throws LocalizedArgumentException {
		return this.source.evaluate(newGrid);
	}

 /**
	* Samples the source at the grid points around the given value and builds
	* the derivative values from the samples.
	* @throws LocalizedArgumentException if the source cannot be evaluated
	 */
	public DerivativeValue[][] derivatives(final DerivativeValue value) throws LocalizedArgumentException {
		if(value.getOrder() >= DifferenceGrid.getPointCount(this.grid)) {
			throw new BoundedRange(Integer.valueOf(value.getOrder()), Integer.valueOf(DifferenceGrid.getPointCount(this.grid)), false);
		}

		// clamp the value into the grid limits, then step back by half the sample span
		double startingPoint = MathUtil.max(
				MathUtil.min(value.getValue(), DifferenceGrid.getUpperLimit(this.grid)),
				DifferenceGrid.getLowerLimit(this.grid)) - DifferenceGrid.getHalfSpan(this.grid);
		
		
		double[][][] gridValues = null;

		for(int i = 0; i < DifferenceGrid.getPointCount(this.grid); i++) {
			final double grabIndex = startingPoint + i * DifferenceGrid.getStepSize(this.grid);
			final double values[][] = this.source.evaluate(grabIndex);

			if(i == 0) {
				gridValues = new double[values.length][values[0].length][DifferenceGrid.getPointCount(this.grid)];
			}
			for(int j = 0; j < values.length; j++) {
				for(int k = 0; k < values[j].length; k++) {
					gridValues[j][k][i] = values[j][k];
				}
			}
		}

		final DerivativeValue[][] results = new DerivativeValue[gridValues.length][gridValues[0].length];
		for(int j = 0; j < gridValues.length; j++) {
			for(int k = 0; k < gridValues[j].length; k++) {
				results[j][k] = DifferenceGrid.evaluate(this.grid, value, startingPoint,
						gridValues[j][k]);
			}
		}

		return results;
	}

 /**
 * Construct a derivative provider from indicated source.
 * @param grid Grid that is going to be used
 * @param source Differentiable object
 **/
	public GridEvaluator(final DifferenceGrid grid, final MatrixFunction source) {
		this.grid = grid;
		this.source = source;
	}
}
