package unnamed;

/**
 * The subband tree of a tile-component in the wavelet analysis: the root is the whole
 * tile-component, and every node is split by its horizontal and vertical filters into four
 * subbands, LL, HL, LH and HH (orientation 0 to 3). The canvas coordinates of a subband are in
 * {@link #canvasX}/{@link #canvasY} (also {@link #ulx}/{@link #uly}), its place in the tile's
 * buffer of coefficients in {@link #offsetX}/{@link #offsetY}.
 */
public class TileComponentInfo extends Scanline {

    /** The filter of the horizontal split of this node, null for a leaf. */
    public ConvolutionFilter horizontalFilter;

    /** The filter of the vertical split of this node, null for a leaf. */
    public ConvolutionFilter verticalFilter;

    private TileComponentInfo parent;

    private TileComponentInfo ll;

    private TileComponentInfo hl;

    private TileComponentInfo lh;

    private TileComponentInfo hh;

    private TileComponentInfo() {
    }

    /**
     * Builds the subband tree of a tile-component.
     *
     * @param w the width of the tile-component
     * @param h the height of the tile-component
     * @param ulcx the horizontal canvas coordinate of its upper-left corner
     * @param ulcy the vertical canvas coordinate of its upper-left corner
     * @param lvls the number of decomposition levels
     * @param hfilters the horizontal filters, one per level, the last one for the levels beyond
     * @param vfilters the vertical filters, likewise
     */
    public TileComponentInfo(int w, int h, int ulcx, int ulcy, int lvls,
            ConvolutionFilter[] hfilters, ConvolutionFilter[] vfilters) {
        width = w;
        height = h;
        canvasX = ulx = ulcx;
        canvasY = uly = ulcy;
        resLevel = lvls;
        TileComponentInfo cur = this;
        for (int i = 0; i < lvls; i++) {
            // The filter index follows the node's resolution level, which drops by one at each LL
            // split; past the array's end the last filter is used again. Example: lvls 5 with 3
            // filters: levels 5, 4 and 3 use index 2, level 2 uses 1, and level 1 uses 0.
            int hi = cur.resLevel <= hfilters.length ? cur.resLevel - 1 : hfilters.length - 1;
            int vi = cur.resLevel <= vfilters.length ? cur.resLevel - 1 : vfilters.length - 1;
            // Only the LL child is split again, so every other child stays a leaf.
            cur = cur.split(hfilters[hi], vfilters[vi]);
        }
    }

    /** Splits this leaf into its four subbands and returns the LL one. */
    private TileComponentInfo split(ConvolutionFilter hfilter, ConvolutionFilter vfilter) {
        // RectNode descends only into nodes where isNode is set.
        isNode = true;
        horizontalFilter = hfilter;
        verticalFilter = vfilter;
        ll = child(0);
        hl = child(1);
        lh = child(2);
        hh = child(3);

        // LL and LH start at ceil(x0/2) and HL and HH at floor(x0/2), since even canvas samples
        // are low-pass. Example: canvasX 3, width 6 (samples 3 to 8): LL starts at 2 with width
        // 5-2 = 3, HL starts at 1 with width 4-1 = 3.
        ll.canvasX = (canvasX + 1) >> 1;
        ll.canvasY = (canvasY + 1) >> 1;
        // In the buffer, LL keeps the parent's corner, HL sits to its right and LH below it, so
        // the four children tile the parent's area.
        ll.offsetX = offsetX;
        ll.offsetY = offsetY;
        ll.width = ((canvasX + width + 1) >> 1) - ll.canvasX;
        ll.height = ((canvasY + height + 1) >> 1) - ll.canvasY;

        hl.canvasX = canvasX >> 1;
        hl.canvasY = ll.canvasY;
        hl.offsetX = offsetX + ll.width;
        hl.offsetY = offsetY;
        hl.width = ((canvasX + width) >> 1) - hl.canvasX;
        hl.height = ll.height;

        lh.canvasX = ll.canvasX;
        lh.canvasY = canvasY >> 1;
        lh.offsetX = offsetX;
        lh.offsetY = offsetY + ll.height;
        lh.width = ll.width;
        lh.height = ((canvasY + height) >> 1) - lh.canvasY;

        hh.canvasX = hl.canvasX;
        hh.canvasY = lh.canvasY;
        hh.offsetX = hl.offsetX;
        hh.offsetY = lh.offsetY;
        hh.width = hl.width;
        hh.height = lh.height;

        TileComponentInfo[] children = {ll, hl, lh, hh};
        for (TileComponentInfo sb : children) {
            // ulx and uly copy the canvas corner for the children, as they do for the root.
            sb.ulx = sb.canvasX;
            sb.uly = sb.canvasY;
        }
        return ll;
    }

    private TileComponentInfo child(int orientation) {
        TileComponentInfo sb = new TileComponentInfo();
        sb.parent = this;
        sb.orientation = orientation;
        sb.childIndex = orientation;
        sb.level = level + 1;
        // Only LL drops a resolution level; HL, LH and HH keep the parent's level.
        sb.resLevel = orientation == 0 ? resLevel - 1 : resLevel;
        return sb;
    }

    public Scanline getParent() {
        return parent;
    }

    public Scanline getLL() {
        return ll;
    }

    public Scanline getHL() {
        return hl;
    }

    public Scanline getLH() {
        return lh;
    }

    public Scanline getHH() {
        return hh;
    }

    public Transform getHorizontalFilter() {
        return horizontalFilter;
    }

    public Transform getVerticalFilter() {
        return verticalFilter;
    }
}
