package unnamed;

/**
 * A shape of the plane ({@link Polygon2}, {@link QuadTreeNode}).
 */
public interface Geometry {
}
