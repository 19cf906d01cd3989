/*
 * Combines two arguments component by component. Each argument is wrapped as a VectorAccess
 * according to its kind, and both must have the same non-zero size. sumDistances then adds the
 * distance function's result at every position where both elements are numbers. An error value in
 * an argument or its elements ends evaluation with that error, and an error in the first argument
 * wins over any in the second. Arguments with no numeric position give NO_DATA, and a non-finite
 * sum gives NOT_FINITE.
 */
package unnamed;

/** Sums a per-component function over the values of two arguments */
public abstract class VectorOperation extends BinaryOperator2 {

    /**
     * sumDistances calls this once per evaluation and reuses the result for every position.
     */
    public abstract BinaryFunction createDistanceFunction();

    private double sumDistances(
            final VectorAccess argA,
            final VectorAccess argB,
            final int size) throws EvalException2 {
        final BinaryFunction distance = createDistanceFunction();

        ErrorValue error1 = null;
        ErrorValue error2 = null;
        boolean valid = false;
        double value = 0;

        // Positions where one element is neither a number nor an error are skipped silently.
        // Example: if the function returns the absolute difference, [1, 2] and [4, 6] sum to 3 + 4
        // = 7.
        for (int j = 0; j < size; j++) {
            final Pixel valueA = argA.elementAt(j);
            final Pixel valueB = argB.elementAt(j);
            if (valueA instanceof ErrorValue && error1 == null) {
                error1 = (ErrorValue) valueA;
            } else if (valueB instanceof ErrorValue && error2 == null) {
                error2 = (ErrorValue) valueB;
            } else if (valueA instanceof NumberValue && valueB instanceof NumberValue) {
                valid = true;
                final NumberValue numA = (NumberValue) valueA;
                final NumberValue numB = (NumberValue) valueB;
                final double v = distance.apply(numA.getValue(), numB.getValue());
                value += v;
            }
        }

        // Errors are raised only after the loop, and an error recorded from the first argument is
        // reported before any from the second.
        if (error1 != null) {
            throw new EvalException2(error1);
        } else if (error2 != null) {
            throw new EvalException2(error2);
        } else if (!valid) {
            throw new EvalException2(ErrorValue.NO_DATA);
        } else {
            return value;
        }
    }

    @Override
    public Pixel evaluate(final int x, final int y, final Pixel c1, final Pixel c2) {
        double value = 0;
        try {
            final VectorAccess argA = convertToVector(c1);
            final VectorAccess argB = convertToVector(c2);

            // Check matching size
            final int size = argA.size();
            // Empty or mismatched sizes return INVALID_SIZE before the distance function is
            // created.
            if (size == 0 || argB.size() != size) {
                return ErrorValue.INVALID_SIZE;
            }

            // Get sum of components
            value = sumDistances(argA, argB, size);
        } catch (final EvalException2 e) {
            return e.getErrorType();
        }

        // Only finite results are valid
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return ErrorValue.NOT_FINITE;
        } else {
            return new NumberValue(value);
        }
    }

    /**
     * Regions and complex values get their own accessors, any other non-error value is wrapped by
     * SingleTable, and an error argument throws at once.
     */
    private static VectorAccess convertToVector(final Pixel arg) throws EvalException2 {
        if (arg instanceof ErrorValue) {
            throw new EvalException2((ErrorValue) arg);
        } else if (arg instanceof Region) {
            return new RegionAccess((Region) arg);
        } else if (arg instanceof ComplexValue) {
            return new ComplexAccess((ComplexValue) arg);
        } else {
            return new SingleTable(arg);
        }
    }
}
