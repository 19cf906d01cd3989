/*
 * Read-only view over a caller's int array that exposes positions 1, 2, 5, 6, 7 and 8 through
 * getters. The array is kept, not copied.
 */
package unnamed;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class IntTuple
{
	private final @Nonnull int[] values;

	public @Nonnegative int getSlot1()
	{
		return values[1];
	}

	public @Nonnegative int getSlot2()
	{
		return values[2];
	}

	public @Nonnegative int getSlot8()
	{
		return values[8];
	}

	public IntTuple(@Nonnull int[] values)
	{
		this.values = values;
	}

	public @Nonnegative int getSlot6()
	{
		return values[6];
	}

	public @Nonnegative int getSlot7()
	{
		return values[7];
	}

	public @Nonnegative int getSlot5()
	{
		return values[5];
	}
}
