/*
 * Immutable numeric result holding a double, built either directly or from an integer or decimal
 * item. Its display text is formatted on first request and then reused.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.exif.Rational;

public final class NumberValue implements NumberResult, TextValue {
    public static final NumberValue ZERO = new NumberValue(0.0d);
    private final double value;
    private String formattedText;

    public NumberValue(double value) {
        this.value = value;
    }

    /**
     * Accepts only IntegerItem and DecimalItem; null, or any other item type, fails with
     * IllegalArgumentException, and the message for another type names its class.
     */
    public NumberValue(Item2 wrappedValue) {
        if (wrappedValue == null) {
            throw new IllegalArgumentException(Rational.l(""));
        }
        if (wrappedValue instanceof IntegerItem) {
            this.value = ((IntegerItem) wrappedValue).getValue();
        } else if (wrappedValue instanceof DecimalItem) {
            this.value = ((DecimalItem) wrappedValue).getValue();
        } else {
            throw new IllegalArgumentException(ImageDecoder.unscramble("") + wrappedValue.getClass().getName() + Rational.l(""));
        }
    }

    public double getValue() {
        return this.value;
    }

    public String getFormattedText() {
        // Caching is valid because value never changes after construction.
        if (this.formattedText == null) {
            this.formattedText = DoubleFormatter.format(this.value);
        }
        return this.formattedText;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Goes through getFormattedText, so it uses the cached text.
        StringBuffer sb = new StringBuffer(64);
        sb.append(getClass().getName()).append(ImageDecoder.unscramble(""));
        sb.append(getFormattedText());
        sb.append(Rational.l(""));
        return sb.toString();
    }
}
