/*
 * Adapts the array form of evaluate to a one-argument form, passing exactly one argument through
 * and returning ARGUMENT_ERROR for any other count.
 */
package unnamed;

public abstract class UnaryOperatorBase implements IndexFactory {
    @Override
    public final Pixel evaluate(final Pixel[] array, final int b, final int n) {
        if (array.length != 1) {
            return ErrorValue.ARGUMENT_ERROR;
        }
        return this.evaluate(b, n, array[0]);
    }
}
