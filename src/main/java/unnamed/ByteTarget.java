package unnamed;

/** The target a {@link Writer} writes its bytes to. */
public interface ByteTarget {
}
