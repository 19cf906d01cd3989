package unnamed;

/**
 * A univariate optimizer run from several starting points, whose results {@link MvOrderComparator} sorts by value.
 */
public interface SortKeyProvider {
}
