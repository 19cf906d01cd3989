package unnamed;

/**
 * A matrix whose entries are elements of a field T.
 */
public interface ResultMatrix<T> {
}
