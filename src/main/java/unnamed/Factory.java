package unnamed;

/**
 * Factory of matrix types and a filter key.
 *
 */
public interface Factory {

    MatrixType getHigh();

    MatrixType getLow();

    MatrixType getMid();

    QueryKey getFilter();

    MatrixType getRange();
}
