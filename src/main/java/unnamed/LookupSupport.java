package unnamed;

/**
 * The common steps of the lookup functions: reading the table and index arguments, the rows and vectors of a table,
 * and finding a value in a vector.
 */
public final class LookupSupport {

    private LookupSupport() {
    }

    /** The table argument: an area, or the area of a single cell reference. */
    public static Region toRegion(Pixel arg) throws EvalException2 {
        if (arg instanceof Region) {
            return (Region) arg;
        }
        if (arg instanceof ComplexValue) {
            return ((ComplexValue) arg).toRegion(0, 0, 0, 0);
        }
        // Any other argument, such as a plain number or text, fails as an invalid value.
        throw EvalException2.invalidValue();
    }

    /** The given row of the table, as a vector. */
    public static ItemProvider elementAt(final Region region, final int row) {
        // Cells are read from the region on demand; the vector is as long as the table is wide.
        return new IndexedSequence(region.getWidth()) {
            @Override
            public Pixel createItem(int index) {
                return region.getPixel(row, index);
            }
        };
    }

    /** The values of a table of one row or one column, as a vector; null for any other table. */
    public static ItemProvider rangeFor(Region region) {
        // Only a single row or column is a vector; callers must handle the null.
        if (region.getWidth() == 1 || region.getHeight() == 1) {
            return new RegionAccess(region);
        }
        return null;
    }

    /** The one-based row or column index argument, as a zero-based index. */
    public static int toIndex(Pixel arg, int row, int column) throws EvalException2 {
        int index = Arithmetic.toInt(Arithmetic.getSingleValue(arg, row, column));
        // Zero and negatives fail; an index past the end isn't checked here. For example, 3 gives
        // 2.
        if (index < 1) {
            throw EvalException2.invalidValue();
        }
        return index - 1;
    }

    /** The range-lookup argument: whether an approximate match in sorted values is looked for; empty is false. */
    public static boolean toBoolean(Pixel arg, int row, int column) throws EvalException2 {
        Boolean result = Arithmetic.toBoolean(Arithmetic.getSingleValue(arg, row, column), false);
        // A value that converts to no boolean counts as false.
        return result != null && result;
    }

    /** Compares the looked-up value with the candidates; an empty value is looked up as zero. */
    public static Evaluator evaluatorFor(Pixel value) {
        // A blank lookup value is compared as the number zero.
        if (value == BlankValue.INSTANCE) {
            return new DoubleValue2(NumberValue.ZERO);
        }
        if (value instanceof NumberValue) {
            return new DoubleValue2((NumberValue) value);
        }
        if (value instanceof NumericValue2) {
            return new CaseInsensitiveString((NumericValue2) value);
        }
        if (value instanceof BooleanValue3) {
            return new BoolValue((BooleanValue3) value);
        }
        // Any other value type fails with its class name.
        throw new IllegalArgumentException(value.getClass().getName());
    }

    /**
     * The index of the value in the vector: of an equal value, or with a range lookup of the last value not greater
     * in ascending values (values of another type are passed over). Fails with #N/A when there is none.
     */
    public static int findIndex(Pixel value, ItemProvider vector, boolean rangeLookup) throws EvalException2 {
        Evaluator comparer = evaluatorFor(value);
        int found = -1;
        for (int i = 0; i < vector.getSize(); i++) {
            CompareResult result = comparer.evaluate(vector.getItem(i));
            // An exact lookup returns the first equal item.
            if (!rangeLookup) {
                if (result.isEqual()) {
                    return i;
                }
            } else if (result.isLess()) {
                break;
            } else if (!result.isMismatch()) {
                found = i;
            }
        }
        // No equal item, or a value below every item, gives #N/A.
        if (found < 0) {
            throw new EvalException2(ErrorValue.NA);
        }
        return found;
    }
}
