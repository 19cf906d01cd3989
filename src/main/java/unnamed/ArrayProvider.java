package unnamed;

/**
 * Gives the three coefficients of step k of an orthogonal polynomial recurrence.
 */
public interface ArrayProvider {

    /**
     * Each call returns the coefficients of the one step k asked for.
     */
    Category2[] getUnits(int k);
}
