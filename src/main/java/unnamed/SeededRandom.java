package unnamed;

import java.util.Random;

/**
 * {@link Random} implementation of the {@link RandomSource} interface.
 */
public class SeededRandom extends Random implements RandomSource
{


	/**
	 * Used For Serialization
	 */
	private static final long serialVersionUID = -7745277476784028798L;

	public SeededRandom(final int seed)
	{
		super();
		this.reseed(seed);
	}

	public SeededRandom()
	{
		super();
	}

	/**
	 * Reseed the random number generator.
	 */
	public void reseed(final int seed)
	{
		this.setSeed(seed);
	}

	/**
	 * Reseed the random number generator with a hash of the given seed
	 * values.
	 * 
	 * @param seed
	 *            the seed
	 */
	public void reseedFromArray(final int[] seed)
	{
		final long h = ArrayHashUtil.hashArray(seed);
		this.setSeed(h);
	}
}
