package unnamed;

/**
 * A one-dimensional wavelet filter done by lifting on float samples: splits a signal into lowpass and highpass
 * subbands and merges them back.
 */
public abstract class WaveletFilter {

    public abstract int getAnalysisSupport();

    public abstract int getSynthesisSupport();

    public abstract boolean isReversible();

    /**
     * Reads sourceLength samples, sourceStep apart; each subband is written from its offset with
     * its own step.
     */
    public abstract void forwardLift(float[] source, int sourceOffset, int sourceLength, int sourceStep, float[] low,
            int lowOffset, int lowLength, int lowStep, float[] high, int highOffset, int highStep);

    /**
     * Merges the two subbands back into destination, the reverse of forwardLift.
     */
    public abstract void inverseLift(float[] lowpassSub, int lowpassOffset, int lowpassLength, int lowpassStep,
            float[] highpassSub, int highpassOffset, int highpassLength, int highpassStep, float[] destination,
            int destinationOffset, int destinationStep);
}
