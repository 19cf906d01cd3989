/*
 * A palette spec with three fixed levels (0x99, 0xCC, 0xFF) and a default size of 0x2C.
 */
package unnamed;

public final class ShadePalette extends PaletteSpec
{
	public static final String description = "";

	public static final short levels[] =
			{ 0x99, 0xCC, 0xFF };

	public static final short defaultSize = 0x2C;

	@Override
	public short getDefaultSize()
	{
		return 0x2C;
	}

	@Override
	public short[] getLevels()
	{
		// Returns the shared static array, so a caller that changes it affects every user.
		return levels;
	}

	@Override
	public String getDescription()
	{
		return description;
	}
}
