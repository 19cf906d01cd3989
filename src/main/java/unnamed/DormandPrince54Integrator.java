/*
 * Dormand-Prince 5(4) embedded Runge-Kutta integrator with adaptive step size. The static block
 * builds the lower-triangular Butcher tableau and the seven stage weights. Both constructors pass
 * these, the stage nodes and a new interpolator to the adaptive base class. estimateError combines
 * the seven stage derivatives with fixed coefficients to give the difference between the fifth-
 * and fourth-order solutions. It then scales that difference per component by the tolerance.
 */
package unnamed;

public class DormandPrince54Integrator extends AdaptiveRungeKuttaIntegrator{
	
	private final static double[] weights_;	
	private final static String NAME = "Dormand-Prince 5(4)";	
	private final static double[][] butcher_;
	
	private final static double errorWeight5 = 0.0419047619047619;
	private final static double errorWeight4 = 0.0012326388888888888;
	private final static double errorWeight3 = -0.05086379716981132;
	private final static double errorWeight2 = 0.03697916666666667;
	private final static double errorWeight1 = -0.0042527702905061394;
	private final static double errorWeight6 = -1.0/40.0;
	
	
	/**
	 * Nodes of stages two to seven; the last two are both 1 because both of those stages are
	 * evaluated at the end of the step.
	 */
	private final static double[] nodes6 = {1.0/5.0, 3.0/10.0, 4.0/5.0, 8.0/9.0, 1.0, 1.0};
	
	
	
	static {
		// butcher array
		double[][] rows = new double[6][];
		// Row k holds the k+1 coefficients for stage k+2; the first stage uses the step's start
		// state and needs no row.
		double[] row0 = {1.0 / 5.0};
		rows[0] = row0;
		double[] row1 = {3.0 / 40.0, 9.0 / 40.0};
		rows[1] = row1;
		double[] row2 = {44.0 / 45.0, -56.0 / 15.0, 32.0 / 9.0};
		rows[2] = row2;
		double[] row3 = {19372.0 / 6561.0, -25360.0 / 2187.0, 64448.0 / 6561.0, -212.0 / 729.0};
		rows[3] = row3;
		double[] row4 = {9017 / 3168.0, -355 / 33.0, 46732 / 5247.0, 49 / 176.0, -5103 / 18656.0};
		rows[4] = row4;
		// This row equals the fifth-order weights, so the last stage is evaluated at the new state
		// itself.
		double[] row5 = {35 / 384.0, 0.0, 500 / 1113.0, 125 / 192.0, -2187 / 6784.0, 11 / 84.0};
		rows[5] = row5;
		butcher_ = rows;			
			
		// weights
		double[] weights = {35 / 384.0, 0.0, 500 / 1113.0, 125 / 192.0, -2187 / 6784.0, 11 / 84.0, 0.0};
		// One weight per stage; the seventh is zero, so that stage only feeds the error estimate.
		weights_ = weights;
		
		
		
	}	
	
	/**
	 * Scalar tolerances apply the same absolute and relative bound to every component; the other
	 * constructor takes one bound per component.
	 */
	public DormandPrince54Integrator(double minStep, double maxStep, double scalAbsoluteTolerance,
			double scalRelativeTolerance) {
		super(NAME, true, nodes6, butcher_, weights_, new DormandPrince54Interpolator(), minStep, maxStep, scalAbsoluteTolerance,
				scalRelativeTolerance);
	}
	
	public DormandPrince54Integrator(double minStep, double maxStep, double[] vecAbsoluteTolerance,
			double[] vecRelativeTolerance) {
		super(NAME, true, nodes6, butcher_, weights_, new DormandPrince54Interpolator(), minStep, maxStep, vecAbsoluteTolerance,
				vecRelativeTolerance);
	}
	
	@Override
	public int getOrder() {
		return 5;
	}

	@Override
	public double estimateError(double[][] yDotK, double[] y0, double[] y1, double h) {
		double error = 0;
		
		// yDotK[1] does not appear because its error coefficient is zero; yDotK[6] is the extra
		// seventh stage.
		for (int j = 0; j < this.dimension; ++j){
	              final double errSum = 
	            		  		0.0012326388888888888 * yDotK[0][j]		  		
	            		  	  + -0.0042527702905061394 * yDotK[2][j]
	            		  	  + 0.03697916666666667 * yDotK[3][j]
	            		  	  + -0.05086379716981132 * yDotK[4][j]
	            		  	  + 0.0419047619047619 * yDotK[5][j]
	            		  	  + -0.025 * yDotK[6][j];
	              // The tolerance grows with the larger magnitude of this component at the start
	              // and end of the step.
	              final double yScale = MathUtil.max(MathUtil.abs(y0[j]), MathUtil.abs(y1[j]));
	              // The scalar fields are used when no per-component arrays were set; otherwise
	              // the bounds for component j apply.
	              double tol = this.lowerBounds == null ?
	            		  this.upperLimit + this.lowerLimit * yScale :
	                      this.lowerBounds[j] + this.upperBounds[j] * yScale;
	              final double ratio  = h * errSum / tol;
	              error += ratio * ratio;
	            }	
		
		// Root mean square of the scaled errors: for two components with ratios 1 and 0 the result
		// is sqrt(1/2), about 0.707.
		return MathUtil.sqrt(error / this.dimension);

	}

}
