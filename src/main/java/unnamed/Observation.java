/*
 * Holds an immutable pair of a weight and a value; the constructor takes the weight first.
 */
package unnamed;

/**
 * A value with the weight it carries.
 */
public class Observation {
    private final double weight;
    private final double value;

    public Observation(double weight, double value) {
        this.weight = weight;
        this.value = value;
    }

    public double getWeight() {
        return weight;
    }

    public double getValue() {
        return value;
    }
}
