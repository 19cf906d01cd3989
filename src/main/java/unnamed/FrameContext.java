package unnamed;

/**
 * The header information a {@link FrameInfo} record belongs to. Each record keeps the one it was
 * read for.
 */
public interface FrameContext {
}
