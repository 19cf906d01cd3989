/*
 * Turns formula arguments into plain values and then into Java numbers and booleans.
 * getSingleValue is the entry point, and its five aliases delegate to it. A reference becomes its
 * cell's value, an area is narrowed to the one cell lined up with the evaluated cell, and an error
 * value is thrown as EvalException2. The converters then map blank, boolean, text and number
 * values to double, int or Boolean, and they reject text that isn't a plain number.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Resolves formula arguments to single values and converts them to numbers, booleans and integers.
 */
public final class Arithmetic {

    /**
     * Accepts an optional sign, then digits with an optional point and fraction or a point
     * followed by digits, then an optional exponent. '12', '3.', '.5' and '-1.2e+3' match; 'NaN',
     * 'Infinity', '1f' and hex forms, which Double.valueOf would take, do not.
     */
    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

    private Arithmetic() {
    }

    /**
     * Reduces an argument to one value: a cell reference to its cell's value, an area to the cell
     * in the row or column of the evaluated cell. Errors are thrown.
     */
    public static Pixel getSingleValue(Pixel arg, int row, int column) throws EvalException2 {
        Pixel result;
        if (arg instanceof ComplexValue) {
            result = ((ComplexValue) arg).getValue();
        } else if (arg instanceof Region) {
            result = chooseSingleElement((Region) arg, row, column);
        } else {
            result = arg;
        }
        // Errors are checked after resolving, so an error held in a referenced cell is thrown just
        // like a direct error argument.
        if (result instanceof ErrorValue) {
            throw new EvalException2((ErrorValue) result);
        }
        return result;
    }

    private static Pixel chooseSingleElement(Region area, int row, int column) throws EvalException2 {
        if (area instanceof RegionBase) {
            RegionBase ae = (RegionBase) area;
            // Example: for an area with X 2..5 and a single Y of 7, evaluation at row 4 yields
            // cellAt(4, 7), while evaluation at row 9 gives a value error.
            if (ae.getMinY() == ae.getMaxY()) {
                if (ae.getMinX() == ae.getMaxX()) {
                    return ae.getCell(0, 0);
                }
                if (!ae.containsX(row)) {
                    throw EvalException2.invalidValue();
                }
                return ae.cellAt(row, ae.getMinY());
            }
            // Otherwise the area must be a single X whose Y range contains the column. A block
            // spanning several X and Y values has no implied single cell.
            if (ae.getMinX() != ae.getMaxX() || !ae.containsY(column)) {
                throw EvalException2.invalidValue();
            }
            return ae.cellAt(ae.getMinX(), column);
        }
        // Areas that aren't RegionBase can give a value only when they are exactly one cell.
        if (area.getWidth() == 1 && area.getHeight() == 1) {
            return area.getPixel(0, 0);
        }
        throw EvalException2.invalidValue();
    }

    public static Pixel evaluateArgument(Pixel arg, int row, int column) throws EvalException2 {
        return getSingleValue(arg, row, column);
    }

    public static Pixel evaluateAt(Pixel arg, int row, int column) throws EvalException2 {
        return getSingleValue(arg, row, column);
    }

    public static Pixel readPixel(Pixel arg, int row, int column) throws EvalException2 {
        return getSingleValue(arg, row, column);
    }

    public static Pixel resolve(Pixel arg, int row, int column) throws EvalException2 {
        return getSingleValue(arg, row, column);
    }

    public static Pixel resolveValue(Pixel arg, int row, int column) throws EvalException2 {
        return getSingleValue(arg, row, column);
    }

    /** Parses a number written in plain decimal or exponent form; {@code null} for anything else. */
    public static Double parseDouble(String text) {
        String s = text.trim();
        if (!NUMBER.matcher(s).matches()) {
            return null;
        }
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Double toDouble(String text) {
        return parseDouble(text);
    }

    /** Converts a single value to a number: empty is 0, booleans are 1 or 0, text must hold a number. */
    public static double toDouble(Pixel ev) throws EvalException2 {
        if (ev == BlankValue.INSTANCE) {
            return 0.0;
        }
        if (ev instanceof NumberResult) {
            return ((NumberResult) ev).getValue();
        }
        if (ev instanceof BooleanValue3) {
            return ((BooleanValue3) ev).doubleValue();
        }
        if (ev instanceof NumericValue2) {
            Double d = parseDouble(((NumericValue2) ev).getStringValue());
            if (d == null) {
                throw EvalException2.invalidValue();
            }
            return d;
        }
        if (ev instanceof ErrorValue) {
            throw new EvalException2((ErrorValue) ev);
        }
        // Any other value kind is a programming error rather than a formula error, so it escapes
        // as an unchecked exception.
        throw new RuntimeException("Unexpected arg eval type (" + ev.getClass().getName() + ")");
    }

    public static double asDouble(Pixel ev) throws EvalException2 {
        return toDouble(ev);
    }

    /** Converts a single value to an int, rounding down. */
    public static int toInt(Pixel ev) throws EvalException2 {
        if (ev == BlankValue.INSTANCE) {
            return 0;
        }
        // Math.floor rounds toward negative infinity, so 2.7 gives 2 and -2.5 gives -3. The (int)
        // cast clamps out-of-range values to the int limits and turns NaN into 0.
        return (int) Math.floor(toDouble(ev));
    }

    /**
     * Converts a single value to a boolean; {@code null} for an empty cell, and for text when
     * {@code stringsAreBlanks}.
     */
    public static Boolean toBoolean(Pixel ev, boolean stringsAreBlanks) throws EvalException2 {
        if (ev == null || ev == BlankValue.INSTANCE) {
            return null;
        }
        if (ev instanceof BooleanValue3) {
            return ((BooleanValue3) ev).booleanValue();
        }
        if (ev instanceof NumericValue2) {
            if (stringsAreBlanks) {
                return null;
            }
            String str = ((NumericValue2) ev).getStringValue();
            // Matching is case-insensitive, so "TRUE" and "False" work, but "1" or "yes" raise a
            // value error.
            if (str.equalsIgnoreCase(String.valueOf(true))) {
                return Boolean.TRUE;
            }
            if (str.equalsIgnoreCase(String.valueOf(false))) {
                return Boolean.FALSE;
            }
            throw EvalException2.invalidValue();
        }
        if (ev instanceof NumberResult) {
            double d = ((NumberResult) ev).getValue();
            // NaN has no truth value. Any other number is true unless it is exactly zero, so 0.5
            // and -3 are both true.
            if (Double.isNaN(d)) {
                throw EvalException2.invalidValue();
            }
            return d != 0;
        }
        if (ev instanceof ErrorValue) {
            throw new EvalException2((ErrorValue) ev);
        }
        throw new RuntimeException("Unexpected eval (" + ev.getClass().getName() + ")");
    }
}
