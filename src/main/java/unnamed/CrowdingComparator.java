package unnamed;

import java.util.Comparator;

/**
 * Orders points of the plane by abscissa, then by ordinate, taking coordinates within the hull builder's tolerance as
 * equal.
 */
public class CrowdingComparator implements Comparator<EuclideanVector2> {

    private final Reducer generator;

    public CrowdingComparator(Reducer generator) {
        this.generator = generator;
    }

    public int compare(EuclideanVector2 o1, EuclideanVector2 o2) {
        // Read on each comparison. With a tolerance, "equal" is not transitive, so sorting
        // near-equal points can depend on their order.
        double tolerance = generator.getTolerance();
        int diff = Constants3.compare(o1.getX(), o2.getX(), tolerance);
        if (diff == 0) {
            return Constants3.compare(o1.getY(), o2.getY(), tolerance);
        }
        return diff;
    }
}
