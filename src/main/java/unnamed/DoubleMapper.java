/*
 * Adapts Maths.apply to the Function3 contract by handing each input value straight to it.
 */
package unnamed;

public final class DoubleMapper extends Function3 {
	
	/**
	 * {@inheritDoc}
	 */
	@Override
    public double evaluate( final double pValue ) {
        return Maths.apply( pValue );
    }
	
	/**
	 * The default constructor.
	 */
	public DoubleMapper() {
		super();
	}
}
