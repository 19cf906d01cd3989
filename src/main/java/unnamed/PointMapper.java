package unnamed;

/**
 * Maps a point to another point; a point set moves each of its points by it.
 */
public interface PointMapper {

    /**
     * A point set applies this to each of its points in turn.
     */
    Group map(Group point);
}
