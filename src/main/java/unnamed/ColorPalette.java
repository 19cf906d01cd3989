package unnamed;

/**
 * A named colour with its red, green and blue levels and its palette code (as {@link WebPalette}); it stands as a
 * {@link TagRegistry} palette colour under those.
 */
public abstract class ColorPalette extends TagRegistry {

    public abstract String getLabel();

    public abstract short[] getLevels();

    public abstract short getCode();

    @Override
    public short getSortIndex() {
        // Palette colours sort by their palette code.
        return getCode();
    }

    @Override
    public short[] getLookupTable() {
        return getLevels();
    }

    @Override
    public String getName() {
        return getLabel();
    }
}
