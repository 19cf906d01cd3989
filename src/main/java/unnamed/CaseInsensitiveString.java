/*
 * Holds the string taken from a NumericValue2 and orders it against another NumericValue2 without
 * regard to case, so "abc" and "ABC" compare equal.
 */
package unnamed;

public final class CaseInsensitiveString extends Expression2 {
    private String value;

    @Override
    public CompareResult compareWith(Pixel p) {
        // Any Pixel that is not a NumericValue2 fails here with a ClassCastException.
        NumericValue2 that = (NumericValue2) p;
        return CompareResult.of(value.compareToIgnoreCase(that.getValue()));
    }

    @Override
    public String getValueText() {
        return value;
    }

    public CaseInsensitiveString(NumericValue2 src) {
        super(src);
        value = src.getValue();
    }
}
