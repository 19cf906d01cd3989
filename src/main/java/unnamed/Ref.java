package unnamed;

/** An element of a {@link ValuePair}. */
public interface Ref {
}
