package unnamed;

/**
 * Makes the ROI masks of code-blocks when every region of interest is a rectangle: the
 * rectangles of a component are cut to the tile, then carried down the subband tree through the
 * supports of the synthesis filters, so that the mask of a code-block is the union of the
 * rectangles of its subband, without building a mask of the whole tile.
 */
public class ThresholdRoiScaler extends TileProcessor {

    /** The rectangles of the current tile, in each component, down the subband tree */
    private RectNode[] masks;

    public ThresholdRoiScaler(Tile[] tiles, int max) {
        super(tiles, max);
        masks = new RectNode[max];
    }

    public boolean acceptTile(TileSource src, Scanline q, int value, int n) {
        // Each component's rectangles are cut and carried down the tree only once per tile;
        // tileFlags[n] marks that this is done.
        if (!tileFlags[n]) {
            processTile(q, value, n);
            tileFlags[n] = true;
        }
        // When no rectangle meets the tile, the mask is left untouched and false is returned.
        if (!decoded) {
            return false;
        }
        int x = src.ulx;
        int y = src.uly;
        int w = src.width;
        int h = src.height;
        int[] mask = src.getData();
        // The leaf whose area holds the block's corner is the subband whose rectangles fill this
        // block.
        RectNode node = masks[n].find(x, y);
        // Shifts the block's corner into the leaf's own coordinates, in which its rectangles are
        // kept.
        x -= node.ulx;
        y -= node.uly;
        for (int r = node.ulxs.length - 1; r >= 0; r--) {
            // Starts are clamped to [0, w] and [0, h]; ends before the block become -1, so a
            // rectangle that misses the block makes an empty loop. Example: w=4, x=0, rectangle
            // 6..9 gives ulx 4 and lrx 3, so nothing is written.
            int ulx = Math.min(Math.max(node.ulxs[r] - x, 0), w);
            int uly = Math.min(Math.max(node.ulys[r] - y, 0), h);
            int lrx = node.lrxs[r] - x;
            int lry = node.lrys[r] - y;
            lrx = lrx < 0 ? -1 : Math.min(lrx, w - 1);
            lry = lry < 0 ? -1 : Math.min(lry, h - 1);
            for (int j = uly; j <= lry; j++) {
                for (int i = ulx; i <= lrx; i++) {
                    // Overlapping rectangles write the same value, so their order does not change
                    // the mask.
                    mask[j * w + i] = value;
                }
            }
        }
        return true;
    }

    /** Cuts the rectangles of component n to the tile-component q and carries them down its tree. */
    public void processTile(Scanline q, int value, int n) {
        int nr = 0;
        // The first pass counts the component's rectangles to size the arrays; the second pass
        // fills them.
        for (int r = tiles.length - 1; r >= 0; r--) {
            if (tiles[r].origin == n) {
                nr++;
            }
        }
        int[] ulxs = new int[nr];
        int[] ulys = new int[nr];
        int[] lrxs = new int[nr];
        int[] lrys = new int[nr];
        nr = 0;
        for (int r = tiles.length - 1; r >= 0; r--) {
            Tile roi = tiles[r];
            if (roi.origin != n) {
                continue;
            }
            // The Tile's offset, stride, limit and bound serve as the rectangle's x, y, width and
            // height, here made relative to the tile-component.
            int ulx = roi.offset - q.ulx;
            int uly = roi.stride - q.uly;
            int lrx = ulx + roi.limit - 1;
            int lry = uly + roi.bound - 1;
            // A rectangle wholly outside the tile-component is dropped; the others are clipped to
            // its edges.
            if (ulx > q.width - 1 || uly > q.height - 1 || lrx < 0 || lry < 0) {
                continue;
            }
            ulxs[nr] = Math.max(ulx, 0);
            ulys[nr] = Math.max(uly, 0);
            lrxs[nr] = Math.min(lrx, q.width - 1);
            lrys[nr] = Math.min(lry, q.height - 1);
            nr++;
        }
        decoded = nr != 0;
        // The arrays are cut to the kept count, which may be zero; the tree is built either way.
        masks[n] = new RectNode(q, java.util.Arrays.copyOf(ulxs, nr), java.util.Arrays.copyOf(ulys, nr),
                java.util.Arrays.copyOf(lrxs, nr), java.util.Arrays.copyOf(lrys, nr));
    }

    /** The rectangles of one subband, in its own coordinates, with those of its four subbands. */
    private static class RectNode {

        int ulx, uly, width, height;

        int[] ulxs, ulys, lrxs, lrys;

        RectNode ll, hl, lh, hh;

        RectNode(Scanline sb, int[] ulxs, int[] ulys, int[] lrxs, int[] lrys) {
            ulx = sb.offsetX;
            uly = sb.offsetY;
            width = sb.width;
            height = sb.height;
            this.ulxs = ulxs;
            this.ulys = ulys;
            this.lrxs = lrxs;
            this.lrys = lrys;
            // A leaf keeps its rectangles; only a split node passes them on to four children.
            if (!sb.isNode) {
                return;
            }
            int nr = ulxs.length;
            // Canvas parity decides which parent samples are low-pass and which high-pass, and so
            // moves each bound by one. Example: ulx 5 with an even origin and getEnd 2 gives a low
            // start of (5+1-2)/2 = 2.
            boolean hEven = sb.canvasX % 2 == 0;
            boolean vEven = sb.canvasY % 2 == 0;
            Transform hf = sb.getHorizontalFilter();
            Transform vf = sb.getVerticalFilter();
            int[] lulxs = new int[nr], hulxs = new int[nr], lulys = new int[nr], hulys = new int[nr];
            int[] llrxs = new int[nr], hlrxs = new int[nr], llrys = new int[nr], hlrys = new int[nr];
            for (int r = nr - 1; r >= 0; r--) {
                // Starts widen by the filter's support and are floored at 0; ends are bounded
                // later by the block clamp in acceptTile.
                lulxs[r] = Math.max(0, (ulxs[r] + (hEven ? 1 : 0) - hf.getEnd()) / 2);
                hulxs[r] = Math.max(0, (ulxs[r] + (hEven ? 0 : 1) - hf.getIndex()) / 2);
                lulys[r] = Math.max(0, (ulys[r] + (vEven ? 1 : 0) - vf.getEnd()) / 2);
                hulys[r] = Math.max(0, (ulys[r] + (vEven ? 0 : 1) - vf.getIndex()) / 2);
                llrxs[r] = (lrxs[r] - (hEven ? 0 : 1) + hf.getRows()) / 2;
                hlrxs[r] = (lrxs[r] - (hEven ? 1 : 0) + hf.getStride()) / 2;
                llrys[r] = (lrys[r] - (vEven ? 0 : 1) + vf.getRows()) / 2;
                hlrys[r] = (lrys[r] - (vEven ? 1 : 0) + vf.getStride()) / 2;
            }
            ll = new RectNode(sb.getLL(), lulxs, lulys, llrxs, llrys);
            // HL takes the horizontal high and vertical low bounds, LH the reverse, and HH both
            // high ones.
            hl = new RectNode(sb.getHL(), hulxs, lulys, hlrxs, llrys);
            lh = new RectNode(sb.getLH(), lulxs, hulys, llrxs, hlrys);
            hh = new RectNode(sb.getHH(), hulxs, hulys, hlrxs, hlrys);
        }

        /** The leaf whose area holds the point (x, y) of the tile's coefficient buffer. */
        RectNode find(int x, int y) {
            RectNode cur = this;
            // Comparing with HH's corner splits the parent's buffer area into its four quadrants.
            while (cur.ll != null) {
                if (x < cur.hh.ulx) {
                    cur = y < cur.hh.uly ? cur.ll : cur.lh;
                } else {
                    cur = y < cur.hh.uly ? cur.hl : cur.hh;
                }
            }
            return cur;
        }
    }
}
