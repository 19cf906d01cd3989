/*
 * Holds two ints given to the constructor; each getter returns one of them, and nothing here
 * changes them.
 */
package unnamed;

/**
 * Stores a pair of ints.
 *
 */
public final class PairRecord extends AbstractPoint {

    private int first, second;

    public PairRecord( final int first, final int second ) {
        this.first = first;
        this.second = second;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

}
