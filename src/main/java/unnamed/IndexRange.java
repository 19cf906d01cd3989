/*
 * Abstract ComplexValue base that holds two integer bounds, set once in the constructor and read
 * through final getters; nothing enforces any order between them.
 */
package unnamed;

public abstract class IndexRange implements ComplexValue
{
    private final int minValue;
    private final int maxValue;

    public final int getMinValue() {
        return minValue;
    }

    public final int getMaxValue() {
        return maxValue;
    }

    public IndexRange(final int minValue, final int maxValue)
    {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
