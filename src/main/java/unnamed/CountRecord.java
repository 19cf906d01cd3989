/*
 * Holds one int count set by the constructor and read back through getCount.
 */
package unnamed;

/**
 * Count wrapper.
 *
 */
public final class CountRecord extends AbstractPoint {

    private int count;

    public int getCount() {
        return count;
    }

    public CountRecord( final int count ) {
        this.count = count;
    }

}
