package unnamed;

/**
 * A natural logarithm function always uses 'e' as the base (~2.718).
 */
public final class NaturalLogFunction extends MathFunction {

	@Override
	public double apply( double x ) {
		return Math.log( x );
	}

}
