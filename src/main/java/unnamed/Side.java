package unnamed;

/**
 * The side of a hyperplane that a part of space (a sub-hyperplane, a point) lies on: the plus side, the minus side,
 * both sides (it crosses the hyperplane), or on the hyperplane itself.
 */
public enum Side {

    PLUS,

    MINUS,

    /**
     * For a part that crosses the hyperplane, lying partly on each side.
     */
    BOTH,

    /**
     * For a part lying in the hyperplane itself.
     */
    ON
}
