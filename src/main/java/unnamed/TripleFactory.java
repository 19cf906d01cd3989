/*
 * Builds three Category2s with second argument varAt + 1; e.g. varAt 2 gives (5,3), (-1,3), (2,3).
 */
package unnamed;

public final class TripleFactory
	implements ArrayProvider
{
	public Category2[] getUnits( int varAt )
	{
		return new Category2[]{
			new Category2( 2 * varAt + 1, varAt + 1 ),
			new Category2( -1, varAt + 1 ),
			new Category2( varAt, varAt + 1 ), };
	}
}
