/*
 * Wraps an image source and applies a region-of-interest bit shift to each code block it hands
 * out. create parses the spec string into Tile regions through parseRoiSpec and picks a
 * TileProcessor to build the masks. The constructor then walks every tile to compute and record a
 * shift for each component. On each getTileData call, applyShift fetches the block from the source
 * and has the shifter fill a reused mask buffer. It then either shifts samples outside the region
 * down, only counts region samples when aligned, or scales the zoom for levels up to startLevel;
 * setTile and nextTile reset the shifter's flags whenever the tile changes.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;
import com.twelvemonkeys.util.BeanMap;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import jj2000.j2k.roi.MaxShiftSpec;

public class RoiShiftEncoder extends BaseCodec implements TileSource2 {
    /**
     * Same character that parseRoiSpec treats as the rectangle keyword.
     */
    public static final char ROI_MARKER = 'R';
    /**
     * Shift per [tile][component], filled once by computeShifts and read by applyShift for the
     * current tile.
     */
    private int[][] roiShifts;
    /**
     * Mask block reused across applyShift calls; its data array is grown or zeroed rather than
     * reallocated each time.
     */
    private TileSource shiftBuffer;
    /**
     * Blocks whose level is at or below this value take the low-bit-plane path in applyShift.
     */
    private int startLevel;
    private TileProcessor shifter;
    private ImageWriterBase source;
    private boolean aligned;
    private boolean roiEnabled;
    private static final String[][] lookupTable;

    public int getTileCount() {
        return source.getWidth();
    }

    public static String[][] getTable() {
        return lookupTable;
    }

    public void nextTile() {
        super.nextTile();
        if (roiEnabled)
            shifter.resetFlags();
    }

    /**
     * All block requests go through applyShift, so the ROI shift is applied to every block served.
     */
    public AbstractSettings getTileData(int component, AbstractSettings settings) {
        return applyShift(component, settings);
    }

    /**
     * A null spec yields an encoder with ROI disabled, so no shifts are computed and blocks pass
     * through unchanged.
     */
    public static RoiShiftEncoder create(ImageWriterBase source, J2KImageWriteParamJava param) {
        int startLevel = -1;
        boolean aligned = false;
        TileProcessor shifter = null;
        Vector rois = new Vector();
        String spec = ((RoiParamAccessor) (Object) param.getROIs()).getRoiSpec();
        if (spec == null)
            return new RoiShiftEncoder(source, shifter, false, startLevel, aligned, param);
        startLevel = param.getStartLevelROI();
        aligned = param.getAlignROI();
        boolean fullRegion = false;
        // Adds one Tile per region per selected component to rois; the Vector is then copied into
        // a plain array for the shifter.
        RoiShiftEncoder.parseRoiSpec(spec, source.getNumComps(), rois);
        Tile[] rgns = new Tile[rois.size()];
        rois.copyInto(rgns);
        if (fullRegion) {
            for (int i = rgns.length - 1; i >= 0; --i) {
                if (!rgns[i].isFull) {
                    fullRegion = false;
                    break;
                }
            }
        }
        if (fullRegion)
            shifter = new ThresholdRoiScaler(rgns, source.getNumComps());
        else
            shifter = new TileMaskOperator(rgns, source.getNumComps(), source);
        return new RoiShiftEncoder(source, shifter, true, startLevel, aligned, param);
    }

    /**
     * Must run before any applyShift call, since that method indexes roiShifts by current tile and
     * component. Each tile's shifts are stored here and also written back into the parameter's
     * MaxShiftSpec.
     */
    private void computeShifts(J2KImageWriteParamJava param) {
        MaxShiftSpec spec = param.getROIs();
        int total = source.getNumTiles();
        int comps = source.getNumComps();
        roiShifts = new int[total][comps];
        // Rewinds to the first tile before the walk and again afterwards, so iterating here leaves
        // the source's tile position at 0,0.
        source.setTile(0, 0);
        for (int i = 0; i < total; i++) {
            for (int j = comps - 1; j >= 0; j--) {
                int s = source.resolve(j);
                roiShifts[i][j] = s;
                ((RoiParamAccessor) (Object) spec).setShift(i, j, new Integer(s));
            }
            // Advances only between tiles, never past the last one.
            if (i < (total - 1))
                source.nextTile();
        }
        source.setTile(0, 0);
    }

    /**
     * Reads whitespace-separated tokens and appends Tile regions to rois, returning that same
     * Vector. A 'c' token sets the component selection for every region that follows it, until the
     * next 'c'. With no selection, each region is added once per component; for example, "R 0 0 64
     * 64" with comps=3 adds three rectangles.
     */
    public static Vector parseRoiSpec(String spec, int comps, Vector rois) {
        int nTiles = 0;
        boolean[] specCompIdx = null;
        StringTokenizer stoken = new StringTokenizer(spec);
        while (stoken.hasMoreTokens()) {
            String param = stoken.nextToken();
            switch (param.charAt(0)) {
                case 'c':
                    specCompIdx = jj2000.j2k.nuL.l(param, comps);
                    break;
                // Rectangle: the next four tokens are x, y, width and height.
                case 'R':
                    ++nTiles;
                    int sx;
                    int sy;
                    int tw;
                    int th;
                    try {
                        param = stoken.nextToken();
                        sx = new Integer(param).intValue();
                        param = stoken.nextToken();
                        sy = new Integer(param).intValue();
                        param = stoken.nextToken();
                        tw = new Integer(param).intValue();
                        param = stoken.nextToken();
                        th = new Integer(param).intValue();
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException(StringDecoder.decode("")
                                + param);
                    } catch (NoSuchElementException e) {
                        throw new IllegalArgumentException(BeanMap.F(""));
                    }
                    if (specCompIdx != null) {
                        for (int c = 0; c < comps; c++) {
                            if (specCompIdx[c])
                                rois.addElement(new Tile(c, sx, sy, tw, th));
                        }
                    } else {
                        for (int c = 0; c < comps; c++)
                            rois.addElement(new Tile(c, sx, sy, tw, th));
                    }
                    break;
                // Circle: the next three tokens are the centre coordinates and the radius.
                case 'C':
                    ++nTiles;
                    int ulx;
                    int uly;
                    int radius;
                    try {
                        param = stoken.nextToken();
                        ulx = new Integer(param).intValue();
                        param = stoken.nextToken();
                        uly = new Integer(param).intValue();
                        param = stoken.nextToken();
                        radius = new Integer(param).intValue();
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException(StringDecoder.decode("")
                                + param);
                    } catch (NoSuchElementException e) {
                        throw new IllegalArgumentException(BeanMap.F(""));
                    }
                    if (specCompIdx != null) {
                        for (int c = 0; c < comps; c++) {
                            if (specCompIdx[c])
                                rois.addElement(new Tile(c, ulx, uly, radius));
                        }
                    } else {
                        for (int c = 0; c < comps; c++)
                            rois.addElement(new Tile(c, ulx, uly, radius));
                    }
                    break;
                // Arbitrary shape: the next token is a file name read as a PNM mask image, which
                // is shared by the Tile built for each selected component.
                case 'A':
                    ++nTiles;
                    PnmImageReader mask = null;
                    String mfname = null;
                    try {
                        mfname = stoken.nextToken();
                    } catch (NoSuchElementException e) {
                        throw new IllegalArgumentException(StringDecoder.decode(""));
                    }
                    try {
                        mask = new PnmImageReader(mfname);
                    } catch (IOException io) {
                        throw new Error(BeanMap.F(""));
                    }
                    if (specCompIdx != null) {
                        for (int c = 0; c < comps; c++) {
                            if (specCompIdx[c])
                                rois.addElement(new Tile(c, mask));
                        }
                    } else {
                        for (int c = 0; c < comps; c++)
                            rois.addElement(new Tile(c, mask));
                    }
                    break;
                // Any other leading character stops parsing, and the message carries the count of
                // regions collected so far.
                default:
                    throw new Error(StringDecoder.decode("") + rois.size());
            }
        }
        return rois;
    }

    public boolean isAligned() {
        return aligned;
    }

    public boolean isRoiEnabled() {
        return roiEnabled;
    }

    /**
     * Returns the source block unchanged when ROI is off or the source has no block. Otherwise it
     * positions the mask block over the sample block and lets the shifter mark region samples with
     * nonzero mask values. startIndex ends up holding the number of samples counted as being in
     * the region.
     */
    public AbstractSettings applyShift(int component, AbstractSettings settings) {
        TileSource maskBlock = shiftBuffer;
        int start = Integer.MAX_VALUE;
        int count = 0;
        settings = source.getTileData(component, settings);
        if (!roiEnabled || settings == null)
            return settings;
        int[] dataInt = (int[]) settings.getValue();
        TileComponentInfo info = (TileComponentInfo) settings.label;
        int width = settings.width;
        int top = settings.top;
        int length = settings.length;
        int index = settings.index;
        // A level at or below startLevel is treated entirely as region, so no per-sample work is
        // done for it.
        boolean lowBitPlanes = (info.level <= startLevel);
        int[] maskData = maskBlock.getData();
        int p0;
        int p1;
        int p2;
        // reuse the mask buffer when it is large enough, clearing it first
        if ((maskData == null) || ((length * index) > maskData.length)) {
            maskData = new int[length * index];
            maskBlock.setData(maskData);
        } else
            for (p0 = (length * index) - 1; p0 >= 0; p0--)
                maskData[p0] = 0;
        // The mask block mirrors the sample block's origin and size, with length as the width and
        // index as the height.
        maskBlock.ulx = width;
        maskBlock.uly = top;
        maskBlock.width = length;
        maskBlock.height = index;
        TileComponentInfo maskInfo = source.transform(currentTile, component);
        int s = roiShifts[currentTile][component];
        // When the shifter reports nothing to mask and the level is above startLevel, depth is
        // cleared and the samples are left untouched.
        if (!shifter.acceptTile(maskBlock, maskInfo, s, component) && !lowBitPlanes) {
            settings.depth = 0;
            return settings;
        }
        settings.depth = settings.left;
        if (lowBitPlanes) {
            // Multiplies zoom by 4^s; for example, s=2 gives a factor of 16. Every sample
            // (length*index) is then counted.
            settings.zoom *= 1 << (s << 1);
            settings.startIndex = (length * index);
            return settings;
        }
        if (aligned) {
            // only count the masked samples; the data itself is left untouched
            start = settings.padding - length;
            p0 = (length * index) - 1;
            // Start of the data pointer for the backward row-major walk, with start used as the
            // gap skipped between rows.
            p1 = settings.count + (settings.padding * (index - 1)) + length - 1;
            p2 = 0;
            for (int hh = index; hh > 0; hh--) {
                for (int ww = length - 1; ww >= 0; ww--, p0--, p1--) {
                    if (maskData[p0] != 0)
                        p2++;
                }
                p1 -= start;
            }
            // Zoom is scaled and all samples counted only if at least one mask value is nonzero.
            if (p2 != 0) {
                settings.zoom *= 1 << (s << 1);
                settings.startIndex = (length * index);
            }
            return settings;
        }
        // masked samples keep their top magnitude bits, the others are shifted down by s
        p0 = ((1 << settings.left) - 1) << (31 - settings.left);
        start = settings.padding - length;
        p1 = (length * index) - 1;
        // Last sample of the block in a buffer with row stride padding and offset count. For
        // example, with count 0, padding 10, length 4 and index 2, the walk covers 13..10,
        // subtracts 6 to reach 3, then covers 3..0.
        p2 = settings.count + (settings.padding * (index - 1)) + length - 1;
        for (int hh = index; hh > 0; hh--) {
            for (int ww = length; ww > 0; ww--, p1--, p2--) {
                int val = dataInt[p2];
                if (maskData[p1] != 0) {
                    // Region samples keep their sign and top bits and are counted.
                    dataInt[p2] = (val & 0x80000000) |
                            (val & p0);
                    count++;
                } else {
                    // Samples outside the region keep their sign, and their magnitude is shifted
                    // down by s.
                    dataInt[p2] = (val & 0x80000000) |
                            ((val & 0x7FFFFFFF) >> s);
                }
            }
            p2 -= start;
        }
        // Adds s to the bit count so later stages account for the shift.
        settings.left += s;
        settings.startIndex = count;
        return settings;
    }

    public TileComponentInfo getBlockInfo(int tile, int component) {
        return source.transform(tile, component);
    }

    public boolean isTileComponentSet(int tile, int component) {
        return source.isTileComponentSet(tile, component);
    }

    public TileProcessor getShifter() {
        return shifter;
    }

    /**
     * After moving the tile, the shifter's flags are reset so the new tile's masks are built
     * fresh.
     */
    public void setTile(int tile, int component) {
        super.setTile(tile, component);
        if (roiEnabled)
            shifter.resetFlags();
    }

    /**
     * When roiEnabled is false, shifter, shiftBuffer and roiShifts stay null and aligned stays
     * false. applyShift returns before touching them in that case.
     */
    public RoiShiftEncoder(ImageWriterBase source, TileProcessor shifter, boolean roiEnabled, int startLevel, boolean aligned, J2KImageWriteParamJava param) {
        super(source);
        this.source = source;
        this.roiEnabled = roiEnabled;
        this.startLevel = startLevel;
        if (roiEnabled) {
            this.shifter = shifter;
            shiftBuffer = new TileSource();
            computeShifts(param);
            this.aligned = aligned;
        }
    }

    public int getLevels() {
        return source.getHeight();
    }

    static {
        lookupTable = new String[][]{
                {BeanMap.F(""), StringDecoder.decode(""), BeanMap.F(""), null},
                {StringDecoder.decode(""), BeanMap.F(""), StringDecoder.decode(""), BeanMap.F("")},
                {StringDecoder.decode(""), BeanMap.F(""), StringDecoder.decode(""), BeanMap.F("")},
                {StringDecoder.decode(""), BeanMap.F(""), StringDecoder.decode(""), BeanMap.F("")}
        };
    }
}
