package unnamed;

/**
 * A source of binary data read in order ({@link RandomSource2} adds the position).
 */
public interface ReadableSource {
}
