/*
 * Implements CDF 9/7 wavelet lifting in floating point. Both lifting methods work on strided
 * arrays (offset plus step), take the signal length as the sum of two sub-band lengths, and treat
 * position 0 as even. A boundary sample with only one neighbour uses a doubled coefficient, which
 * equals mirroring the inner neighbour across the edge. The getters report fixed filter
 * properties. isValidSplit accepts a split only when both components are large enough for the
 * position's parity.
 */
package unnamed;

public class LiftingWavelet97 extends WaveletFilter
{
    /* lifting parameters */
    public static final float ALPHA = -1.5861343F;

    /* lifting parameters */
    public static final float BETA = -0.052980117F;

    /* lifting parameters */
    public static final float GAMMA = 0.8829111F;

    /* lifting parameters */
    public static final float DELTA = 0.44350687F;

    /* scaling parameter */
    public static final float INV_SCALE = 0.8128931F;

    /* scaling parameter */
    public static final float SCALE_K = 1.2301741F;

    public int getAnalysisSupport() {
        return 4;
    }

    public int getDecimation() {
        return 1;
    }

    public int getHighpassLength() {
        return 4;
    }

    public int getLeftSupport() {
        return 3;
    }

    public int getLengthOverhead() {
        return 3;
    }

    public int getLowpassLength() {
        return 3;
    }

    public int getPhaseOffset() {
        return 3;
    }

    public int getRightSupport() {
        return 4;
    }

    public int getSynthesisSupport() {
        return 4;
    }

    public boolean isReversible() {
        return false;
    }

    /**
     * Rebuilds an interleaved signal in destination, with lowpassSub at even positions and
     * highpassSub at odd ones, in four passes. Evens come from rescaled lowpass minus DELTA times
     * the neighbouring highpass. Odds come from rescaled highpass minus GAMMA times the new evens.
     * Then BETA terms go to the evens and ALPHA terms to the odds. Each pass reads what the
     * previous pass wrote into destination, so their order matters.
     */
    public void inverseLift(final float[] lowpassSub, final int lowpassOffset, final int lowpassLength,
                            final int lowpassStep, final float[] highpassSub, final int highpassOffset,
                            final int highpassLength, final int highpassStep, final float[] destination,
                            final int destinationOffset, final int destinationStep) {
        // With length 5 (3 lowpass, 2 highpass), evens 0 and 4 take the edge formulas and even 2
        // the loop, while odds 1 and 3 each have two even neighbours.
        final int length = lowpassLength + highpassLength;
        final int offsetDiff = 2 * destinationStep;
        float secondantPrecedant = 0.0F;
        // A length-1 signal is copied unchanged. Otherwise the first even has a single highpass
        // neighbour, so 0.88701373 (2*DELTA) replaces the two-neighbour sum.
        if (length > 1) {
            destination[destinationOffset] = lowpassSub[lowpassOffset] / 0.8128931F - 0.88701373F * highpassSub[highpassOffset] / 1.2301741F;
        } else {
            destination[destinationOffset] = lowpassSub[lowpassOffset];
        }
        int lowFilterOffset = lowpassOffset + lowpassStep;
        int highFilterOffset = highpassOffset + highpassStep;
        int destinationOffset0 = destinationOffset + offsetDiff;
        // Interior evens: destination index 2k uses highpass entries k-1 and k as its neighbours.
        for (int i = 2; i < length - 1; i += 2) {
            destination[destinationOffset0] = lowpassSub[lowFilterOffset] / 0.8128931F - 0.44350687F * (highpassSub[highFilterOffset - highpassStep] + highpassSub[highFilterOffset]) / 1.2301741F;
            destinationOffset0 += offsetDiff;
            lowFilterOffset += lowpassStep;
            highFilterOffset += highpassStep;
        }

        // An odd length ends on an even sample with only a left neighbour, so this uses 2*DELTA
        // again.
        if (length % 2 == 1 && length > 2) {
            destination[destinationOffset0] = lowpassSub[lowFilterOffset] / 0.8128931F - 0.88701373F * highpassSub[highFilterOffset - highpassStep] / 1.2301741F;
        }
        lowFilterOffset = lowpassOffset;
        highFilterOffset = highpassOffset;
        destinationOffset0 = destinationOffset + destinationStep;
        // Odd samples come from highpass, corrected by the even samples just written on both
        // sides.
        for (int j = 1; j < length - 1; j += 2) {
            destination[destinationOffset0] = highpassSub[highFilterOffset] / 1.2301741F - 0.8829111F * (destination[destinationOffset0 - destinationStep] + destination[destinationOffset0 + destinationStep]);
            destinationOffset0 += offsetDiff;
            highFilterOffset += highpassStep;
            lowFilterOffset += lowpassStep;
        }

        // An even length ends on an odd sample, whose missing right neighbour is mirrored with
        // 1.7658222 (2*GAMMA).
        if (length % 2 == 0) {
            destination[destinationOffset0] = highpassSub[highFilterOffset] / 1.2301741F - 1.7658222F * destination[destinationOffset0 - destinationStep];
        }
        destinationOffset0 = destinationOffset;
        if (length > 1) {
            // Subtracting a negative constant adds it, so this edge even gains 0.105960235 (twice
            // |BETA|) times its only neighbour.
            destination[destinationOffset0] -= -0.105960235F * destination[destinationOffset0 + destinationStep];
        }

        destinationOffset0 = destinationOffset + offsetDiff;
        for (int m = 2; m < length - 1; m += 2) {
            destination[destinationOffset0] -= -0.052980117F * (destination[destinationOffset0 - destinationStep] + destination[destinationOffset0 + destinationStep]);
            destinationOffset0 += offsetDiff;
        }

        if (length % 2 == 1 && length > 2) {
            destination[destinationOffset0] -= -0.105960235F * destination[destinationOffset0 - destinationStep];
        }
        destinationOffset0 = destinationOffset + destinationStep;
        // In the last pass, each odd gains 1.5861343 (|ALPHA|) times the sum of its even
        // neighbours, or 3.1722686 times its single neighbour at an even-length end.
        for (int m = 1; m < length - 1; m += 2) {
            destination[destinationOffset0] -= -1.5861343F * (destination[destinationOffset0 - destinationStep] + destination[destinationOffset0 + destinationStep]);
            destinationOffset0 += offsetDiff;
        }

        if (length % 2 == 0) {
            destination[destinationOffset0] -= -3.1722686F * destination[destinationOffset0 - destinationStep];
        }
    }

    /**
     * An even pos needs xComponent >= 2 and yComponent >= 1, and an odd pos needs both >= 2. For
     * example, (2, 1) passes at pos 4 but fails at pos 3.
     */
    public boolean isValidSplit(final int xComponent, final int yComponent, final int pos)
    {
        if(pos % 2 == 0)
        {
            if(xComponent >= 2 && yComponent >= 1)
                return true;
        } else
        if(xComponent >= 2 && yComponent >= 2)
            return true;
        return false;
    }

    /**
     * Writes an interleaved result into high, with odd positions starting from source and even
     * positions from low. First it rescales the inputs in place, so the caller's source and low
     * arrays change. The first length/2 source samples are multiplied by SCALE_K and low is
     * divided by SCALE_K, or halved when the length is 1. Four passes follow, alternating odd and
     * even positions, and each reads values written by the one before.
     */
    public void forwardLift(final float[] source, int sourceOffset, final int sourceLength, final int sourceStep, final float[] low, final int lowOffset, final int lowLength, final int lowStep, final float[] high, final int highOffset, final int highStep)
    {
        final int length = sourceLength + lowLength;
        final int offsetDiff = 2 * highStep;
        int i = sourceOffset;
        int lowOffset0 = lowOffset;
        if(length != 1)
        {
            int iMax = length >> 1;
            for(int n = 0; n < iMax; n++)
            {
                source[i] /= 0.8128931F;
                low[lowOffset0] /= 1.2301741F;
                i += sourceStep;
                lowOffset0 += lowStep;
            }

            if(length % 2 == 1)
                low[lowOffset0] /= 1.2301741F;
        } else
        {
            low[lowOffset] /= 2.0F;
        }
        i = sourceOffset;
        lowOffset0 = lowOffset;
        int o = highOffset + highStep;

        // Odd positions are the source sample minus DELTA times the two low samples around it. The
        // last odd of an even length has one such sample and uses 2*DELTA.
        for(int j = 1; j < length - 1; j += 2)
        {
            high[o] = source[i] - 0.44350687F * (low[lowOffset0] + low[lowOffset0 + lowStep]);
            o += offsetDiff;
            i += sourceStep;
            lowOffset0 += lowStep;
        }

        if(length % 2 == 0 && length > 1)
        {
            high[o] = source[i] - 0.88701373F * low[lowOffset0];
        }
        // Even positions come from low, corrected by GAMMA times the odd neighbours just written.
        // A length of 1 copies low straight through.
        o = highOffset;
        i = lowOffset;
        if(length > 1)
        {
            high[o] = low[i] - 1.7658222F * high[o + highStep];
        } else
        {
            high[o] = low[i];
        }
        o += offsetDiff;
        i += lowStep;
        for(int j = 2; j < length - 1; j += 2)
        {
            high[o] = low[i] - 0.8829111F * (high[o - highStep] + high[o + highStep]);
            o += offsetDiff;
            i += lowStep;
        }

        if(length % 2 == 1 && length > 1)
        {
            high[o] = low[i] - 1.7658222F * high[o - highStep];
        }
        // Odd positions gain |BETA| times their neighbouring evens, because subtracting the
        // negative constant adds.
        o = highOffset + highStep;
        for(int j = 1; j < length - 1; j += 2)
        {
            high[o] -= -0.052980117F * (high[o - highStep] + high[o + highStep]);
            o += offsetDiff;
        }

        if(length % 2 == 0 && length > 1)
        {
            high[o] -= -0.105960235F * high[o - highStep];
        }
        // Even positions gain |ALPHA| times their neighbouring odds, doubled at an edge with one
        // neighbour.
        o = highOffset;
        if(length > 1)
        {
            high[o] -= -3.1722686F * high[o + highStep];
        }
        o += offsetDiff;
        for(int j = 2; j < length - 1; j += 2)
        {
            high[o] -= -1.5861343F * (high[o - highStep] + high[o + highStep]);
            o += offsetDiff;
        }

        if(length % 2 == 1 && length > 1)
        {
            high[o] -= -3.1722686F * high[o - highStep];
        }
    }

    public String toString()
    {
        return UniqueSet.unscramble("");
    }

    public LiftingWavelet97()
    {
    }

}
