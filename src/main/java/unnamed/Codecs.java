/*
 * Each constant reduces the numbers gathered from formula arguments with its own aggregate. Select
 * collects numbers from every argument and returns the first referenced error it meets. It gives
 * emptyResult when nothing was gathered and one is set. Otherwise it turns a NaN or infinite
 * result into NUM_ERROR and wraps any other result as a NumberValue. Subclasses supply only
 * aggregate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A formula function that reduces all numbers of its arguments to one value: the aggregates
 * chosen by their number in {@link StageDispatcher} (1 average, 4 maximum, 5 minimum, 6 product,
 * 7 standard deviation, 9 sum).
 * Numbers, booleans and numeric text given directly count; inside a reference or region only
 * numbers count. An error value among the arguments is the result.
 */
public abstract class Codecs extends VoteAggregate implements CoordinateSelector {

    /**
     * Average: empty input gives DIV_ZERO before aggregate runs; for 2, 4 and 9, the sum 15 over 3
     * gives 5.
     */
    public static final Codecs FIRST = new Codecs(ErrorValue.DIV_ZERO) {
        public double aggregate(double[] votes) {
            return sum(votes) / votes.length;
        }
    };

    public static final Codecs FOURTH = new Codecs(null) {
        public double aggregate(double[] votes) {
            // This branch is reached for empty input, since no emptyResult is set, and gives 0.
            if (votes.length == 0) {
                return 0;
            }
            // Starting at negative infinity lets an all-negative list work: -3 and -1 give -1.
            double max = Double.NEGATIVE_INFINITY;
            for (double v : votes) {
                max = Math.max(max, v);
            }
            return max;
        }
    };

    public static final Codecs FIFTH = new Codecs(null) {
        public double aggregate(double[] votes) {
            if (votes.length == 0) {
                return 0;
            }
            double min = Double.POSITIVE_INFINITY;
            for (double v : votes) {
                min = Math.min(min, v);
            }
            return min;
        }
    };

    public static final Codecs SIXTH = new Codecs(null) {
        public double aggregate(double[] votes) {
            // An empty product gives 0 here, not 1.
            if (votes.length == 0) {
                return 0;
            }
            double product = 1;
            for (double v : votes) {
                product *= v;
            }
            return product;
        }
    };

    /**
     * Empty input gives DIV_ZERO; otherwise the value comes from Statistics.standardDeviation.
     */
    public static final Codecs SEVENTH = new Codecs(ErrorValue.DIV_ZERO) {
        public double aggregate(double[] votes) {
            return Statistics.standardDeviation(votes);
        }
    };

    public static final Codecs NINTH = new Codecs(null) {
        public double aggregate(double[] votes) {
            return sum(votes);
        }
    };

    /** The result when no number is found, or null to aggregate the empty list. */
    private final ErrorValue emptyResult;

    protected Codecs(ErrorValue emptyResult) {
        this.emptyResult = emptyResult;
    }

    /**
     * Shared by the average and the sum.
     */
    static double sum(double[] values) {
        double sum = 0;
        for (double v : values) {
            sum += v;
        }
        return sum;
    }

    public Pixel select(Pixel[] values, int index0, int index1) {
        List<Double> numbers = new ArrayList<Double>();
        try {
            for (Pixel arg : values) {
                collect(arg, numbers);
            }
        } catch (EvalException2 e) {
            // An error met inside a reference or region stops the scan and becomes the result.
            return e.getErrorType();
        }
        // Only the average and the standard deviation set emptyResult; the others aggregate an
        // empty array.
        if (numbers.isEmpty() && emptyResult != null) {
            return emptyResult;
        }
        double[] array = new double[numbers.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = numbers.get(i);
        }
        double result = aggregate(array);
        // A product or sum that overflows to infinity, for example, becomes NUM_ERROR.
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            return ErrorValue.NUM_ERROR;
        }
        return new NumberValue(result);
    }

    private static void collect(Pixel arg, List<Double> numbers) throws EvalException2 {
        // Region cells are scanned row by row, each as a referenced value.
        if (arg instanceof Region) {
            Region region = (Region) arg;
            for (int r = 0; r < region.getHeight(); r++) {
                for (int c = 0; c < region.getWidth(); c++) {
                    collectReferenced(region.getPixel(r, c), numbers);
                }
            }
        } else if (arg instanceof ComplexValue) {
            collectReferenced(((ComplexValue) arg).getValue(), numbers);
        } else if (arg instanceof NumberResult || arg instanceof BooleanValue3 || arg instanceof NumericValue2
                || arg instanceof ErrorValue) {
            numbers.add(Arithmetic.toDouble(arg));
        }
    }

    private static void collectReferenced(Pixel value, List<Double> numbers) throws EvalException2 {
        // Inside a reference only numbers count; an error aborts collection through
        // EvalException2, which select catches.
        if (value instanceof ErrorValue) {
            throw new EvalException2((ErrorValue) value);
        }
        if (value instanceof NumberResult) {
            numbers.add(((NumberResult) value).getValue());
        }
    }
}
