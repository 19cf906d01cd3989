/*
 * Builds an integer mask of Tw x Th for each tile index n. A pixel is set to the given value when
 * it is covered by an entry of tiles whose origin equals n, and 0 otherwise. acceptTile hands out
 * rectangular windows of that mask. There are three kinds of entries. Image-backed entries
 * (isSimple) mark each pixel whose PnmImageReader sample differs from -LEVEL_SHIFT. Rectangle
 * entries (isFull) mark a box. All others mark a disc given by a centre and radius. acceptTile
 * builds the mask for tile n the first time it is asked for, records this in tileFlags[n], then
 * copies the window into the caller's data array. When the Scanline is a node, computeMaxima
 * replaces the mask, row by row and then column by column, with maxima over the low- and high-pass
 * filter supports, and recurses into the four children.
 */
package unnamed;

public class TileMaskOperator extends TileProcessor {

    /**
     * One mask per tile index. A mask is reused while it is large enough, otherwise it is
     * reallocated.
     */
    private int[][] tileBuffers;

    private ImageWriterBase imageSource;

    /**
     * Scratch space for per-output maxima of length (maxSize+1)/2. This array and colMaxima are
     * only grown, never shrunk.
     */
    private int[] rowMaxima;

    /**
     * Describes only the mask built by the most recent processTile call, not a particular tile
     * index.
     */
    private boolean hasContent;

    private int[] colMaxima;

    /**
     * Padded copy of one mask row or column, used by computeMaxima. It is reallocated on every
     * processTile call whose Scanline is a node.
     */
    private int[] workBuffer;

    public boolean acceptTile(TileSource src, Scanline q, int value, int n) {

        int dx = src.ulx;
        int dy = src.uly;
        int width = src.width;
        int height = src.height;
        int Tw = q.width;
        int Th = q.height;
        int[] dst = ((int[]) ((BlockDescriptor) src).getData());
        // The mask is built lazily, once per tile index.
        if (!tileFlags[n]) {
            processTile(q, value, n);
            tileFlags[n] = true;
        }
        // When the last mask built is empty, nothing is copied and the caller's buffer is left
        // untouched.
        if (!hasContent) {
            return false;
        }

        int[] Tblock = tileBuffers[n];

        // The copy runs backwards from the window's bottom-right pixel. Example: Tw 8 and a 3x2
        // window at (2,1) give srcOff = 8*2+2+2 = 20 and dstOff = 5. After each row, srcOff moves
        // back a further Tw-width = 5, from 17 to 12, which is the end of the row above.
        int srcOff = Tw * (dy + height - 1) + dx + width - 1;
        int dstOff = width * height - 1;
        int srcIncr = -(Tw - width);
        int i, j;
        for (i = height; i > 0; i--) {
            for (j = width; j > 0; j--) {
                dst[dstOff--] = Tblock[srcOff--];
            }
            srcOff += srcIncr;
        }

        return true;
    }

    public TileMaskOperator(Tile[] tiles, int max, ImageWriterBase src) {
        super(tiles, max);
        tileBuffers = new int[max][];
        this.imageSource = src;
    }

    public void processTile(Scanline q, int value, int n) {
        Tile[] tiles = this.tiles;
        int tx = q.ulx;
        int ty = q.uly;
        int Tw = q.width;
        int Th = q.height;
        int maxSize = Math.max(Tw, Th);
        int[] block;
        // A reused buffer is cleared to 0 over its first Tw*Th entries, so marks left from the
        // previous build cannot remain.
        if (tileBuffers[n] != null
                && tileBuffers[n].length >= Tw * Th) {
            block = tileBuffers[n];
            for (int i = Tw * Th - 1; i >= 0; i--) {
                block[i] = 0;
            }
        } else {
            tileBuffers[n] = new int[Tw * Th];
            block = tileBuffers[n];
        }
        if (colMaxima == null || colMaxima.length < (maxSize + 1) / 2) {
            colMaxima = new int[(maxSize + 1) / 2];
        }
        if (rowMaxima == null || rowMaxima.length < (maxSize + 1) / 2) {
            rowMaxima = new int[(maxSize + 1) / 2];
        }

        // Each branch sets this to true once it marks something. A rectangle sets it as soon as it
        // overlaps the tile.
        hasContent = false;

        // Every entry writes the same value, so the order in which entries are visited does not
        // change the mask.
        for (int k = tiles.length - 1; k >= 0; k--) {
            if (tiles[k].origin != n) {
                continue;
            }
            int trueClass = value;
            if (tiles[k].isSimple) {
                PnmImageReader pgm = tiles[k].token;

                // An image-backed entry must match imageSource's dimensions exactly, otherwise
                // IllegalArgumentException is thrown.
                if (imageSource.getImgWidth() != pgm.getImgWidth()
                        || imageSource.getImgHeight() != pgm.getImgHeight()) {
                    throw new IllegalArgumentException(HeaderReader.decode(""));
                }

                int xR = imageSource.getImgULX();
                int yR = imageSource.getImgULY();

                int wR = xR + imageSource.getImgWidth() - 1;
                int hR = yR + imageSource.getImgHeight() - 1;
                // Entries whose bounding box lies outside the tile are skipped.
                if (xR > tx + Tw
                        || yR > ty + Th
                        || wR < tx
                        || hR < ty) {
                    continue;
                }
                // Coordinates become relative to the tile. When the image starts left of or above
                // the tile, tcx and tcy record how many image columns or rows to skip.
                int xmin = xR - tx;
                int xmax = wR - tx;
                int ymin = yR - ty;
                int ymax = hR - ty;
                int tcx = 0;
                int tcy = 0;
                if (xmin < 0) {
                    tcx = -xmin;
                    xmin = 0;
                }
                if (ymin < 0) {
                    tcy = -ymin;
                    ymin = 0;
                }
                // xmax and ymax become the width and height of the overlap. Example: with Tw 8 and
                // the image spanning x 5..12, xmin is 5 and xmax is 12 > 7, so the width is 8-5 =
                // 3.
                if (xmax > Tw - 1) {
                    xmax = Tw - xmin;
                } else {
                    xmax = xmax - xmin + 1;
                }
                if (ymax > Th - 1) {
                    ymax = Th - ymin;
                } else {
                    ymax = ymax - ymin + 1;
                }

                TileSource pm = new TileSource();
                // A sample equal to -LEVEL_SHIFT counts as uncovered; any other value marks the
                // pixel.
                int decThresh = -PnmImageReader.LEVEL_SHIFT;
                int nBytes = 0;
                pm.ulx = tcx;
                pm.width = xmax;
                pm.height = 1;

                // bk starts at the overlap's bottom-right pixel. Each pass fetches one image row
                // (height 1) at pm.uly, walking upwards.
                int bk = xmin + xmax - 1 + (ymin + ymax - 1) * Tw;
                int xIncr = xmax;
                int xIncr1 = xIncr - Tw;
                for (int j = ymax; j > 0; j--) {
                    pm.uly = tcy + j - 1;

                    pm = (TileSource) pgm.getInternCompData(pm, 0);
                    int[] pgmline = pm.getData();
                    for (int i = xIncr; i > 0; i--) {
                        if (pgmline[i - 1] != decThresh) {
                            block[bk] = trueClass;
                            nBytes++;
                        }
                        bk--;
                    }
                    // xIncr1 is width minus Tw, which is negative or zero. It moves bk from just
                    // left of the row it has filled to the right end of the same span one row up.
                    bk += xIncr1;
                }
                // nBytes counts the marked pixels, so an image that overlaps the tile but has no
                // set samples leaves hasContent unchanged.
                if (nBytes != 0) {
                    hasContent = true;
                }
            } else if (tiles[k].isFull) {
                int xr_i = tiles[k].offset;
                int yr_i = tiles[k].stride;
                int wr_i = tiles[k].limit + xr_i - 1;
                int hr_i = tiles[k].bound + yr_i - 1;
                if (xr_i > tx + Tw
                        || yr_i > ty + Th
                        || wr_i < tx
                        || hr_i < ty) {
                    continue;
                }

                hasContent = true;

                int xmin = xr_i - tx;
                int ymin = yr_i - ty;
                int xmax = wr_i - tx;
                int ymax = hr_i - ty;
                // Same clipping as for images, without source offsets, since every pixel in the
                // box gets the same value.
                xmin = xmin < 0 ? 0 : xmin;
                ymin = ymin < 0 ? 0 : ymin;
                xmax = xmax > Tw - 1 ? Tw - xmin : xmax - xmin + 1;
                ymax = ymax > Th - 1 ? Th - ymin : ymax - ymin + 1;

                int bk = xmin + xmax - 1 + Tw * (ymin + ymax - 1);
                int xIncr = xmax;
                int xIncr1 = xIncr - Tw;
                for (int j = ymax; j > 0; j--) {
                    for (int i = xIncr; i > 0; i--) {
                        block[bk--] = trueClass;
                    }
                    bk += xIncr1;
                }
            } else {

                // tcx and tcy are the centre relative to the tile and tr is the radius. Every tile
                // pixel is tested, with no bounding-box skip.
                int tcx = tiles[k].start - tx;
                int tcy = tiles[k].end - ty;
                int tr = tiles[k].last;
                int bk = Th * Tw - 1;
                for (int j = Th - 1; j >= 0; j--) {
                    for (int i = Tw - 1; i >= 0; i--) {
                        // The test is strictly inside the circle. With a radius of 2 centred at
                        // (0,0), pixel (1,1) gives 2 < 4 and is marked, while (2,0) gives 4 and is
                        // not.
                        if ((i - tcx) * (i - tcx) + (j - tcy) * (j - tcy)
                                < tr * tr) {
                            block[bk] = trueClass;
                            hasContent = true;
                        }
                        bk--;
                    }
                }
            }
        }
        if (q.isNode) {

            Transform trLL = q.getVerticalFilter();
            Transform trLH = q.getHorizontalFilter();
            // The buffer must hold the longest row or column plus the largest combined reach
            // (getEnd+getRows or getIndex+getStride) of the two filters. That way computeMaxima's
            // zero padding fits on both sides.
            int xparLP = trLL.getEnd() + trLL.getRows();
            int yparLP = trLL.getIndex() + trLL.getStride();
            int xparHP = trLH.getEnd() + trLH.getRows();
            int yparHP = trLH.getIndex() + trLH.getStride();
            int maxHP = xparLP > yparLP ? xparLP : yparLP;
            int maxLP = xparHP > yparHP ? xparHP : yparHP;
            workBuffer = new int[maxSize + (maxHP > maxLP ? maxHP : maxLP)];

            // An empty mask needs no spreading.
            if (hasContent) {
                computeMaxima(q, Tw, Th, n);
            }
        }
    }

    @Override
    public String toString() {
        return Messages2.decode("");
    }

    /**
     * Works in place on tileBuffers[n] within the sub-rectangle at offsetX/offsetY of size width x
     * height. It uses colMaxima, rowMaxima and workBuffer, which processTile must have sized
     * first. Leaf subbands return at once.
     */
    private void computeMaxima(Scanline q, int Tw, int Th, int n) {
        int offX = q.offsetX;
        int offY = q.offsetY;
        int wq = q.width;
        int hq = q.height;
        int max = 0;
        int count = 0;
        int[] mask = tileBuffers[n];
        int[] lowMax = colMaxima;
        int[] highMax = rowMaxima;
        int[] buf = workBuffer;
        int bk = 0;
        if (!q.isNode) {
            return;
        }

        // Horizontal pass: spread every mask row over the low- and high-pass filter supports
        Transform filter = q.getHorizontalFilter();
        // getEnd/getRows are taken as the low-pass reach before and after a sample, and
        // getIndex/getStride as the high-pass reach. The support length is reach before plus reach
        // after plus one.
        int lowNeg = filter.getEnd();
        int highNeg = filter.getIndex();
        int lowPos = filter.getRows();
        int highPos = filter.getStride();
        int lowLen = lowNeg + lowPos + 1;
        int highLen = highNeg + highPos + 1;
        // The parity of the start decides which band gets the extra sample when the length is odd.
        // Example: wq 5 at an even ulx gives 3 low outputs (lowLast 2) and 2 high outputs
        // (highLast 1).
        int odd = q.ulx % 2;
        int lowLast;
        int highLast;
        if (q.width % 2 == 0) {
            lowLast = wq / 2 - 1;
            highLast = lowLast;
        } else if (odd == 0) {
            lowLast = (wq + 1) / 2 - 1;
            highLast = wq / 2 - 1;
        } else {
            highLast = (wq + 1) / 2 - 1;
            lowLast = wq / 2 - 1;
        }
        // Zeros are padded on both sides by the larger reach, so a window never reads past the
        // data. The row copy then overwrites the middle.
        int padNeg = lowNeg > highNeg ? lowNeg : highNeg;
        int padPos = lowPos > highPos ? lowPos : highPos;
        for (int i = padNeg - 1; i >= 0; i--) {
            buf[i] = 0;
        }
        for (int i = padNeg + wq - 1 + padPos; i >= wq; i--) {
            buf[i] = 0;
        }
        // lineEnd starts one row below the subband, so the first decrement lands on its last row
        // at column offX+wq-1.
        int lineEnd = (offY + hq) * Tw + offX + wq - 1;
        for (int k = hq - 1; k >= 0; k--) {
            lineEnd -= Tw;
            int src = lineEnd;
            int dst = wq - 1 + padNeg;
            for (int i = wq; i > 0; i--) {
                buf[dst--] = mask[src--];
            }
            // Low output p is the maximum over the window centred on sample 2p+odd. Example:
            // lowNeg=lowPos=2, odd 0, p 1 gives pos = padNeg+4 and a window over samples 0..4.
            int pos = padNeg + odd + 2 * lowLast + lowPos;
            for (int p = lowLast; p >= 0; p--) {
                int t = pos;
                for (int c = lowLen; c > 0; c--) {
                    int v = buf[t--];
                    if (v > max) {
                        max = v;
                    }
                }
                lowMax[p] = max;
                max = 0;
                pos -= 2;
            }
            // High output p is centred on sample 2p+1-odd, so the low and high outputs alternate
            // over the row.
            pos = padNeg - odd + 2 * highLast + 1 + highPos;
            for (int p = highLast; p >= 0; p--) {
                int t = pos;
                for (int c = highLen; c > 0; c--) {
                    int v = buf[t--];
                    if (v > max) {
                        max = v;
                    }
                }
                highMax[p] = max;
                max = 0;
                pos -= 2;
            }
            // high-pass results fill the right half of the row, low-pass the left half
            int out = lineEnd;
            // Overwriting the row in place is safe because the whole row was copied into buf
            // before any output was computed.
            for (int p = highLast; p >= 0; p--) {
                mask[out--] = highMax[p];
            }
            for (int p = lowLast; p >= 0; p--) {
                mask[out--] = lowMax[p];
            }
        }

        // Vertical pass: same spreading applied to every column
        filter = q.getVerticalFilter();
        lowNeg = filter.getEnd();
        highNeg = filter.getIndex();
        lowPos = filter.getRows();
        highPos = filter.getStride();
        lowLen = lowNeg + lowPos + 1;
        highLen = highNeg + highPos + 1;
        odd = q.uly % 2;
        if (q.height % 2 == 0) {
            lowLast = hq / 2 - 1;
            highLast = lowLast;
        } else if (q.uly % 2 == 0) {
            lowLast = (hq + 1) / 2 - 1;
            highLast = hq / 2 - 1;
        } else {
            highLast = (hq + 1) / 2 - 1;
            lowLast = hq / 2 - 1;
        }
        padNeg = lowNeg > highNeg ? lowNeg : highNeg;
        padPos = lowPos > highPos ? lowPos : highPos;
        for (int i = padNeg - 1; i >= 0; i--) {
            buf[i] = 0;
        }
        for (int i = padNeg + hq - 1 + padPos; i >= hq; i--) {
            buf[i] = 0;
        }
        // colEnd starts one column past the subband on its last row. Stepping src by -Tw walks up
        // each column.
        int colEnd = (offY + hq - 1) * Tw + offX + wq;
        for (int k = wq - 1; k >= 0; k--) {
            colEnd--;
            int src = colEnd;
            int dst = hq - 1 + padNeg;
            for (int i = hq; i > 0; i--) {
                buf[dst--] = mask[src];
                src -= Tw;
            }
            int pos = padNeg + odd + 2 * lowLast + lowPos;
            for (int p = lowLast; p >= 0; p--) {
                int t = pos;
                for (int c = lowLen; c > 0; c--) {
                    int v = buf[t--];
                    if (v > max) {
                        max = v;
                    }
                }
                lowMax[p] = max;
                max = 0;
                pos -= 2;
            }
            pos = padNeg - odd + 2 * highLast + 1 + highPos;
            for (int p = highLast; p >= 0; p--) {
                int t = pos;
                for (int c = highLen; c > 0; c--) {
                    int v = buf[t--];
                    if (v > max) {
                        max = v;
                    }
                }
                highMax[p] = max;
                max = 0;
                pos -= 2;
            }
            int out = colEnd;
            for (int p = highLast; p >= 0; p--) {
                mask[out] = highMax[p];
                out -= Tw;
            }
            for (int p = lowLast; p >= 0; p--) {
                mask[out] = lowMax[p];
                out -= Tw;
            }
        }

        // The children share Tw and Th, because their offsets index into the same tile-sized mask.
        // Children that are leaves return immediately.
        if (q.isNode) {
            computeMaxima(q.getLL(), Tw, Th, n);
            computeMaxima(q.getHL(), Tw, Th, n);
            computeMaxima(q.getLH(), Tw, Th, n);
            computeMaxima(q.getHH(), Tw, Th, n);
        }
    }
}
