/*
 * Controls step sizes between a minimum and a maximum magnitude, using either scalar limits or
 * per-component limit arrays. validate checks the array lengths against the problem dimension.
 * computeStep returns the fixed step if setStep stored one. Otherwise it estimates a step from
 * scaled norms of the state and its derivative, a trial derivative evaluation and an order, then
 * clamps the result to the bounds. checkBound clamps a proposed step the same way, and each
 * constructor sets the bounds before resetState, which depends on them.
 */
package unnamed;

public abstract class BoundedDerivativeFunction extends AbstractStepper {
   public double lowerLimit;
   public double upperLimit;
   /**
    * Problem dimension recorded by validate; any limit array must have this length.
    */
   public int dimension;
   /**
    * Fixed step magnitude from setStep, or -1 when computeStep must estimate one.
    */
   private double step;
   /**
    * Per-component limits, set to null by setBoundsScalar.
    */
   public double[] lowerBounds;
   private double upperBound;
   private double lowerBound;
   public double[] upperBounds;

   public BoundedDerivativeFunction(String label, double lowerBound, double upperBound, double[] lowerBounds, double[] upperBounds) {
      super(label);
      this.setBoundsVector(lowerBound, upperBound, lowerBounds, upperBounds);
      this.resetState();
   }

   /**
    * The boolean lowerBound picks the sign: true yields a positive step and false a negative one.
    * maxCorner scales each component, t is the state and pointData its derivative. trialState and
    * averageVector are overwritten as scratch space, and all arrays are indexed together, so they
    * must share a length.
    */
   public double computeStep(boolean lowerBound, int axisIndex, double[] maxCorner, double positionValue, double[] t, double[] pointData, double[] trialState, double[] averageVector) throws ConvergenceException, DimensionException {
      if (this.step > 0.0) {
         return lowerBound ? this.step : -this.step;
      } else {
         double stateNorm = 0.0;
         double derivativeNorm = 0.0;

         for(int i = 0; i < maxCorner.length; ++i) {
            double ratio = t[i] / maxCorner[i];
            stateNorm += ratio * ratio;
            ratio = pointData[i] / maxCorner[i];
            derivativeNorm += ratio * ratio;
         }

         // The starting guess is 0.01·sqrt(stateNorm/derivativeNorm), so norms of 4 and 1 give
         // 0.02. A near-zero norm falls back to 1e-6.
         double trialStep = stateNorm < 1.0E-10D || derivativeNorm < 1.0E-10D ? 1.0E-6D : 0.01D * MathUtil.sqrt(stateNorm / derivativeNorm);
         if (!lowerBound) {
            trialStep = -trialStep;
         }

         // One explicit step along the derivative gives the trial state, and computeDerivatives
         // stores the derivative at that state in averageVector.
         for(int i = 0; i < t.length; ++i) {
            trialState[i] = t[i] + trialStep * pointData[i];
         }

         this.computeDerivatives(positionValue + trialStep, trialState, averageVector);
         double errorNorm = 0.0;

         for(int i = 0; i < maxCorner.length; ++i) {
            double diff = (averageVector[i] - pointData[i]) / maxCorner[i];
            errorNorm += diff * diff;
         }

         // The scaled change in the derivative over the trial step, divided by that step, measures
         // how fast the derivative varies. The larger of this and the derivative norm drives the
         // step.
         errorNorm = MathUtil.sqrt(errorNorm) / trialStep;
         errorNorm = MathUtil.max(MathUtil.sqrt(derivativeNorm), errorNorm);
         double limit;
         if (errorNorm < 1.0E-15D) {
            limit = MathUtil.max(1.0E-6D, 0.001D * MathUtil.abs(trialStep));
         } else {
            // Example: errorNorm 1 and axisIndex 4 give 0.01^0.25 ≈ 0.316.
            limit = MathUtil.pow(0.01D / errorNorm, 1.0D / (double)axisIndex);
         }

         // The step may grow to at most a hundred times the trial step. It is also kept at or
         // above 1e-12·|positionValue|, so it stays meaningful against the position's magnitude.
         trialStep = MathUtil.min(100.0D * MathUtil.abs(trialStep), limit);
         trialStep = MathUtil.max(trialStep, 1.0E-12D * MathUtil.abs(positionValue));
         // Clamping to [lowerBound, upperBound] happens on the magnitude, and the sign is applied
         // afterwards because both bounds are non-negative.
         if (trialStep < this.getLowerBound()) {
            trialStep = this.getLowerBound();
         }

         if (trialStep > this.getUpperBound()) {
            trialStep = this.getUpperBound();
         }

         if (!lowerBound) {
            trialStep = -trialStep;
         }

         return trialStep;
      }
   }

   public double getUpperBound() {
      return this.upperBound;
   }

   /**
    * A magnitude below lowerBound is raised to lowerBound when bounded is true, taking its sign
    * from boundaryFlag rather than from the input; when bounded is false it is rejected with
    * InvalidRangeException. The result is then clamped to ±upperBound. Example: with bounds 0.001
    * and 10, input -1e-5 with bounded true and flag false gives -0.001, and input 20 gives 10.
    */
   public double checkBound(double magnitude, boolean boundaryFlag, boolean bounded) throws InvalidRangeException {
      double result = magnitude;
      if (MathUtil.abs(magnitude) < this.lowerBound) {
         if (bounded) {
            result = boundaryFlag ? this.lowerBound : -this.lowerBound;
         } else {
            throw new InvalidRangeException(ErrorMessages.STEP_BELOW_MINIMUM, MathUtil.abs(magnitude), this.lowerBound, true);
         }
      }

      if (result > this.upperBound) {
         result = this.upperBound;
      } else if (result < -this.upperBound) {
         result = -this.upperBound;
      }

      return result;
   }

   public void setBoundsScalar(double lowerBound, double upperBound, double upperLimit, double lowerLimit) {
      // Bounds are stored as absolute values, so negative arguments act like their magnitudes, and
      // step -1 clears any fixed step.
      this.lowerBound = MathUtil.abs(lowerBound);
      this.upperBound = MathUtil.abs(upperBound);
      this.step = -1.0D;
      this.upperLimit = upperLimit;
      this.lowerLimit = lowerLimit;
      this.lowerBounds = null;
      this.upperBounds = null;
   }

   public void setBoundsVector(double lowerBound, double upperBound, double[] lowerValues, double[] upperValues) {
      this.lowerBound = MathUtil.abs(lowerBound);
      this.upperBound = MathUtil.abs(upperBound);
      this.step = -1.0D;
      this.upperLimit = 0.0D;
      this.lowerLimit = 0.0D;
      // Both arrays are cloned, so later changes by the caller do not reach these limits; a null
      // array throws on clone.
      this.lowerBounds = (double[])lowerValues.clone();
      this.upperBounds = (double[])upperValues.clone();
   }

   @Override
   public void validate(PointNode objective, double weight) throws DimensionException, InvalidRangeException {
      super.validate(objective, weight);
      this.dimension = objective.getPrimary().getDimension();
      // Limit arrays, when present, must match the dimension of the objective's primary state.
      if (this.lowerBounds != null && this.lowerBounds.length != this.dimension) {
         throw new DimensionException(this.dimension, this.lowerBounds.length);
      } else if (this.upperBounds != null && this.upperBounds.length != this.dimension) {
         throw new DimensionException(this.dimension, this.upperBounds.length);
      }
   }

   public double getLowerBound() {
      return this.lowerBound;
   }

   public BoundedDerivativeFunction(String label, double lowerBound, double upperBound, double upperLimit, double lowerLimit) {
      super(label);
      this.setBoundsScalar(lowerBound, upperBound, upperLimit, lowerLimit);
      this.resetState();
   }

   public void setStep(double step) {
      // A step outside [lowerBound, upperBound] is discarded by setting -1, which makes
      // computeStep estimate its own.
      if (!(step < this.lowerBound) && !(step > this.upperBound)) {
         this.step = step;
      } else {
         this.step = -1.0D;
      }
   }

   public void resetState() {
      this.stepStart = Double.NaN;
      // The starting step size is the geometric mean of the bounds, so 1e-4 and 1 give 0.01.
      // stepStart stays NaN until a step begins.
      this.stepSize = MathUtil.sqrt(this.lowerBound * this.upperBound);
   }

   @Override
   public abstract void integrate(PointNode problem, double target) throws InvalidRangeException, DimensionException, ConvergenceException, BracketingException;

   @Override
   public double getStepStart() {
      return this.stepStart;
   }
}
