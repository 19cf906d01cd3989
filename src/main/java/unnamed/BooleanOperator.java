package unnamed;

/**
 * A formula function that folds the boolean values of its arguments (AND, OR): text and empty cells
 * in references are skipped; an error stops the fold.
 */
public abstract class BooleanOperator implements CoordinateSelector {

    public final Pixel select(Pixel[] args, int row, int column) {
        // No arguments at all is an invalid-value error, raised before any folding.
        if (args.length < 1) {
            return ErrorValue.INVALID;
        }
        boolean result;
        try {
            result = calculate(args);
        } catch (EvalException2 e) {
            return e.getErrorType();
        }
        return BooleanValue3.valueOf(result);
    }

    private boolean calculate(Pixel[] args) throws EvalException2 {
        boolean result = getIdentity();
        boolean atLeastOneNonBlank = false;
        for (Pixel arg : args) {
            if (arg instanceof Region) {
                Region area = (Region) arg;
                int height = area.getHeight();
                int width = area.getWidth();
                for (int r = 0; r < height; r++) {
                    for (int c = 0; c < width; c++) {
                        // True treats the cell as coming from a reference; a null result is
                        // skipped.
                        Boolean b = Arithmetic.toBoolean(area.getPixel(r, c), true);
                        if (b != null) {
                            result = apply(result, b);
                            atLeastOneNonBlank = true;
                        }
                    }
                }
                // Areas are done here; the single-value handling below is skipped.
                continue;
            }
            Boolean b;
            if (arg instanceof ComplexValue) {
                b = Arithmetic.toBoolean(((ComplexValue) arg).getValue(), true);
            } else if (arg == PixelConstants.NULL) {
                b = null;
            } else {
                b = Arithmetic.toBoolean(arg, false);
            }
            if (b != null) {
                result = apply(result, b);
                atLeastOneNonBlank = true;
            }
        }
        // Only skipped values, e.g. all blank cells, give an invalid-value error instead of the
        // identity.
        if (!atLeastOneNonBlank) {
            throw EvalException2.invalidValue();
        }
        return result;
    }

    /** The result so far combined with the next value. */
    public abstract boolean apply(boolean cumulative, boolean value);

    /** The result before any value is folded in. */
    public abstract boolean getIdentity();
}
