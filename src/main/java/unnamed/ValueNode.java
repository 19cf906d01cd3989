package unnamed;

import java.io.Serializable;

/**
 * Maps one set of equations (primary or secondary) onto its slice of the complete state vector of an expandable
 * differential system.
 */
public class ValueNode implements Serializable {

    private static final long serialVersionUID = 20110925L;

    private final int firstIndex;

    private final int dimension;

    /**
     * E.g. firstIndex 3 and dimension 2 cover complete[3] and complete[4].
     */
    public ValueNode(int firstIndex, int dimension) {
        this.firstIndex = firstIndex;
        this.dimension = dimension;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public int getDimension() {
        return dimension;
    }

    /** Copies this set's slice of the complete vector into the equation data. */
    public void map(double[] complete, double[] equationData) {
        // complete must hold firstIndex + dimension values and equationData at least dimension, or
        // arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(complete, firstIndex, equationData, 0, dimension);
    }

    /** Stores the equation data into this set's slice of the complete vector. */
    public void store(double[] equationData, double[] complete) {
        // Same bounds as map; values outside the slice are left untouched.
        System.arraycopy(equationData, 0, complete, firstIndex, dimension);
    }
}
