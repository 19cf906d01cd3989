/*
 * Precomputes the cubic Bernstein weights so callers can read all four of them at each sample
 * index.
 */
package unnamed;

/**
 * The four cubic Bernstein basis polynomials sampled at size evenly spaced points of [0, 1].
 */
public class SplineCoefficients
{
    public final float[] b0;
    public final float[] b1;
    public final float[] b2;
    public final float[] b3;
    public final int size;

    public SplineCoefficients( int size )
    {
        this.size = size;
        b0 = new float[size];
        b1 = new float[size];
        b2 = new float[size];
        b3 = new float[size];
        // For size 1 the step is 0, so the only sample is t = 0 with weights 1, 0, 0, 0. For size
        // 3, t = 0, 0.5 and 1; at t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125.
        float step = size > 1 ? 1f / ( size - 1 ) : 0f;
        for ( int i = 0; i < size; i++ )
        {
            float t = i * step;
            float u = 1 - t;
            b0[i] = u * u * u;
            b1[i] = 3 * t * u * u;
            b2[i] = 3 * t * t * u;
            b3[i] = t * t * t;
        }
    }
}
