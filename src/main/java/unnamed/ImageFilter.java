package unnamed;

/**
 * A one-dimensional wavelet synthesis filter: it rebuilds samples from their
 * low-pass and high-pass parts. The subclasses work on one sample type.
 */
public abstract class ImageFilter {

    /** Rebuilds the samples from the low-pass part, on arrays of the subclass's type */
    public abstract void filterInverseObjects(Object src, int srcX, int srcY, int srcWidth, Object destination, int destX, int destY, int destWidth, Object prevData, int height, int length);

    /** Rebuilds the samples from the high-pass part, on arrays of the subclass's type */
    public abstract void filterObjects(Object src, int srcX, int srcY, int srcWidth, Object destination, int destX, int destY, int destWidth, Object prevData, int height, int length);

    /** Returns the sample type the filter works on (3 for int samples) */
    public abstract int getNumComponents();

    public abstract int getOffset();

    public abstract int getLeftExtent();

    public abstract int getDelta();

    public abstract int getRightExtent();

    public abstract int getShift();

    public abstract int getSpan();

    public abstract int getAnalysisLength();

    public abstract int getSynthesisLength();

    /** Tells whether the filter rebuilds the samples exactly */
    public abstract boolean isReversible();

    public abstract int getStride();

    public abstract boolean isValid(int avgLow, int avgHigh, int deltaCoef);
}
