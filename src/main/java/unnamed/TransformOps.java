/*
 * Formula function that looks a value up in one region and returns the item at the found index
 * from a second region; the four-argument form always throws.
 */
package unnamed;

public final class TransformOps extends FormulaFunctionBase {

  public Pixel evaluate(final int op, final int feature, final Pixel x, final Pixel y) {
    throw new RuntimeException(ArrayHashUtil.unscramble(""));
  }


  private static ItemProvider createVector(final Region region) {
    final ItemProvider r = LookupSupport.rangeFor(region);
    // A region without a range fails the whole evaluation with an exception.
    if (r != null) {
      return r;
    }
    throw new RuntimeException(ArrayHashUtil.unscramble(""));
  }


  public Pixel evaluate(final int op, final int feature, final Pixel x, final Pixel y, final Pixel z) {
    // Only EvalException2 is turned into a returned error value; the RuntimeExceptions thrown here
    // propagate to the caller.
    try {
      final Pixel lookupValue = Arithmetic.resolve(x, op, feature);
      final Region lookupRegion = LookupSupport.toRegion(y);
      final Region resultRegion = LookupSupport.toRegion(z);
      final ItemProvider lookupVector = createVector(lookupRegion);
      final ItemProvider resultVector = createVector(resultRegion);
      // The result range must be at least as long as the lookup range, so that an index found in
      // the lookup vector can also be read from the result vector.
      if (lookupVector.size() > resultVector.size())
        throw new RuntimeException(MetadataHolder.decode(""));
      final int index = LookupSupport.findIndex(lookupValue, lookupVector, true);

      return resultVector.getItem(index);
    } catch (final EvalException2 e) {
      return e.getErrorType();
    }
  }
}
