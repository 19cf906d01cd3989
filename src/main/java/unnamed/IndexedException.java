/*
 * Argument exception for a weight at a pair of indices. The two indices and the weight are passed
 * to the INDEXED_WEIGHT message and also kept as fields for callers to read back.
 */
package unnamed;

public class IndexedException extends LocalizedArgumentException {

    private static final long serialVersionUID = -7518495577824189882L;

    private final double weight;

    private final int firstIndex;

    private final int secondIndex;

    public IndexedException(int yi, int xi, double weight) {
        super(ErrorMessages.INDEXED_WEIGHT, yi, xi, weight);
        this.firstIndex = yi;
        this.secondIndex = xi;
        this.weight = weight;
    }

    public double getWeight() {
        return weight;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public int getSecondIndex() {
        return secondIndex;
    }
}
