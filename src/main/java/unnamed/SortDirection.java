package unnamed;

/**
 * Whether an optimization looks for the greatest or the least value.
 */
@Deprecated
public enum SortDirection {
    /**
     * Deprecated, so new code shouldn't take this type.
     */
    MAXIMIZE,
    MINIMIZE
}
