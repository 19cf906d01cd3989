/*
 * Describes a group of ArgbColor entries by the smallest and largest value of each channel, with
 * the span of each channel and a weighted average color. The constructor scans the list once to
 * set every bound and span. contains() tests a packed ARGB value against those bounds, and
 * averageColor() weights each entry by its tag. Whether alpha counts in these results depends on
 * SampleSet.ignoresAlpha for the options given at construction.
 */
package unnamed;

import com.twelvemonkeys.io.NullInputStream;

import java.util.ArrayList;

public class ColorBounds {
        private final SampleSet options;
        public ThresholdSelector cache;
        public int minTop , minRed , minGreen , minBlue ;
        public int maxTop , maxRed , maxGreen , maxBlue ;
        public final int maxSpan ;
        public final int totalSpan ;
        /**
         * Starts at -1, and cache starts as null. Both are public and are left for outside code to
         * set.
         */
        public int bestIndex ;

        public final int rangeTop , rangeRed , rangeGreen , rangeBlue ;
        public final ArrayList items ;
        
        public String toString() {
            return NullInputStream.l("") + Integer.toHexString(minRed) + jj2000.j2k.aUx.l("") + Integer.toHexString(maxRed)
                    + NullInputStream.l("") + Integer.toHexString(minGreen) + jj2000.j2k.aUx.l("") + Integer.toHexString(maxGreen)
                    + NullInputStream.l("") + Integer.toHexString(minBlue) + jj2000.j2k.aUx.l("") + Integer.toHexString(maxBlue)
                    + NullInputStream.l("") + Integer.toHexString(minTop) + jj2000.j2k.aUx.l("") + Integer.toHexString(maxTop)
                    + NullInputStream.l("") + Integer.toHexString(this.maxSpan) + jj2000.j2k.aUx.l("") +
                                this.totalSpan
                + "";
        }

        /**
         * Sums each channel times the entry's tag and divides by the total tag weight. For
         * example, tags 1 and 3 with red values 10 and 20 give (10+60)/4 = 17.5, which rounds to
         * 18. Alpha is forced to 255 when the options ignore alpha. The channels are shifted as
         * longs and then cast, so an alpha of 255 gives a negative int.
         */
        public int averageColor() {
            long srcA, srcR, srcG, srcB, srcW, srcVal;
            srcA = srcR = srcG = srcB = srcW = 0;
            for (int srcCj = 0; srcCj < this.items.size(); srcCj++) {
                ArgbColor vp = (ArgbColor) this.items.get(srcCj);
                srcW += vp.tag;
                srcA += vp.tag * vp.alpha;
                srcR += vp.tag * vp.red;
                srcG += vp.tag * vp.green;
                srcB += vp.tag * vp.blue;
            }
            srcA = SampleSet.ignoresAlpha(this.options) ? 255 : (int)Math.round((double)srcA/srcW);
            srcR = (int)Math.round((double)srcR/srcW);
            srcG = (int)Math.round((double)srcG/srcW);
            srcB = (int)Math.round((double)srcB/srcW);
            srcVal = (srcA<<24) | (srcR<<16) | (srcG<<8) | srcB;
            return (int) srcVal;
        }
        /**
         * Unpacks the four channels from the packed value, and returns false as soon as any
         * checked channel falls outside its [min, max] range. Both bounds are inclusive.
         */
        public boolean contains(int argb) {
            int cA = (0xff & argb>>24),
                cR = (0xff & argb>>16),
                cG = (0xff & argb>>8),
                cB = (0xff & argb>>0);
            // When alpha is ignored, any alpha value passes and only R, G and B are tested.
            if (!SampleSet.ignoresAlpha(
                    this.options)) if (cA < this.minTop || cA > this.maxTop) return false;
            if (cR < this.minRed || cR > this.maxRed) return false;
            if (cG < this.minGreen || cG > this.maxGreen) return false;
            if (cB < this.minBlue || cB > this.maxBlue) return false;
            return true;
        }
        public ColorBounds(SampleSet options, ArrayList items) throws ByteConversionException {
            this.options = options;
            this.cache = null;
            bestIndex = -1;
            // The bounds start at the extreme int values so that the first entry sets them through
            // min and max.
            minTop = minRed = minGreen = minBlue = Integer.MAX_VALUE;
            maxTop = maxRed = maxGreen = maxBlue = Integer.MIN_VALUE;
            this.items = items;
            // A list with no entries throws here. That way every bound and span below is always
            // taken from at least one real color.
            if (items.size() < 1) throw new ByteConversionException(jj2000.j2k.aUx.l(""));
            int candA, candR, candG, candB;
            for (int sj = 0; sj < items.size(); sj++) {
                ArgbColor cand = (ArgbColor)items.get(sj);
                candA = cand.alpha;
                candR = cand.red;
                candG = cand.green;
                candB = cand.blue;
                minTop = Math.min(minTop, candA);
                maxTop = Math.max(maxTop, candA);
                minRed = Math.min(minRed, candR);
                maxRed = Math.max(maxRed, candR);
                minGreen = Math.min(minGreen, candG);
                maxGreen = Math.max(maxGreen, candG);
                minBlue = Math.min(minBlue, candB);
                maxBlue = Math.max(maxBlue, candB);
            }
            int topSpan = maxTop-minTop;
            rangeTop = topSpan;
            int redSpan = maxRed-minRed;
            rangeRed = redSpan;
            int greenSpan = maxGreen-minGreen;
            rangeGreen = greenSpan;
            int blueSpan = maxBlue-minBlue;
            rangeBlue = blueSpan;
            // this isn't the maximum (or any) distance in the color space but one of the largest A/R/G/B spans
            int innerMax = Math.max(SampleSet.ignoresAlpha(options) ? redSpan : Math.max(topSpan, redSpan), Math.max(greenSpan, blueSpan));
            maxSpan = innerMax;
            // The same spans give a totalSpan of 0+50+10+30 = 90. When alpha is ignored, the alpha
            // span is left out of the sum.
            int innerTotal = (SampleSet.ignoresAlpha(options) ? 0 : topSpan) + redSpan + greenSpan + blueSpan;
            totalSpan = innerTotal;
        }
    }
