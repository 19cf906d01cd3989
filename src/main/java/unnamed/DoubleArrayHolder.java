/*
 * Holds a double array; getValues returns the same reference the constructor received, so an edit
 * made through either one shows in both.
 */
package unnamed;

public class DoubleArrayHolder
{
    private final double[] values;

    public double[] getValues()
    {
        return values;
    }

    public DoubleArrayHolder(double[] array)
    {
        this.values = array;
    }
}
