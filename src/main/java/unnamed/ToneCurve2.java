/*
 * Maps raw levels to output levels in fixed point. mapValue subtracts the black point, applies one
 * of three scales stored in units of 1/1024, caps the result at 65535 and, if a curve table is
 * set, looks it up there. The setters convert double factors to these scales, which all start at
 * 1.0.
 */
package unnamed;

import java.awt.image.Raster;

public abstract class ToneCurve2 {

    /** Highest output level */
    public static final int MAX_LEVEL = 65535;

    /** Fixed-point value representing a factor of 1.0 */
    private static final int SCALE_ONE = 1024;

    private int blackPoint;

    public int shadowScale, midScale, highlightScale;

    private short[] curveTable;

    public void setCurveTable(final short[] curveTable) {
        // The table needs 65536 entries because mapValue uses values up to MAX_LEVEL as indices.
        assert (curveTable == null || curveTable.length == MAX_LEVEL + 1);

        this.curveTable = curveTable;
    }

    public abstract void applyTo(Raster raster, PixelLayout frame);

    /**
     * Example: black point 100, value 612 and scale 2048 (factor 2.0) give (612 - 100) * 2048 /
     * 1024 = 1024. Values below the black point become 0.
     */
    public short mapValue(final int scaleLevel, int value) {
        // Apply scaling factor
        value -= blackPoint;
        if (value < 0) value = 0;
        value = (value * scaleLevel) / SCALE_ONE;
        value = (value < MAX_LEVEL) ? value : MAX_LEVEL;
        if (curveTable != null) {
            value = curveTable[value]& 0xFFFF;
        }

        return (short) value;
    }

    public void setBlackPoint(final int blackPoint) {
        this.blackPoint = blackPoint;
    }

    /** Sets the shadow scaling factor */
    public void setShadowScale(final double factor) {
        this.shadowScale = (int) Math.round(factor * SCALE_ONE);
    }

    /** Sets the midtone scaling factor */
    public void setMidScale(final double factor) {
        this.midScale = (int) Math.round(factor * SCALE_ONE);
    }

    /** Sets the highlight scaling factor */
    public void setHighlightScale(final double factor) {
        this.highlightScale = (int) Math.round(factor * SCALE_ONE);
    }

    public ToneCurve2() {
        this.shadowScale = SCALE_ONE;
        this.midScale = SCALE_ONE;
        this.highlightScale = SCALE_ONE;
    }
}
