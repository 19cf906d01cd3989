package unnamed;

/**
 * Marks the data handed to an optimizer (observations, targets, weights).
 */
public interface Vectorial {
}
