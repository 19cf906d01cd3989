package unnamed;

/**
 * The measure that decides which cell of a grid a pair of coordinates falls in: the cell nearest to it.
 */
public interface CoordinateMapper extends Binner {
}
