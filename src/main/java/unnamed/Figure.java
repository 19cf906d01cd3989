package unnamed;

/** An entry of the formula evaluation cache as its listener ({@link Painter2}) is told of it; see {@link CacheEntryNode}. */
public interface Figure {
}
