/*
 * A deprecated generic predicate that tests two values of type PAIR together with an index.
 */
package unnamed;

@Deprecated public interface PairTest<PAIR> {
    boolean test(int index, PAIR pair1, PAIR pair2);
}
