package unnamed;

/**
 * A value taken by a formula during evaluation: a number, text, boolean, error, blank, or a reference to cells.
 */
public interface Pixel {
}
