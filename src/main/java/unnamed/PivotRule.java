package unnamed;

/**
 * How the simplex solver picks the entering column: DANTZIG takes the most negative entry of the objective row;
 * FIRST_INDEX takes the first negative entry whose column can pivot, which avoids cycling.
 */
public enum PivotRule implements Vectorial {
    /**
     * Picks by the size of the entry, so it can cycle on degenerate problems.
     */
    DANTZIG,
    FIRST_INDEX
}
