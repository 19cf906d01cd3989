package unnamed;

/**
 * A formula value that stands for a number.
 */
public interface NumberResult extends Pixel {

    /**
     * Returns the number this formula value stands for.
     */
    double getValue();
}
