package unnamed;

public final class TransformOps extends FunctionBase {

  public Pixel evaluate(final int op, final int feature, final Pixel x, final Pixel y) {
    throw new RuntimeException(ArrayHashUtil.unscramble(""));
  }


  private static LookupVector createVector(final Region region) {
    final LookupVector r = LookupUtil.toVector(region);
    if (r != null) {
      return r;
    }
    throw new RuntimeException(ArrayHashUtil.unscramble(""));
  }


  public Pixel evaluate(final int op, final int feature, final Pixel x, final Pixel y, final Pixel z) {
    try {
      final Pixel lookupValue = Arithmetic.resolve(x, op, feature);
      final Region lookupRegion = LookupUtil.toRegion(y);
      final Region resultRegion = LookupUtil.toRegion(z);
      final LookupVector lookupVector = createVector(lookupRegion);
      final LookupVector resultVector = createVector(resultRegion);
      if (lookupVector.size() > resultVector.size())
        throw new RuntimeException(MetadataHolder.decode(""));
      final int index = LookupUtil.findIndex(lookupValue, lookupVector, true);

      return resultVector.get(index);
    } catch (final EvalException2 e) {
      return e.getErrorType();
    }
  }
}
