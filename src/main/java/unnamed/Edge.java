package unnamed;

/**
 * An edge of a mesh between two of its vertices; the faces it borders list it among their edges.
 */
public class Edge {

    public TreeNode3 start;
    public TreeNode3 end;

    /** The squared length of the edge: longer edges sort first. */
    public float getWeight() {
        // The squared length avoids a square root yet orders edges as the length does.
        return start.minus(end).lengthSquared();
    }

    /** The length of the edge. */
    public float getFactor() {
        return start.minus(end).getLength();
    }

    /** The midpoint of the edge. */
    public Engine getPosition() {
        return start.lerp(end, 0.5F);
    }

    /** The vertex at the other end from the given one. */
    public TreeNode3 getOtherNode(TreeNode3 node) {
        // Any node other than start, even one not on the edge, gives start.
        return node == start ? end : start;
    }
}
