package unnamed;

/**
 * How a binding keeps its two ends in step after binding: the target follows the source, or the two follow each
 * other (which a table binding does not support, and falls back from).
 */
public enum Context3 {
    FALLBACK,
    UNSUPPORTED
}
