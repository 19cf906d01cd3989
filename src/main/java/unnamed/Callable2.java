package unnamed;

/**
 * A formula function of four arguments.
 */
public interface Callable2 {

    /**
     * The arguments come in call order, arg0 to arg3.
     */
    Pixel evaluateWith(int row, int column, Pixel arg0, Pixel arg1, Pixel arg2, Pixel arg3);
}
