package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.awt.Point;

/**
 * This class performs the inverse wavelet transform on wavelet transformed
 * tile-components and successively returns code blocks of the resulting sample
 * values.
 *
 * <p>
 * The <code>TileComponentInfo</code> objects that are used to keep track of
 * which code blocks have to be returned also use the code-block size and the
 * precinct partition.
 * </p>
 *
 * @see TileComponentInfo
 */
public class WaveletTileDecoder extends AbstractCodecTable {

    /** The precinct partition specification */
    private TileSpecParser precincts;

    /** The code-block partition specification */
    private CodeBlockSizeSpec codeBlocks;

    /** The wavelet filters specifications */
    private FilterSpecification filters;

    /**
     * The 2 dimensional array with tile-components and their structure
     * information, if they are already created otherwise it will be null if no
     * codeblock was requested from that tile-component yet
     */
    private TileComponentInfo[][] tiles;

    /**
     * The number of code blocks, horizontally and vertically, of the subband
     * from which the last code block was returned
     */
    public Point tilePos;

    /** The upper left of the image area */
    private int originX;

    /** The upper top of the image area */
    private int originY;

    /**
     * This variable indicates if the tranformation is in the normal way (true)
     * or in a float way (false)
     */
    private boolean floatMode;

    /** Buffers for the wavelet transformed tiles */
    private BlockDescriptor[] tileBuffers;

    /**
     * The source of the raster data to be decomposed.
     */
    private CodecContext source;

    /*
     * The subband currently being returned, one for each tile component
     */
    public TileComponentInfo[] currentBlocks;

    /**
     * The column index of the last code block that was returned for the
     * current subband, one for each component
     */
    private int[] curIndex;

    /**
     * The row index of the last code block that was returned for the current
     * subband, one for each component
     */
    private int[] tileIndex;

    /** The number of decomposition levels */
    private jj2000.j2k.NuL decompLevels;

    /**
     * Returns the filter used in the specified tile-component.
     *
     * @param t
     *            The tile number for which to return the filter.
     *
     * @param c
     *            The index of the component, from 0 to C-1.
     *
     * @return The filter for the specified tile-component.
     */
    public int getFilterType(int t, int c) {
        return filters.getFilterLength(t, c);
    }

    /**
     * Recursively compute the code-block dimensions and the number of
     * code-blocks in each subband of the tree rooted at 'sb'. The code-block
     * dimensions are derived from the nominal code-block size and the precinct
     * partition.
     *
     * @param t
     *            The tile in which we are
     *
     * @param c
     *            The index of the component
     *
     * @param sb
     *            The subband to analyze
     */
    private void computeBlockGeometry(int t, int c, Scanline sb) {
        // Nominal code-block dimensions

        int nomCBlkW = codeBlocks.getBlockWidth((byte) 3, t, c);
        int nomCBlkH = codeBlocks.getBlockHeight((byte) 3, t, c);

        // Can the subband be further split
        if (!sb.isNode) {

            // If there is precinct partition get precinct width and height
            // for the subband, otherwise the precinct is as large as the
            // subband (that is 2^(16 bits) = 65535 high and width.
            int ppx = precincts.getLimitX(t, c, sb.resLevel);
            int ppy = precincts.getLimitY(t, c, sb.resLevel);
            if (ppx == 65535 && ppy == 65535) {
                sb.blockWidth = nomCBlkW;
                sb.blockHeight = nomCBlkH;
            } else {
                int bx = jj2000.j2k.util.AuX.l(ppx);
                int by = jj2000.j2k.util.AuX.l(ppy);
                int cbWidth = jj2000.j2k.util.AuX.l(nomCBlkW);
                int cbHeight = jj2000.j2k.util.AuX.l(nomCBlkH);
                switch (sb.resLevel) {
                    case 0:
                        sb.blockWidth = (cbWidth < bx ? 1 << cbWidth
                                : 1 << bx);
                        sb.blockHeight = (cbHeight < by ? 1 << cbHeight
                                : 1 << by);
                        break;
                    default:
                        sb.blockWidth = (cbWidth < bx - 1 ? 1 << cbWidth
                                : 1 << bx - 1);
                        sb.blockHeight = (cbHeight < by - 1 ? 1 << cbHeight
                                : 1 << by - 1);
                        break;
                }
            }

            // Calculate partition origin
            if (sb.numBlocks == null) {
                sb.numBlocks = new Point();
            }

            // If the subband width or height is 0 the code-block partition
            // does not matter
            if (sb.width != 0 && sb.height != 0) {
                // Branch depending on subband type
                int x0 = originX;
                int y0 = originY;

                switch (sb.orientation) {
                    case 0:
                        break;

                    case 1:
                        x0 = 0;
                        break;
                    case 2:
                        y0 = 0;
                        break;
                    case 3:
                        x0 = 0;
                        y0 = 0;
                        break;
                    default:
                        throw new Error(CodedException.unscramble(""));
                }

                if (sb.canvasX - x0 < 0 || sb.canvasY - y0 < 0) {
                    throw new IllegalArgumentException(BaseMethodTable.decode(""));
                }

                int ax0 = sb.canvasX - x0 + sb.blockWidth;
                sb.numBlocks.x = (ax0 + sb.width - 1) / sb.blockWidth - (ax0 / sb.blockWidth - 1);
                int ay0 = sb.canvasY - y0 + sb.blockHeight;
                sb.numBlocks.y = (ay0 + sb.height - 1) / sb.blockHeight - (ay0 / sb.blockHeight - 1);
            } else {
                // The subband is empty
                sb.numBlocks.x = sb.numBlocks.y = 0;
            }
        } else {
            // The subband can be futher split
            // Call this method for each of the four children nodes
            computeBlockGeometry(t, c, sb.getLL());
            computeBlockGeometry(t, c, sb.getHL());
            computeBlockGeometry(t, c, sb.getLH());
            computeBlockGeometry(t, c, sb.getHH());
        }
    }

    /**
     * Returns the next code-block of the current tile component, with its
     * data copied into an array that holds only the code-block samples.
     *
     * @param c
     *            The index of the component for which to get data.
     *
     * @param ccb
     *            If non-null this object will be used to return the new
     *            code-block. If null a new one will be allocated and returned.
     *            If the "data" array of the object is non-null it will be
     *            reused, if possible, to return the data.
     *
     * @return The next code-block in the current tile for component 'c', or
     *         null if all code-blocks for the current tile have been
     *         returned.
     */
    public AbstractSettings copyToRaster(int c, AbstractSettings ccb) {
        Object data = null;

        floatMode = (filters.getFilterLength(currentTile, c) == 3);
        // keep the data array of the given code-block for reuse
        if (ccb != null) {
            data = ccb.getValue();
        }

        ccb = this.nextCodeBlock(c, ccb);

        // If there was no next code-block return null
        if (ccb == null) {
            return null;
        }

        if (floatMode) {
            int[] idata = (int[]) data;

            if (idata == null || idata.length < ccb.length * ccb.index) {
                data = new int[ccb.length * ccb.index];
            }
        } else {
            float[] fdata = (float[]) data;

            if (fdata == null ||
                    fdata.length < ccb.length * ccb.index) {
                data = new float[ccb.length * ccb.index];
            }
        }

        Object tmp = ccb.getValue();
        int width = ccb.length;
        int k = width * (ccb.index - 1);
        int pel = ccb.count + (ccb.index - 1) * ccb.padding;
        // Copy line by line, starting with the last line
        for (; k >= 0; k -= width, pel -= ccb.padding) {
            System.arraycopy(tmp, pel, data, k, width);
        }
        // Set data
        ccb.setValue(data);
        // Update information
        ccb.count = 0;
        ccb.padding = width;
        return ccb;
    }

    /**
     * Applies the inverse discrete wavelet transform to the area of the
     * specified buffer that is described by the given
     * {@link TileComponentInfo}.
     *
     * @param buffer
     *            The buffer with the wavelet transformed data.
     *
     * @param sb
     *            The {@link TileComponentInfo} structure with the necessary data.
     *
     * @param c
     *            The index of the component that is being transformed.
     */
    private void applyInverseWavelet(BlockDescriptor buffer, TileComponentInfo sb, int c) {
        int w,
        h,
        j,
        k; // various
        // loop
        // variables
        int x0, y0; // upper-left coordinates of subband
        int aux; // index of the first sample of the current line

        // If subband size width or height is zero return
        if (sb.width == 0 || sb.height == 0) {
            return;
        }

        x0 = sb.offsetX;
        y0 = sb.offsetY;
        w = sb.width;
        h = sb.height;

        int truew = getTileCompWidth(currentTile, c);
        getTileCompHeight(currentTile, c);

        if (floatMode) {
            // create the temporary buffer
            final int level = Math.max(w, h);
            final int[] tmpData = new int[level];

            int[] idata = ((TileSource) buffer).getData();

            // / vertical synthesis (columns)

            if (sb.canvasY % 2 == 0) {
                for (j = 0; j < w; j++) {
                    k = y0 * truew + x0 + j;
                    aux = k;
                    for (int i = 0; i < h; i++, k += truew) {
                        tmpData[i] = idata[k];
                    }

                    // syn. filt.
                    sb.verticalFilter.encodeBlock(tmpData, 0, h, 1, idata, aux, truew, idata, aux + ((h + 1) >> 1)
                            * truew, truew);
                }
            } else {
                for (j = 0; j < w; j++) {
                    k = y0 * truew + x0 + j;
                    aux = k;
                    for (int i = 0; i < h; i++, k += truew) {
                        tmpData[i] = idata[k];
                    }

                    // syn. filt.
                    sb.verticalFilter.decodeBlock(tmpData, 0, h, 1, idata, aux, truew, idata, aux
                            + ((h >> 1) * truew), truew);
                }
            }

            // / horizontal synthesis (rows)

            if (sb.canvasX % 2 == 0) {
                for (j = 0; j < h; j++) {
                    k = (y0 + j) * truew + x0;
                    aux = k;
                    for (int i = 0; i < w; i++, k++) {
                        tmpData[i] = idata[k];
                    }

                    // syn. filt.
                    sb.horizontalFilter.encodeBlock(tmpData, 0, w, 1, idata, aux, 1, idata, aux + ((w + 1) >> 1), 1);
                }
            } else {
                for (j = 0; j < h; j++) {
                    k = (y0 + j) * truew + x0;
                    aux = k;
                    for (int i = 0; i < w; i++, k++) {
                        tmpData[i] = idata[k];
                    }

                    // syn. filt.
                    sb.horizontalFilter.decodeBlock(tmpData, 0, w, 1, idata,
                            aux, 1, idata, aux + (w >> 1), 1);
                }
            }

        } else {
            // create the temporary buffer
            final int level = Math.max(w, h);
            final float[] tmpData = new float[level];

            float[] fdata = ((FloatTileSource) buffer).getData();

            // / vertical synthesis (columns)

            if (sb.canvasY % 2 == 0) {
                for (j = 0; j < w; j++) {
                    k = y0 * truew + x0 + j;
                    aux = k;
                    for (int i = 0; i < h; i++, k += truew) {
                        tmpData[i] = fdata[k];
                    }

                    // syn. filt.
                    sb.verticalFilter.encodeBlock(tmpData, 0, h, 1, fdata, aux, truew, fdata, aux + ((h + 1) >> 1)
                            * truew, truew);
                }
            } else {
                for (j = 0; j < w; j++) {
                    k = y0 * truew + x0 + j;
                    aux = k;
                    for (int i = 0; i < h; i++, k += truew) {
                        tmpData[i] = fdata[k];
                    }

                    // syn. filt.
                    sb.verticalFilter.decodeBlock(tmpData, 0, h, 1, fdata, aux, truew, fdata, aux
                            + ((h >> 1) * truew), truew);
                }
            }

            // / horizontal synthesis (rows)

            if (sb.canvasX % 2 == 0) {
                for (j = 0; j < h; j++) {
                    k = (y0 + j) * truew + x0;
                    aux = k;
                    for (int i = 0; i < w; i++, k++) {
                        tmpData[i] = fdata[k];
                    }

                    // syn. filt.
                    sb.horizontalFilter.encodeBlock(tmpData, 0, w, 1, fdata, aux, 1, fdata, aux + ((w + 1) >> 1), 1);
                }
            } else {
                for (j = 0; j < h; j++) {
                    k = (y0 + j) * truew + x0;
                    aux = k;
                    for (int i = 0; i < w; i++, k++) {
                        tmpData[i] = fdata[k];
                    }

                    // syn. filt.
                    sb.horizontalFilter.decodeBlock(tmpData, 0, w, 1, fdata, aux, 1, fdata, aux + (w >> 1), 1);
                }
            }
        }
    }

    /**
     * Get the decomposition level for a specified component.
     *
     * @param t
     *            The tile number for which to return the decomposition level.
     *
     * @param c
     *            The index of the component, from 0 to C-1.
     *
     * @return The decomposition level for the specified component.
     */
    public int getDecompLevel(int t, int c) {
        return ((Integer) decompLevels.l_6(t, c)).intValue();
    }

    /**
     * Returns the vertical origin of the image area.
     *
     * @return The vertical origin of the image area.
     */
    public int getOriginY() {
        return originY;
    }

    /**
     * Returns the ROI shift for the specified tile-component, which is always
     * 0 here.
     *
     * @param t
     *            The tile index for which to return the information.
     *
     * @param c
     *            The index of the component for which to return the information.
     *
     * @return Always 0.
     */
    public int getRoiShift(int t, int c) {
        return 0;
    }

    /**
     * Finds the next subband to return code blocks from for the given tile
     * component.
     *
     * @param c
     *            The tile component index
     *
     * @return The next leaf subband still not processed for that tile
     *         component, or null if there is none
     */
    private TileComponentInfo findNextBlock(int c) {
        TileComponentInfo sb = currentBlocks[c];
        int e = 1; // 1: descend into a node, 0: the node is finished

        // assure that there is a root
        if (sb == null) {
            if (!(sb = createBlock(currentTile, c)).isNode) {
                // the root is the only subband (only for decomposition level 0)
                return sb;
            }
        }

        while (sb != null) {
            if (!sb.isNode) {
                switch (sb.childIndex) {
                    case 0:
                        // last child done, go up to the parent
                        sb = (TileComponentInfo) sb.getParent();
                        e = 0;
                        break;
                    case 1:
                        // continue with the LL sibling
                        sb = (TileComponentInfo) sb.getParent().getLL();
                        e = 1;
                        break;
                    case 2:
                        // continue with the HL sibling
                        sb = (TileComponentInfo) sb.getParent().getHL();
                        e = 1;
                        break;
                    case 3:
                        // continue with the LH sibling
                        sb = (TileComponentInfo) sb.getParent().getLH();
                        e = 1;
                        break;
                }
            } else if (sb.isNode) {
                if (e == 1) {
                    // descend to the HH child
                    sb = (TileComponentInfo) sb.getHH();
                } else if (e == 0) {
                    // The node is finished, continue with its next sibling
                    // or go up to its parent
                    switch (sb.childIndex) {
                        case 0:
                            sb = (TileComponentInfo) sb.getParent();
                            e = 0;
                            break;
                        case 1:
                            sb = (TileComponentInfo) sb.getParent().getLL();
                            e = 1;
                            break;
                        case 2:
                            sb = (TileComponentInfo) sb.getParent().getHL();
                            e = 1;
                            break;
                        case 3:
                            sb = (TileComponentInfo) sb.getParent().getLH();
                            e = 1;
                            break;
                    }
                }
            }

            if (sb != null && sb.isNode) {
                // still on a node, keep walking the tree
                continue;
            }
            // we have found an unprocessed subband
            break;
        }
        return sb;
    }

    /**
     * Returns the filter that has been used in the forward wavelet
     * transform, for decoding the given tile-component. The returned
     * array must NOT be modified by the caller.
     *
     * @param t
     *            The tile index.
     *
     * @param c
     *            The index of the component, from 0 to C-1.
     *
     * @return The wavelet filters.
     */
    public ConvolutionFilter[] getFilterBanks(int t, int c) {
        return filters.getPrimaryFilters(t, c);
    }

    /**
     * Advances to the next tile and discards the buffers of the current tile.
     *
     * @see #setTile
     */
    public void nextTile() {
        super.nextTile();

        if (tileBuffers != null) {
            // Wipe all buffers
            for (int i = (tileBuffers.length - 1); i >= 0; i--) {
                tileBuffers[i] = null;
                currentBlocks[i] = null;
            }
        }
    }

    /**
     * Checks if the given tile-component is coded with a reversible or
     * non-reversible filter.
     *
     * @param t
     *            The tile index.
     *
     * @param c
     *            The index of the components from 0 to C-1.
     *
     * @return true if reversible, false otherwise.
     */
    public boolean isTileCoded(int t, int c) {
        return filters.hasReversibleFilters(t, c);
    }

    /**
     * Returns the wavelet filters that must be used to decode the given tile
     * and component. These filters where used in the forward wavelet transform
     * for the given tile-component. The returned array must NOT be modified by
     * the caller.
     *
     * @param t
     *            The index of the tile.
     *
     * @param c
     *            The index of the component
     *
     * @return The wavelet filters.
     */
    public ConvolutionFilter[] getTileFilters(int t, int c) {
        return filters.getSecondaryFilters(t, c);
    }

    /**
     * Returns the subband tree of the given tile-component, creating it with
     * the parameters of the current tile if it does not exist yet.
     */
    public TileComponentInfo createBlock(int t, int c) {
        if (tiles[t][c] == null) {

            tiles[t][c] = new TileComponentInfo(getTileCompWidth(currentTile, c),
                    getTileCompHeight(currentTile, c),
                    getCompULX(c), getCompULY(c),
                    getDecompLevel(t, c),
                    getFilterBanks(t, c),
                    getTileFilters(t, c));
            computeBlockGeometry(t,
                    c, tiles[t][c]);
        }
        return tiles[t][c];
    }

    /**
     * Returns the number of subbands in the specified component in the current
     * tile.
     *
     * @param c
     *            The component index
     *
     * @return Always 2
     */
    public int getSubbandCount(int c) {
        return (2);
    }

    /**
     * Creates a new decoder that gets its data from the specified source and
     * its parameters from the specified <tt>J2KImageWriteParamJava</tt>.
     *
     * @param source
     *            The engine that is responsible for
     *            read the pixel values.
     *
     * @param param
     *            The source from where to read the remaining parameters.
     *
     * @param originX2
     *            The x origin
     * @param originY2
     *            The y origin
     *
     */
    public WaveletTileDecoder(CodecContext source, J2KImageWriteParamJava param, int originX2, int originY2) {
        super(source);

        this.source = source;
        this.originX = this.originX;
        this.originY = this.originY;

        // Get the decomposition levels
        decompLevels =
                (jj2000.j2k.NuL) (Object) param.getDecompositionLevel();

        // Get the filter information
        filters =
                (FilterSpecification) (Object) param.getFilters();

        // Get the code-block size
        codeBlocks =
                (CodeBlockSizeSpec) (Object) param.getCodeBlockSize();

        // Get the precinct partition
        precincts =
                (TileSpecParser) (Object) param.getPrecinctPartition();

        int nc = source.getNumComps();
        int nt = source.getNumTiles();

        // Initialize array for subband trees (one for each component). It should
        // be instantiated when the tile (and the component) are set.

        currentBlocks = new TileComponentInfo[nc];
        tileBuffers = new BlockDescriptor[nc];
        tiles = new TileComponentInfo[nt][nc];

        // initialize the array of indexes
        curIndex = new int[nc];
        tileIndex = new int[nc];
    }

    /**
     * Returns the next code-block decompressed in the current tile component.
     *
     * @param c
     *            The index of the component for which to get data.
     *
     * @param settings
     *            If non-null this object will be used to return the new
     *            code-block. If null a new one will be allocated and returned.
     *
     * @return The next code-block in the current tile for component 'c', or
     *         null if all code-blocks for the current tile have been returned.
     */
    public AbstractSettings nextCodeBlock(int c, AbstractSettings settings) {

        floatMode = (filters.getFilterLength(currentTile, c) == 3);

        if (tileBuffers[c] == null) {
            // Create the buffer for the tile and component
            BlockDescriptor cSrc;
            int w = getTileCompWidth(currentTile, c);
            int h = getTileCompHeight(currentTile, c);

            if (floatMode) {
                tileBuffers[c] = new TileSource(0, 0, w, h);
                cSrc = new TileSource();
            } else {
                tileBuffers[c] = new FloatTileSource(0, 0, w, h);
                cSrc = new FloatTileSource();
            }
            Object data = tileBuffers[c].getData();

            // Initialize variables used in reading
            int ulx = getCompULX(c);
            cSrc.ulx = ulx;
            cSrc.width = w;
            cSrc.height = 1;

            int uly = getCompULY(c);
            int tmp;

            for (tmp = 0; tmp < h; tmp++) {
                // Update y position
                cSrc.uly = uly++;
                cSrc.ulx = ulx;

                // Get next line from the source
                cSrc = source.getInternCompData(cSrc, c);

                // And copy the data from the buffer.
                System.arraycopy(cSrc.getData(), cSrc.offset, data,
                        tmp * w, w);
            }

            // Apply inverse wavelet transform
            applyWaveletRecursive(tileBuffers[c],
                    this.createBlock(currentTile, c), c);

            currentBlocks[c] = findNextBlock(c);
            curIndex[c] = -1;
            tileIndex[c] = 0;
        }

        do {
            // set the components
            tilePos = currentBlocks[c].numBlocks;

            // increase position
            curIndex[c]++;
            if (curIndex[c] == tilePos.x) {
                curIndex[c] = 0;
                tileIndex[c]++;
            }
            // check the component position again
            // if we are not at the end, break the while loop
            if (tileIndex[c] < tilePos.y) {
                int x0 = originX, y0 = originY;
                switch (currentBlocks[c].orientation) {
                    case 0:
                        break;
                    case 1:
                        x0 = 0;
                        break;
                    case 2:
                        y0 = 0;
                        break;
                    case 3:
                        x0 = 0;
                        y0 = 0;
                        break;
                    default:
                        throw new Error(BaseMethodTable.decode(""));
                }
                // set settings if null
                if (settings == null) {
                    // create the code block
                    if (floatMode) {
                        settings = new IntBlockSettings();
                    } else {
                        settings = new FloatBlockSettings();
                    }
                }

                // work values to calculate
                int cb = curIndex[c];
                int cbQ = tileIndex[c];
                TileComponentInfo sb = currentBlocks[c];
                settings.height = cb;
                settings.size = cbQ;
                settings.label = sb;

                int ax0 = sb.canvasX - x0;
                int ay0 = sb.canvasY - y0;

                // Index of the upper left corner of the code-block
                int k = (ax0 + sb.blockWidth) / sb.blockWidth - 1;

                int l = (ay0 + sb.blockHeight) / sb.blockHeight - 1;

                // Upper left corner of this code-block, relative to
                // the subband origin
                if (cb == 0) {
                    // First code-block, so it starts at the subband
                    // origin.
                    settings.width = sb.offsetX;
                } else {
                    // Calculate horizontal offset of current
                    // code-block, relative to subband origin
                    settings.width = (k + cb) * sb.blockWidth
                            - ax0 + sb.offsetX;
                }

                if (cbQ == 0) {
                    // First code-block row, so starts at subband
                    // origin
                    settings.top = sb.offsetY;
                } else {
                    settings.top = (l + cbQ) * sb.blockHeight
                            - ay0 + sb.offsetY;
                }

                // Width of code-block
                if (cb < tilePos.x - 1) {
                    // Not rightmost code-block
                    settings.length = (k + cb + 1) *
                            sb.blockWidth -
                            ax0 +
                            sb.offsetX -
                            settings.width;
                } else {
                    // Rightmost code-block, so special width
                    settings.length = (sb.offsetX + sb.width - settings.width);
                }

                // Height of code-block
                if (cbQ < tilePos.y - 1) {
                    // Not bottom code-blocks
                    settings.index = (l + cbQ + 1) * sb.blockHeight - ay0 +
                            sb.offsetY - settings.top;
                } else {
                    // Bottom code-block, so special height
                    settings.index = (sb.offsetY + sb.height - settings.top);
                }

                settings.zoom = 1.0F;
                settings.count = settings.top * tileBuffers[c].width +
                        settings.width;
                settings.padding = tileBuffers[c].width;
                settings.setValue(tileBuffers[c].getData());

                return settings;
            } else {
                // Exceeded the code-blocks of this subband, so get next subband
                currentBlocks[c] = findNextBlock(c);
                // reset the code-block counter
                curIndex[c] = -1;
                tileIndex[c] = 0;

                // Check again if current subband tree is not exhausted
                if (currentBlocks[c] == null) {
                    // Wipe current tile data
                    tileBuffers[c] = null;
                    // Current subband tree exhausted, no more blocks
                    return null;
                }
            }
        } while (true);
    }

    /**
     * Set the tile from where to return compresed data.
     *
     * @param x
     *            The horizontal tile index from where to get compressed data.
     *
     * @param y
     *            The vertical tile index from where to get compressed data.
     */
    public void setTile(int x, int y) {
        super.setTile(x, y);
        if (tileBuffers != null) {
            // Wipe all buffers
            for (int i = (tileBuffers.length - 1); i >= 0; i--) {
                tileBuffers[i] = null;
                currentBlocks[i] = null;
            }
        }
    }

    /**
     * Returns the horizontal origin of the image area.
     *
     * @return The horizontal origin of the image area.
     */
    public int getOriginX() {
        return originX;
    }

    /**
     * Recursively applies the inverse wavelet transform at every node of the
     * subband tree.
     *
     * @param data
     *            The sample buffer with the image data in the discrete wavelet
     *            transform domain (subbands).
     *
     * @param sb
     *            Tree with the information on the subband structure of this
     *            tile-component.
     *
     * @param c
     *            The index of the component
     */
    private void applyWaveletRecursive(BlockDescriptor data, TileComponentInfo sb, int c) {
        if (!sb.isNode) {
            return;
        }

        // This subband also has sons.
        applyInverseWavelet(data, sb, c);

        applyWaveletRecursive(data, (TileComponentInfo) sb.getHH(), c);
        applyWaveletRecursive(data, (TileComponentInfo) sb.getLH(), c);
        applyWaveletRecursive(data, (TileComponentInfo) sb.getHL(), c);
        applyWaveletRecursive(data, (TileComponentInfo) sb.getLL(), c);
    }

    /**
     * Returns the number of fractional bits that the data has for a component,
     * as reported by the source.
     *
     * @param c
     *            The index of the component
     *
     * @return The number of bits to return
     */
    public int getFixedPointOf(int c) {
        return source.getFixedPoint(c);
    }
}
