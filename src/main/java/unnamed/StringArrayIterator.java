/*
 * Iterator over a String array that uses the caller's array directly, treating null as an empty
 * array.
 */
package unnamed;

import java.util.Iterator;

public class StringArrayIterator implements Iterator<String> {

    private int index = 0;
    private String[] items;

    public StringArrayIterator(String[] array) {
        if (array != null) {
            this.items = array;
        } else {
            this.items = new String[0];
        }
    }

    public boolean hasNext() {
        return this.index < this.items.length;
    }

    public String next() {
        if (this.index >= this.items.length) {
            // Reading past the end throws ArrayIndexOutOfBoundsException carrying the index, and
            // the index still moves forward.
            throw new ArrayIndexOutOfBoundsException(this.index++);
        }

        return this.items[this.index++];
    }

    /**
     * Does nothing, so the items never change through this iterator.
     */
    public void remove() {

    }
}
