/*
 * Deprecated interface exposing a PairTest of pairs, a size and a capacity.
 */
package unnamed;

@Deprecated
public interface PairSource<PAIR> {

    PairTest<PAIR> getPairs();

    int size();

    int capacity();

}
