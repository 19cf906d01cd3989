/*
 * Takes an array of pixel operands and calls the two-argument evaluate with its two elements,
 * returning ErrorValue.INVALID for any other array length.
 */
package unnamed;

public abstract class BinaryOperator2 implements Evaluable {

    public final Pixel select(Pixel[] pix, int col, int row) {
        if (pix.length != 2) {
            return ErrorValue.INVALID;
        }
        return evaluate(col, row, pix[0], pix[1]);
    }
}
