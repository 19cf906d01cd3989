package unnamed;

/**
 * A 4x4 matrix of doubles (row-major), as used for the transforms of 3-D space.
 */
public class Matrix4 {

    /**
     * Public and mutable: set writes into these row arrays in place, so holders of a row see every
     * change.
     */
    public double[][] elements;

    /** Builds the identity matrix. */
    public Matrix4() {
        // Java zero-fills a new array, so only the diagonal needs setting.
        elements = new double[4][4];
        elements[0][0] = 1;
        elements[1][1] = 1;
        elements[2][2] = 1;
        elements[3][3] = 1;
    }

    /** Sets the 16 elements, row by row. */
    public Matrix4 set(double a, double b, double c, double d, double e, double f, double g, double h, double i,
            double j, double k, double l, double m, double n, double o, double p) {
        // Arguments go in reading order: a..d fill row 0 and m..p row 3. The method returns this
        // for chaining.
        double[] row = elements[0];
        row[0] = a;
        row[1] = b;
        row[2] = c;
        row[3] = d;
        row = elements[1];
        row[0] = e;
        row[1] = f;
        row[2] = g;
        row[3] = h;
        row = elements[2];
        row[0] = i;
        row[1] = j;
        row[2] = k;
        row[3] = l;
        row = elements[3];
        row[0] = m;
        row[1] = n;
        row[2] = o;
        row[3] = p;
        return this;
    }
}
