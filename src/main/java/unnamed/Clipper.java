package unnamed;

/**
 * Clips polygons to a region.
 */
public interface Clipper {

    /** @return a new polygon: the part of the polygon given inside the region */
    Polygon2 clip(Polygon2 polygon);
}
