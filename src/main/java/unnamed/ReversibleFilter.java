package unnamed;

/**
 * The reversible 5x3 wavelet analysis filter, by integer lifting. The names of the filter
 * properties are those of {@link Transform}, as {@link Cdf97LiftingFilter} implements them.
 */
public class ReversibleFilter extends ConvolutionFilter {

    /** The low-pass synthesis filter of the 5x3 wavelet. */
    private static final float[] LOW_TAPS = {0.5f, 1f, 0.5f};

    /** The high-pass synthesis filter of the 5x3 wavelet. */
    private static final float[] HIGH_TAPS = {-0.125f, -0.25f, 0.75f, -0.25f, -0.125f};

    /**
     * Splits a line whose first sample has an even canvas position into its low-pass and
     * high-pass parts.
     */
    public void encodeBlock(Object first, int firstOffset, int count, int firstStep,
            Object second, int secondOffset, int secondStep, Object third, int thirdOffset, int thirdStep) {
        int[] in = (int[]) first;
        int[] low = (int[]) second;
        int[] high = (int[]) third;
        int inStep2 = 2 * firstStep;
        int i;
        int ik = firstOffset + firstStep;
        int lk = secondOffset;
        int hk = thirdOffset;

        // Predict: the high-pass outputs from the odd samples
        for (i = 1; i < count - 1; i += 2) {
            high[hk] = in[ik] - ((in[ik - firstStep] + in[ik + firstStep]) >> 1);
            ik += inStep2;
            hk += thirdStep;
        }
        if (count % 2 == 0) {
            // symmetric extension at the end
            high[hk] = in[ik] - in[ik - firstStep];
        }

        // Update: the low-pass outputs from the even samples
        ik = firstOffset;
        hk = thirdOffset;
        if (count > 1) {
            low[lk] = in[ik] + ((high[hk] + 1) >> 1);
        } else {
            low[lk] = in[ik];
        }
        ik += inStep2;
        lk += secondStep;
        hk += thirdStep;
        for (i = 2; i < count - 1; i += 2) {
            low[lk] = in[ik] + ((high[hk - thirdStep] + high[hk] + 2) >> 2);
            ik += inStep2;
            lk += secondStep;
            hk += thirdStep;
        }
        if (count % 2 == 1 && count > 2) {
            low[lk] = in[ik] + ((2 * high[hk - thirdStep] + 2) >> 2);
        }
    }

    /**
     * Splits a line whose first sample has an odd canvas position into its low-pass and
     * high-pass parts.
     */
    public void decodeBlock(Object first, int firstOffset, int count, int firstStep,
            Object second, int secondOffset, int secondStep, Object third, int thirdOffset, int thirdStep) {
        int[] in = (int[]) first;
        int[] low = (int[]) second;
        int[] high = (int[]) third;
        int inStep2 = 2 * firstStep;
        int i;
        int ik = firstOffset;
        int lk = secondOffset;
        int hk = thirdOffset;

        // Predict: the high-pass outputs from the even samples
        if (count > 1) {
            high[hk] = in[ik] - in[ik + firstStep];
        } else {
            high[hk] = in[ik] << 1;
        }
        ik += inStep2;
        hk += thirdStep;
        for (i = 2; i < count - 1; i += 2) {
            high[hk] = in[ik] - ((in[ik - firstStep] + in[ik + firstStep]) >> 1);
            ik += inStep2;
            hk += thirdStep;
        }
        if (count % 2 == 1 && count > 1) {
            high[hk] = in[ik] - in[ik - firstStep];
        }

        // Update: the low-pass outputs from the odd samples
        ik = firstOffset + firstStep;
        hk = thirdOffset;
        for (i = 1; i < count - 1; i += 2) {
            low[lk] = in[ik] + ((high[hk] + high[hk + thirdStep] + 2) >> 2);
            ik += inStep2;
            lk += secondStep;
            hk += thirdStep;
        }
        if (count > 1 && count % 2 == 0) {
            low[lk] = in[ik] + ((2 * high[hk] + 2) >> 2);
        }
    }

    /** The type of the filter: 1, the 5x3 wavelet (0 is the 9x7). */
    public int getBlockSize() {
        return 1;
    }

    public float[] getAnalysisKernel() {
        return HIGH_TAPS;
    }

    public float[] getSynthesisKernel() {
        return LOW_TAPS;
    }

    /** Positive support of the low-pass synthesis filter. */
    public int getRows() {
        return 1;
    }

    /** Negative support of the low-pass analysis filter. */
    public int getColumns() {
        return 2;
    }

    /** The type of the data: 3, int samples. */
    public int getDepth() {
        return 3;
    }

    /** The filter is reversible. */
    public boolean isEnabled() {
        return true;
    }

    /** Positive support of the low-pass analysis filter. */
    public int getOffset() {
        return 2;
    }

    /** Negative support of the high-pass analysis filter. */
    public int getStart() {
        return 1;
    }

    /** Negative support of the low-pass synthesis filter. */
    public int getEnd() {
        return 1;
    }

    /** Positive support of the high-pass analysis filter. */
    public int getStep() {
        return 1;
    }

    /** Positive support of the high-pass synthesis filter. */
    public int getStride() {
        return 2;
    }

    /**
     * Tells whether the given overlaps on both sides are large enough for a line of the given
     * length to be transformed as in the full transform.
     */
    public boolean isValid(int tailOverlap, int headOverlap, int length) {
        if (length % 2 == 0) {
            return tailOverlap >= 2 && headOverlap >= 1;
        }
        return tailOverlap >= 2 && headOverlap >= 2;
    }

    /** Negative support of the high-pass synthesis filter. */
    public int getIndex() {
        return 2;
    }

    /** The implementation: 0, integer lifting. */
    public int getSize() {
        return 0;
    }

    public boolean equals(Object o) {
        return o == this || o instanceof ReversibleFilter;
    }

    public int hashCode() {
        return ReversibleFilter.class.hashCode();
    }
}
