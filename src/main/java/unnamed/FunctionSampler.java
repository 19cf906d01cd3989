/*
 * Samples a vector-valued function at evenly spaced points near a requested position and splits
 * the samples by component. decompose clamps the position between the spec's start and scale,
 * subtracts the offset, evaluates the source once per sample count at the spec's spacing, and
 * builds one DerivativeValue per output component with SamplingSpec.buildValue. apply simply
 * forwards to the source.
 */
package unnamed;

public class FunctionSampler implements Decomposer {
    public final SamplingSpec spec;
    public final Transform3 source;

    public double[] apply(double xVal) throws LocalizedArgumentException {
        return source.apply(xVal);
    }

    public DerivativeValue[] decompose(DerivativeValue position) throws LocalizedArgumentException {
        // The requested derivative order must be below the sample count, otherwise a BoundedRange
        // is thrown.
        if (position.getOrder() >= SamplingSpec.getCount(spec)) {
            throw new BoundedRange(position.getOrder(), SamplingSpec.getCount(spec), false);
        } else {
            // With start 0, scale 10 and offset 1, a position of 12 becomes 10 after the min,
            // stays 10 after the max, and becomes 9; samples then fall at 9, 9 + spacing, and so
            // on.
            double px = MathUtil.min(position.getPosition(), SamplingSpec.getScale(spec));
            px = MathUtil.max(px, SamplingSpec.getStart(spec)) - SamplingSpec.getOffset(spec);
            double[][] values = null;
            for (int i = 0; i < SamplingSpec.getCount(spec); i++) {
                double[] sampled = source.apply(px + i * SamplingSpec.getSpacing(spec));
                if (i == 0) {
                    // The matrix is sized from the first sample, so every later sample is expected
                    // to have the same length.
                    values = new double[sampled.length][SamplingSpec.getCount(spec)];
                }
                for (int j = 0; j < sampled.length; j++) {
                    // Transposes the samples: one row per output component, one column per sample
                    // point.
                    values[j][i] = sampled[j];
                }
            }
            DerivativeValue[] unpacked = new DerivativeValue[values.length];
            for (int i = 0; i < unpacked.length; i++) {
                unpacked[i] = SamplingSpec.buildValue(spec, position, px, values[i]);
            }
            return unpacked;
        }
    }

    public FunctionSampler(SamplingSpec spec, Transform3 source) {
        this.spec = spec;
        this.source = source;
    }
}
