package unnamed;

import java.util.Comparator;

/** Orders the {@link Cursor2} entries of a {@link CodingStyle} by their first value (the drawing group). */
public final class CursorComparator implements Comparator<Cursor2> {

    @Override
    public int compare(Cursor2 a, Cursor2 b) {
        // Integer.compare avoids the overflow that subtracting the two values could give.
        return Integer.compare(a.getFirst(), b.getFirst());
    }
}
