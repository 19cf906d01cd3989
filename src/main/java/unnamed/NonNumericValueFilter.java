package unnamed;

/**
 * Matches every value except <code>NumericValue2</code>s.
 */
public final class NonNumericValueFilter extends NumericOperator {

    /** Returns <code>false</code> for <code>NumericValue2</code>s
      * and <code>true</code> for everything else.
      */
    @Override
    public boolean matches(Pixel pixel) { return !(pixel instanceof NumericValue2); }


}
