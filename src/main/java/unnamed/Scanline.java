package unnamed;

/**
 * A subband of a tile-component's wavelet decomposition: its area in the
 * tile-component and in the subband's own coordinates, its resolution level
 * and code-block size. A node is split into four subbands by the filters it
 * holds; a leaf is not split.
 */
public abstract class Scanline {

    /** Horizontal origin of the subband in the tile-component */
    public int ulx;

    /** Vertical origin of the subband in the tile-component */
    public int uly;

    /** Width of the subband */
    public int width;

    /** Height of the subband */
    public int height;

    /** Horizontal origin of the subband on the canvas */
    public int canvasX;

    /** Vertical origin of the subband on the canvas */
    public int canvasY;

    /** Horizontal origin of the subband in its own coordinates */
    public int offsetX;

    /** Vertical origin of the subband in its own coordinates */
    public int offsetY;

    /** Whether the subband is split into four subbands */
    public boolean isNode;

    /** Resolution level of the subband */
    public int resLevel;

    /** Decomposition level of the subband (0 for the whole tile-component) */
    public int level;

    /** Orientation of the subband: 0 low-low, 1 high-low, 2 low-high, 3 high-high */
    public int orientation;

    /** Index of the subband among its parent's four subbands */
    public int childIndex;

    /** Nominal code-block width in the subband */
    public int blockWidth;

    /** Nominal code-block height in the subband */
    public int blockHeight;

    /** Number of code-blocks in each direction, once computed */
    public java.awt.Point numBlocks;

    /** Returns the node this subband was split from, or null for the whole tile-component */
    public abstract Scanline getParent();

    /** Returns the low-low subband of a node */
    public abstract Scanline getLL();

    /** Returns the high-low subband of a node */
    public abstract Scanline getHL();

    /** Returns the low-high subband of a node */
    public abstract Scanline getLH();

    /** Returns the high-high subband of a node */
    public abstract Scanline getHH();

    /** Returns the filter that splits a node horizontally */
    public abstract Transform getHorizontalFilter();

    /** Returns the filter that splits a node vertically */
    public abstract Transform getVerticalFilter();
}
