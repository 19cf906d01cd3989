/*
 * Lookup function. It evaluates the first argument at (j, k) and finds its position in the first
 * element of the region given as the second argument. It then returns the item at that position
 * from the element chosen by the third argument. The fourth argument defaults to TRUE, and any
 * EvalException2 becomes its error value.
 */
package unnamed;

public final class Evaluator3
        extends ArgumentDispatcher {
    private static final Pixel defaultNull = BooleanValue3.TRUE;

    public Pixel evaluate(int j, int k, Pixel arg0, Pixel arg1, Pixel arg2) {
        return this.evaluateWith(j, k, arg0, arg1, arg2, defaultNull);
    }

    /**
     * Indexes at or past the region's height raise accessDenied. Negative indexes are not checked
     * here and go straight to LookupSupport.elementAt.
     */
    private ItemProvider getElement(Region region, int index) throws EvalException2 {
        if (index >= region.getHeight()) {
            throw EvalException2.accessDenied();
        }
        return LookupSupport.elementAt(region, index);
    }

    public Pixel evaluateWith(int j, int k, Pixel arg0, Pixel arg1, Pixel arg2, Pixel arg3) {
        try {
            Pixel caller = Arithmetic.evaluateArgument(arg0, j, k);
            Region caller2 = LookupSupport.toRegion(arg1);
            boolean firstArgIsNull = LookupSupport.toBoolean(arg3, j, k);
            int coordIx = LookupSupport.findIndex(caller, LookupSupport.elementAt(caller2, 0), firstArgIsNull);
            int elementix = LookupSupport.toIndex(arg2, j, k);
            ItemProvider elementValue = this.getElement(caller2, elementix);
            return elementValue.getItem(coordIx);
        } catch (EvalException2 ee) {
            return ee.getErrorType();
        }
    }
}
