package unnamed;

/**
 * How a discrete cosine transform is scaled: STANDARD scales the inverse by 2 / (n - 1); ORTHOGONAL scales
 * both directions by the square root of that.
 */
public enum Normalization {
    STANDARD,
    ORTHOGONAL
}
