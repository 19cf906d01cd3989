package unnamed;

/**
 * The coordinates of a grid cell, as a key of a map.
 */
public final class CellKey {

    private final int x;
    private final int y;

    public CellKey(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public int hashCode() {
        // Distinct keys can share a hash, e.g. (0,17) and (1,0) both give 17; equals tells them
        // apart.
        return x * 17 + y;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CellKey)) {
            return false;
        }
        CellKey other = (CellKey) obj;
        return x == other.x && y == other.y;
    }
}
