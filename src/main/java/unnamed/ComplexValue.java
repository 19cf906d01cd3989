package unnamed;

/**
 * A reference to a single cell, as a formula value.
 */
public interface ComplexValue extends Pixel {

    /** Returns the value of the referenced cell. */
    Pixel getValue();

    /** Returns the row index of the referenced cell. */
    int getMaxValue();

    /** Returns the area at the given offsets from the referenced cell. */
    RasterView toRegion(int relFirstRowIx, int relLastRowIx, int relFirstColIx, int relLastColIx);
}
