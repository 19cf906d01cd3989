package unnamed;

/** Marks the constructor of {@link ChunkInputStream} that {@link ChunkedInput} opens; it holds nothing. */
public final class StreamAccessTag {
}
