package unnamed;

/**
 * Whether an optimization looks for the greatest or the least value.
 */
public enum OptimizerType {
    /**
     * Look for the greatest objective value.
     */
    MAXIMIZE,
    /**
     * Look for the least objective value.
     */
    MINIMIZE
}
