package unnamed;

/**
 * Immutable pair of CostNode values whose toString formats left, then right, through a decoded
 * format pattern.
 */
public class Pair3 {
    private final CostNode left;
    private final CostNode right;

    public CostNode getLeft() {
        return left;
    }

    @Override
    public String toString() {
        return String.format(FormatDecoder.decodeXor(""), getLeft(), getRight());
    }

    public Pair3(CostNode left, CostNode right) {
        this.left = left;
        this.right = right;
    }

    public CostNode getRight() {
        return right;
    }
}
