package unnamed;

/**
 * A natural logarithm function always uses 'e' as the base (~2.718).
 */
public final class NaturalLogFunction extends Function3 {

	@Override
	public double evaluate( double x ) {
		return Math.log( x );
	}

}
