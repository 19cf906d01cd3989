/*
 * Produces NumberValue results one above a base: the given index when no element is supplied, or a
 * number taken from one previous RasterView or ComplexValue element. Any other element type or
 * tuple size yields ErrorValue.INSTANCE.
 */
package unnamed;

/**
 * Produces a number one greater than the given index, or than the index of the
 * given previous element.
 */
public final class IndexSuccessor implements SuccessorFactory, IndexFactory {

    /**
     * A RasterView contributes getMinY and a ComplexValue getMaxValue; getMaxValue 4 gives 5.
     */
    public Pixel evaluate(int index, int length, Pixel previous) {
        int value;

        if (previous instanceof RasterView)
            value = ((RasterView) previous).getMinY();
        else if (previous instanceof ComplexValue)
            value = ((ComplexValue) previous).getMaxValue();
        else
            return ErrorValue.INSTANCE;

        return new NumberValue(value + 1);
    }

    public Pixel successor(int index, int length) {
        return new NumberValue(index + 1);
    }

    public Pixel evaluate(Pixel[] tuple, int index, int length) {
        switch (tuple.length) {
            case 0:
                return new NumberValue(index + 1);

            case 1:
                return evaluate(index, length, tuple[0]);

            default:
                return ErrorValue.INSTANCE;
        }
    }

}
