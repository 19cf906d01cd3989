/*
 * Holds the matrix, index array, count, lower and upper bounds and scale given at construction,
 * exposing each one through a static getter that takes the instance. Arrays are stored and
 * returned by reference, not copied. A change made through a getter's result is therefore seen by
 * every holder of the same object. All fields are final.
 */
package unnamed;

public class InterpolationData {

    private final double[]   scale;
    private final double[][] matrix;
    private final int        count;
    private final int[]      indexes;
    private final double[]   upper;           
    private final double[]   lower;
    
    public InterpolationData(double[][] matrix, int[] indexes, int count, double[] lower, double[] upper, double[] scale) {
        this.matrix  = matrix;
        this.indexes = indexes;
        this.count   = count;
        this.lower   = lower;
        this.upper   = upper;
        this.scale   = scale;
    }

    public static double[] getScale (InterpolationData instance) {
        return instance.scale;
    }

    public static int[] getIndexes (InterpolationData instance) {
        return instance.indexes;
    }

    public static int getCount (InterpolationData instance) {
        return instance.count;
    }

    public static double[] getLower (InterpolationData instance) {
        return instance.lower;
    }

    public static double[] getUpper (InterpolationData instance) {
        return instance.upper;
    }

    public static double[][] getMatrix (InterpolationData instance) {
        return instance.matrix;
    }

}
