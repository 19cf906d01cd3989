package unnamed;

/**
 * A formula value that also reads as a number (a boolean as 1 or 0).
 */
public interface NumericPixel extends Pixel {

    /**
     * The value as a number, with true as 1 and false as 0.
     */
    double doubleValue();
}
