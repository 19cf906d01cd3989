/*
 * Statistic that forwards every update and computation to a SquaredStatistic and returns the
 * square root of each result, so a delegate value of 9 is reported as 3. Each constructor passes
 * its arguments to the matching SquaredStatistic constructor. Copies get their own delegate from
 * the delegate's copy method.
 */
package unnamed;

import java.io.Serializable;

public class RealNumber extends AbstractRealValue implements Serializable {
   private static final long serialVersionUID = 5728716329662425188L;
   /**
    * Replaced in every constructor; the copy constructor assigns it through copy.
    */
   private SquaredStatistic delegate = null;

   @Override
   public double getValue() {
      return MathUtil.sqrt(this.delegate.getValue());
   }

   public void setNegative(boolean negative) {
      this.delegate.setNegative(negative);
   }

   @Override
   public RealNumber copy() {
      RealNumber result = new RealNumber();
      // The static copy fills in both the new object's data and its delegate.
      copy(this, result);
      return result;
   }

   public RealNumber() {
      this.delegate = new SquaredStatistic();
   }

   @Override
   public void setValue(double value) {
      this.delegate.setValue(value);
   }

   public boolean isFinite() {
      return this.delegate.isFinite();
   }

   /**
    * Both arguments are checked first, so a null throws NullMatrixException before anything
    * changes.
    */
   public static void copy(RealNumber source, RealNumber dest) throws NullMatrixException {
      MatrixValidator.checkNotNull(source);
      MatrixValidator.checkNotNull(dest);
      dest.setData(source.getData());
      // dest gets the result of the delegate's copy method rather than sharing the source's
      // reference.
      dest.delegate = source.delegate.copy();
   }

   public RealNumber(boolean negative, MomentAccumulator value) {
      this.delegate = new SquaredStatistic(negative, value);
   }

   @Override
   public double evaluate(double[] x) throws LocalizedArgumentException {
      return MathUtil.sqrt(this.delegate.evaluate(x));
   }

   public RealNumber(RealNumber value) throws NullMatrixException {
      copy(value, this);
   }

   public double evaluate(double[] x, double deltaX) throws LocalizedArgumentException {
      return MathUtil.sqrt(this.delegate.evaluate(x, deltaX));
   }

   @Override
   public ArrayStatistic toFunction() {
      // The returned function is a copy, separate from this object's later updates.
      return this.copy();
   }

   @Override
   public double evaluateRange(double[] range, int begin, int length) throws LocalizedArgumentException {
      // Square root of the delegate's result over length elements starting at begin.
      return MathUtil.sqrt(this.delegate.evaluateRange(range, begin, length));
   }

   public double evaluateWithStep(double[] x, double deltaX, int begin, int length) throws LocalizedArgumentException {
      return MathUtil.sqrt(this.delegate.evaluateWithStep(x, deltaX, begin, length));
   }

   public RealNumber(boolean negative) {
      this.delegate = new SquaredStatistic(negative);
   }

   @Override
   public void reset() {
      this.delegate.reset();
   }

   public RealNumber(MomentAccumulator value) {
      this.delegate = new SquaredStatistic(value);
   }

   public long getN() {
      return this.delegate.getN();
   }
}
