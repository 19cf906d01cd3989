package unnamed;

/**
 * Two values handed on together.
 */
public interface Tuple2<A, B> {

    /**
     * The first of the two values; getSecond gives the other.
     */
    A getFirst();

    B getSecond();
}
