package unnamed;

/** A named colour with its red, green and blue levels and its palette code (as {@link WebPalette}). */
public abstract class ColorPalette {

    public abstract String getLabel();

    public abstract short[] getLevels();

    public abstract short getCode();
}
