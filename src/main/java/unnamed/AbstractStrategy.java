/*
 * Each argument is expanded into numbers in one list, the list is copied to an array, and the
 * subclass's evaluate reduces it. An error value met in any argument, or thrown by evaluate,
 * becomes the call's result. A NaN or infinite result becomes NUM_ERROR. The two flags fixed at
 * construction are the only instance state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A formula function that reduces the numbers of its arguments (and of the cells they refer to) to one
 * number. Text given directly must read as a number; text in referenced cells is skipped; booleans in
 * referenced cells and empty cells count as the constructor says.
 */
public abstract class AbstractStrategy implements CoordinateSelector {

    /** The most arguments a call may pass. */
    private static final int MAX_OPERANDS = 30;

    /**
     * Whether booleans found in cells count; booleans passed directly always count.
     */
    private final boolean referenceBoolCounted;
    /**
     * Whether an empty cell adds 0.0; otherwise it is skipped.
     */
    private final boolean blankCounted;

    protected AbstractStrategy(boolean referenceBoolCounted, boolean blankCounted) {
        this.referenceBoolCounted = referenceBoolCounted;
        this.blankCounted = blankCounted;
    }

    /** Reduces the collected numbers to the result. */
    protected abstract double evaluate(double[] values) throws EvalException2;

    public Pixel select(Pixel[] args, int row, int column) {
        double d;
        try {
            // A call with 31 or more arguments ends at once with the invalid-value error, which is
            // caught below and returned.
            if (args.length > MAX_OPERANDS) {
                throw EvalException2.invalidValue();
            }
            List<Double> numbers = new ArrayList<Double>();
            for (Pixel arg : args) {
                collectValues(arg, numbers);
            }
            double[] values = new double[numbers.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = numbers.get(i);
            }
            d = evaluate(values);
        } catch (EvalException2 e) {
            return e.getErrorType();
        }
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return ErrorValue.NUM_ERROR;
        }
        return new NumberValue(d);
    }

    private void collectValues(Pixel operand, List<Double> numbers) throws EvalException2 {
        if (operand instanceof Region) {
            Region region = (Region) operand;
            // Cells are read row by row, left to right, so an order-sensitive evaluate sees them
            // in that order.
            for (int r = 0; r < region.getHeight(); r++) {
                for (int c = 0; c < region.getWidth(); c++) {
                    collectValue(region.getPixel(r, c), true, numbers);
                }
            }
            return;
        }
        // A referenced single value counts as a cell, so text in it is skipped.
        if (operand instanceof ComplexValue) {
            collectValue(((ComplexValue) operand).getValue(), true, numbers);
            return;
        }
        collectValue(operand, false, numbers);
    }

    private void collectValue(Pixel ve, boolean viaReference, List<Double> numbers) throws EvalException2 {
        if (ve instanceof BooleanValue3) {
            if (!viaReference || referenceBoolCounted) {
                numbers.add(((BooleanValue3) ve).doubleValue());
            }
            return;
        }
        if (ve instanceof NumberResult) {
            numbers.add(((NumberResult) ve).getValue());
            return;
        }
        if (ve instanceof NumericValue2) {
            // Text reached through a reference is ignored, while text given directly must parse or
            // the whole call fails with VALUE_INVALID.
            if (viaReference) {
                return;
            }
            Double d = Arithmetic.parseDouble(((NumericValue2) ve).getStringValue());
            if (d == null) {
                throw new EvalException2(ErrorValue.VALUE_INVALID);
            }
            numbers.add(d);
            return;
        }
        if (ve instanceof ErrorValue) {
            throw new EvalException2((ErrorValue) ve);
        }
        // Example: the arguments 2 and a region holding 3 and a blank give [2, 3, 0] with
        // blankCounted, and [2, 3] without it.
        if (ve == BlankValue.INSTANCE) {
            if (blankCounted) {
                numbers.add(0.0);
            }
            return;
        }
        // Any other kind of value is not caught by select and reaches the caller.
        throw new IllegalArgumentException(String.valueOf(ve));
    }
}
