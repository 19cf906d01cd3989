package unnamed;

/**
 * The side of a plane a point lies on: in front of it (on the side its normal points to), behind it, or on it.
 */
public enum PlaneSide {

    /**
     * The declaration order fixes ordinal() and the order of values().
     */
    FRONT,

    BACK,

    ON
}
