/*
 * Base class that holds one int index, set once at construction.
 */
package unnamed;

public class Indexed {
    public final int index;

    public Indexed(final int index) {
        this.index = index;
    }	
}
