package unnamed;

/**
 * A palette colour that names its parts as its palette index ({@link #getDefaultSize()}), its red, green and blue
 * levels and its description (as {@link ShadePalette}); it stands as a {@link TagRegistry} colour under those.
 */
public abstract class PaletteSpec extends TagRegistry {

	public abstract short getDefaultSize();

	public abstract short[] getLevels();

	public abstract String getDescription();

	/**
	 * These views map onto the palette parts: the sort index is the palette index, the lookup
	 * table is the levels and the name is the description.
	 */
	@Override
	public short getSortIndex() {
		return getDefaultSize();
	}

	@Override
	public short[] getLookupTable() {
		return getLevels();
	}

	@Override
	public String getName() {
		return getDescription();
	}
}
