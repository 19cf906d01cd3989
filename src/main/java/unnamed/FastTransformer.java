/*
 * Radix-2 fast Fourier transform of real input whose length is a power of two: the input is laid
 * out in bit-reversed order, combined by butterflies over doubling block lengths, then scaled by
 * the chosen normalisation.
 */
package unnamed;

/**
 * The fast Fourier transform (radix 2) of real data whose length is a power of two.
 */
public class FastTransformer {

    private final ModeEnum mode;

    public FastTransformer(ModeEnum mode) {
        this.mode = mode;
    }

    public ComplexNumber[] transform(double[] f, TransformType type) throws LocalizedArgumentException {
        final int n = f.length;
        if (!CheckedMath.isPowerOfTwo(n)) {
            throw new LocalizedArgumentException(ErrorMessages.NOT_POWER_OF_TWO, n);
        }
        final double[] re = new double[n];
        final double[] im = new double[n];
        // bit-reversed order
        for (int i = 0, j = 0; i < n; i++) {
            // j holds the bit reversal of i, and the inner loop steps j on by carrying from its
            // top bit down; for n 8, i 1 lands at 4 and i 3 at 6.
            re[j] = f[i];
            int bit = n >> 1;
            while (bit > 0 && (j & bit) != 0) {
                j ^= bit;
                bit >>= 1;
            }
            j |= bit;
        }
        // STANDARD uses the twiddle factor e^(-2πik/len); any other type uses the positive
        // exponent.
        final double sign = type == TransformType.STANDARD ? -1 : 1;
        for (int len = 2; len <= n; len <<= 1) {
            final double angle = sign * 2 * Math.PI / len;
            for (int start = 0; start < n; start += len) {
                for (int k = 0; k < len / 2; k++) {
                    final double wr = Math.cos(angle * k);
                    final double wi = Math.sin(angle * k);
                    final int a = start + k;
                    final int b = a + len / 2;
                    final double tr = wr * re[b] - wi * im[b];
                    final double ti = wr * im[b] + wi * re[b];
                    // b is written first because both updates need the old value at a.
                    re[b] = re[a] - tr;
                    im[b] = im[a] - ti;
                    re[a] += tr;
                    im[a] += ti;
                }
            }
        }
        // UNITARY scales both directions by 1/sqrt(n), for n 4 by 0.5; otherwise only the inverse
        // divides by n.
        double scale = 1;
        if (mode == ModeEnum.UNITARY) {
            scale = 1 / Math.sqrt(n);
        } else if (type == TransformType.INVERSE) {
            scale = 1.0 / n;
        }
        final ComplexNumber[] result = new ComplexNumber[n];
        for (int i = 0; i < n; i++) {
            result[i] = new ComplexNumber(scale * re[i], scale * im[i]);
        }
        return result;
    }
}
