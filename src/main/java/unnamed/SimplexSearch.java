package unnamed;

/**
 * The goal of a simplex search (least or greatest value), which its point comparator ranks the points by.
 */
public class SimplexSearch {

    private final OptimizerType optimizerType;

    public SimplexSearch(OptimizerType optimizerType) {
        // Stored as given; nothing here checks for null.
        this.optimizerType = optimizerType;
    }

    public OptimizerType getOptimizerType() {
        return optimizerType;
    }
}
