/*
 * Computes a discrete cosine transform of N+1 samples, where N is a power of two. The samples are
 * folded into an N-point real sequence, a complex FFT is run on it, and the result is unpacked:
 * real parts give the even outputs, and a recurrence over the imaginary parts gives the odd ones.
 * evaluate picks the scale from the transform type and the Normalization, and the function form
 * samples values first.
 */
package unnamed;

import java.io.Serializable;

public class RealFastTransform implements Evaluator4, Serializable {
    private final Normalization normalization;
    public static final long serialVersionUID = 20120212L;

    public double[] transform(double[] f) throws LocalizedArgumentException {

        double[] F = new double[f.length];
        int N = f.length-1;

        // The check is on N, not on the length, so a valid input has 2^k+1 samples. For example, 9
        // samples give N=8.
        if (!CheckedMath.isPowerOfTwo(N))
            throw new LocalizedArgumentException(ErrorMessages.NOT_POWER_OF_TWO, f.length );
        // With two samples the result is just the half-sum and half-difference. For example, [4,
        // 2] gives [3, 1].
        if (N==1) {
            F[0] = 0.5*(f[0]+f[1]);
            F[1] = 0.5*(f[0]-f[1]);
            return F;
        }

        double[] f_bar = new double[N];
        f_bar[0] = 0.5*(f[0]+f[N]);
        f_bar[N/2] = f[N/2];
        // This starts as half the end difference. The loop then adds cosine-weighted differences
        // to it, and it becomes output 1.
        double f_bar_N_2 = 0.5*(f[0]-f[N]);

        for(int l=1; l<N/2; ++l) {
            double cosine = MathUtil.cos(l*Math.PI/N);
            double sine = MathUtil.sin(l*Math.PI/N);
            // Folds the mirrored pair f[l] and f[N-l] into two values, using their half-sum plus
            // or minus sine times their difference. This makes a real sequence the FFT can take
            // directly.
            f_bar[l] = 0.5*(f[l]+f[N-l]) - sine*(f[l]-f[N-l]);
            f_bar[N-l] = 0.5*(f[l]+f[N-l]) + sine*(f[l]-f[N-l]);
            f_bar_N_2 += cosine*(f[l]-f[N-l]);
        }
        
        FastTransformer transformer = new FastTransformer(ModeEnum.DEFAULT);
        ComplexNumber[] fBarFT = transformer.transform(f_bar, TransformType.STANDARD);
        
        F[0] = fBarFT[0].getReal();
        F[1] = f_bar_N_2;
        for(int k=1; k<N/2; ++k) {
            F[2*k] = fBarFT[k].getReal();
            // Each odd output is the previous odd output minus the imaginary part at k, starting
            // from F[1]. For example, with N=4, F[3] = F[1] - Im(fBarFT[1]).
            F[2*k+1] = F[2*k-1] - fBarFT[k].getImaginary();
        }
        // The FFT value at N/2 gives the last output.
        F[N] = fBarFT[N/2].getReal();
        return F;
    }

    public RealFastTransform(Normalization normalization) {
        this.normalization = normalization;
    }

    @Override
    public double[] evaluate(double[] dataBegin, TransformType type) throws LocalizedArgumentException {
        double scalingFactor;
        double[] transformed;
        if (type == TransformType.STANDARD) {
            
            if (normalization == Normalization.ORTHOGONAL) {
                // For example, 9 samples give N=8, and the scale is sqrt(2/8) = 0.5.
                scalingFactor = MathUtil.sqrt(2.0 / (dataBegin.length-1));
                transformed = transform(dataBegin);
                return ComplexArrays.scaleValues(transformed, scalingFactor);
            } else {
                transformed = transform(dataBegin);
                return transformed;
            }
        } else {
            // Any non-STANDARD type scales by 2/N, taking the square root for ORTHOGONAL. For
            // example, 9 samples give 0.25, or 0.5 when ORTHOGONAL.
            scalingFactor =  2.0 /(dataBegin.length -1);
            if (normalization == Normalization.ORTHOGONAL) scalingFactor = MathUtil.sqrt(scalingFactor);
            transformed = transform(dataBegin);
            return ComplexArrays.scaleValues(transformed, scalingFactor);
        }
    }

    @Override
    public double[] evaluate(UnivariateFunction dataBegin, double fieldMin, double fieldMax, int n, TransformType type) throws LocalizedArgumentException {
        // n values of the function are sampled between fieldMin and fieldMax, so n itself must be
        // 2^k+1 to pass the length check.
        double[] buffer = Adapters.sample(dataBegin, fieldMin, fieldMax, n);
        return evaluate(buffer, type);
    }
}
