/*
 * Abstract strategy that calls AbstractStrategy with two true flags and shares static mean and
 * median coordinate selectors.
 */
package unnamed;

public abstract class StrategyBase  extends AbstractStrategy
{

    public StrategyBase()
    {
        super(true,true);
    }

    public static final CoordinateSelector primaryStrategy = new MeanFunction();
    public static final CoordinateSelector  secondaryStrategy = new MedianFunction();
}
