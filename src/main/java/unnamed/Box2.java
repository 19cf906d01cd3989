package unnamed;

/**
 * An axis-aligned box, given by its lowest and its highest corner.
 */
public class Box2 {

    private final Engine min;
    private final Engine max;

    private Box2(Engine min, Engine max) {
        this.min = min;
        this.max = max;
    }

    /** The box spanned by two opposite corners, given in either order. */
    public static Box2 of(Group a, Group b) {
        // Swapped corners give the same box.
        return new Box2(Engine.min(a, b), Engine.max(a, b));
    }

    /** The box spanned by its lowest and highest corners. */
    public static Box2 fromCorners(Group min, Group max) {
        // Same as of: the corners are ordered again, so they need not really be min and max.
        return of(min, max);
    }

    public Engine getMin() {
        return min.copyVector();
    }

    public Engine getMax() {
        return max.copyVector();
    }
}
