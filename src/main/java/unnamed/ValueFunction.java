package unnamed;

public class ValueFunction implements UnivariateFunction {
	  /** Function on which the derivative structure is evaluated. */
    public final FunctionWrapper source;
        
    /** Simple constructor.
     * @param source function on which the derivative structure is evaluated.
     */
    public ValueFunction(final FunctionWrapper source) {
        this.source = source;
    }
    
	public double evaluate(double x) {
		// create a derivative structure for the point x
        final DerivativeValue dsX = new DerivativeValue(1, 1, 0, x);

        // evaluate the function applied to the extended derivative structure
        final DerivativeValue dsY = source.function.transform(dsX);

        // return the part selected by the order index { 1 }
        return dsY.getPartial(new int[] { 1 });
	}

}
