package unnamed;

/**
 * A {@link ProportionalLayout} constraint: a fixed size in pixels.
 */
public class FixedConstraint extends Holder<Integer> {
    public FixedConstraint(int size) {
        super(size);
    }

    /**
     * Never null when built through this constructor, which takes an int.
     */
    public int getValue() {
        return value;
    }
}
