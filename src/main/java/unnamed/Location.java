package unnamed;

/**
 * Where a point or an angle lies with respect to a region: inside it, outside it, or on its boundary.
 */
public enum Location {

    INSIDE,

    OUTSIDE,

    BOUNDARY
}
