/*
 * Static factory for Source pipelines. The core is a VectorEvaluator built from a Source5, two
 * models, a predicate, two ints, a flag and a NodeTransform. When a matrix is given, applyMatrix
 * wraps the result in a ContextBoundPlan, using the matrix that copyMatrix returns.
 * createPipeline, buildWithMatrix and buildFromArrays all route through buildFull. The class also
 * has a static string helper that XORs each character.
 */
package unnamed;

public class FilterFactory {
    public static Source createPipeline(Source5 source, Model model1, Model model2, PairPredicate<QueryResult> predicate, int bandwidth, int window) {
        // Passes a null matrix, false and a null transform, so buildFull returns the bare
        // VectorEvaluator with no matrix wrapper.
        return buildFull(source, model1, model2, null, predicate, bandwidth, window, false, null);
    }

    public static Source wrapWithParams(Source source, Model model) {
        // The identity matrix is sized from model.l_8() before it goes through applyMatrix.
        MatrixType matrix = new IdentityMatrix(model.l_8());
        return applyMatrix(source, matrix);
    }

    public static Source wrapWithMapping(Source source, ConvergenceChecker checker) {
        return new MappedTransform(source, checker);
    }

    public static Source5 createSource(Backing backing, Evaluator2 evaluator) {
        return new BackedSource(backing, evaluator);
    }

    /**
     * An IdentityMatrix input gives a new IdentityMatrix of length l_9(), with each (i,i) entry
     * set to MathUtil.C of the source's entry. Any other matrix gives the I() result of a
     * MatrixInverse built over it.
     */
    private static MatrixType copyMatrix(MatrixType matrix) {
        if (matrix instanceof IdentityMatrix) {
            int length = matrix.l_9();
            MatrixType clone = new IdentityMatrix(length);
            for (int i = 0; i < length; i++)
                clone.l(i, i, MathUtil.C(matrix.l(i, i)));
            return clone;
        } else {
            MatrixInverse pick = new MatrixInverse(matrix);
            return pick.I();
        }
    }

    public static Source buildFromArrays(Backing backing, Evaluator2 evaluator, double[] sampleValues, double[] observedValues, MatrixType matrix, PairPredicate<QueryResult> src, int label, int metric) {
        Source5 source5 = createSource(backing, evaluator);
        RealVector samples = new RealVector(sampleValues, false);
        RealVector observations = new RealVector(observedValues, false);
        // Turns the two double arrays into RealVector models before building, so callers can pass
        // raw samples and observations.
        return buildWithMatrix(source5, samples, observations, matrix, src, label, metric);
    }

    /**
     * Unlike buildFull, this always calls applyMatrix on the pipeline.
     */
    public static Source buildWithMatrix(Source5 source, Model model1, Model model2, MatrixType matrix, PairPredicate<QueryResult> src, int label, int metric) {
        Source pipeline = createPipeline(source, model1, model2, src, label, metric);
        return applyMatrix(pipeline, matrix);
    }

    public static PairPredicate<QueryResult> wrapSampleList(PairPredicate<ImageSpec> specs) {
        return new SampleProvider(specs);
    }

    public static Source applyMatrix(Source source, MatrixType matrix) {
        MatrixType clone = copyMatrix(matrix);
        return new ContextBoundPlan(source, clone);
    }

    public static Source buildFull(Source5 source, Model model1, Model model2, MatrixType matrix, PairPredicate<QueryResult> src, int label, int metric, boolean value, NodeTransform transform) {
        Source pipeline = new VectorEvaluator(source, model1, model2, src, label, metric, value, transform);

        // A null matrix skips the ContextBoundPlan wrapper.
        if (matrix != null) {
            return applyMatrix(pipeline, matrix);
        } else {
            return pipeline;
        }
    }

    /**
     * The private constructor keeps the class static-only.
     */
    private FilterFactory() {
    }

    /**
     * The argument must be a String, or the cast throws ClassCastException. Characters are
     * processed from the last one backward, alternating between two fixed XOR masks.
     */
    public static String decodeString(Object o) {
        Object obj = o;
        String s = (String) obj;
        char[] carr = new char[
                s.length()];
        for (int i = s.length() - 1; i >= 0; ) {
            carr[i] = (char) (s.charAt(i) ^ (3 ^ 5) << 4 ^ 3 << 1);
            i--;
            // For an odd length the loop ends here, so the first character gets the first mask.
            // For length 3, indices 2 and 0 use the first mask and index 1 uses the second.
            if (i < 0) {
                break;
            }
            carr[i] = (char) (s.charAt(i) ^ 5 << 3 ^ 2);
            i--;
        }
        return new String(carr);
    }
}
