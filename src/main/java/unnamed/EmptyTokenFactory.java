/*
 * Returns ErrorValue.NA for every position and ignores both arguments.
 */
package unnamed;

public final class EmptyTokenFactory extends EmptyTokenFactoryBase{

	public Pixel createToken(int rowZero, int column){
		return ErrorValue.NA;
	}
}
