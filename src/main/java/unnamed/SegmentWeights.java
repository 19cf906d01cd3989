package unnamed;

/**
 * The cubic Bernstein weights of a spline segment, under the names the cubic spline reads:
 * w0..w3 are the four basis polynomials, count the number of samples.
 */
public class SegmentWeights extends SplineCoefficients
{
    public final float[] w0;
    public final float[] w1;
    public final float[] w2;
    public final float[] w3;
    public final int count;

    public SegmentWeights( int count )
    {
        super( count );
        // These alias the parent's arrays, so a write through either name changes the same data.
        this.w0 = b0;
        this.w1 = b1;
        this.w2 = b2;
        this.w3 = b3;
        this.count = size;
    }
}
