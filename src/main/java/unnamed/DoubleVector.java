/*
 * Contract for a mutable vector of doubles, read and written by index or as a whole array.
 */
package unnamed;

public interface DoubleVector {
    double[] getData();

    double valueAt(double v);

    int getDimension();

    void setEntry(int index, double value);

    void setData(double[] data);

    void clear();

    double getEntry(int i);

    void fill(double value);
}
