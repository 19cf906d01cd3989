/*
 * Abstract base for entries with a fixed width and height. Subclasses render entries through
 * format(boolean), and format() passes false. A shared ItemComparator is provided for ordering
 * entries.
 */
package unnamed;

import java.util.Comparator;

public abstract class SizedEntry {

    public static final Comparator comparator = new ItemComparator();
    public final int width;
    public final int height;

    public abstract String format(boolean startWindow);

    public String format() {
        return format(false);
    }

    public SizedEntry(int w, int h) {
        this.width = w;
        this.height = h;
    }
}
