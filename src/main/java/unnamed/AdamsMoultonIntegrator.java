/*
 * Variable-step multistep integrator labelled "Adams-Moulton", built from an order and order + 1.
 * integrate validates the input, records an initial state and runs an outer loop until isDone.
 * Each pass predicts with step-scaled derivatives and measures error through a StepCorrector. An
 * error of 1 or more shrinks the step and the pass retries. An accepted step is corrected with
 * derivatives recomputed at the predicted point, recorded, and stored in previousValues and
 * previousResult for the next pass. The next step size is then chosen and clamped so the last step
 * lands exactly on epsilon.
 */
package unnamed;

public class AdamsMoultonIntegrator<T extends Coordinate<T>> extends MultistepIntegrator<T> {
  private static final String METHOD_NAME = "Adams-Moulton";

  public AdamsMoultonIntegrator(MatrixFactory<T> expr, int sliceStart, double sliceEnd,
                                double sliceSize, double b, double a) throws InvalidRangeException {
    // Passes sliceStart and sliceStart + 1 in the same positions where the other constructor
    // passes order and order + 1.
    super(expr, "Adams-Moulton", sliceStart, sliceStart + 1, sliceEnd, sliceSize, b,
        a);
  }

  public AdamsMoultonIntegrator(MatrixFactory<T> expr, int order,
                                double epsilon, double b, double[] sliceStart,
                                double[] sliceSize) throws IllegalArgumentException {
    super(expr, METHOD_NAME, order, order + 1, epsilon, b, sliceStart, sliceSize);
  }

  @Override
  public CoefficientTable<T> integrate(Messages6<T> expr, Labels2<T> range, T epsilon)
      throws InvalidRangeException, DimensionMismatchException,
      ConvergenceException, IntegratorException {
    validateInput(range, epsilon);

    final T t0 = range.getTime();
    T[] y0 = expr.getFunction().evaluate(range);
    record(computeInitial(expr, t0, y0, epsilon));

    // The direction is forward when epsilon lies after the start time. It decides which comparison
    // counts as reaching or passing epsilon below.
    final boolean forward = epsilon.subtract(range.getTime())
        .getReal() > 0;

    initTable(expr, getState(), epsilon);
    CoefficientTable<T> linearSystem2 = getState();
    CoefficientTable<T> linearSystem3 =
        StepState.create(linearSystem2, linearSystem2.getTime().add(getStepSize()),
            getStepSize(), previousValues, previousResult);
    setForward(false);

    do {
      T[] coefficients = null;
      T[] predictedScaled = Labels22.createArray(getScalarField(), y0.length);
      StepResult nextValue = null;
      // Starting at 10 makes the inner loop run at least once.
      T error = getScalarField().zero().add(10.0);
      // Predict and correct, shrinking the step until the error is acceptable.
      while (error.subtract(1.0).getReal() >= 0.0) {
        coefficients = linearSystem3.getStepState();
        T[] derivatives = computeDerivatives(linearSystem3.getTime(), coefficients);
        for (int i = 0; i < predictedScaled.length; i++) {
          predictedScaled[i] = getStepSize().multiply(derivatives[i]);
        }
        nextValue = createResult(previousResult);
        stepWith(previousValues, predictedScaled, nextValue);
        error = (T) nextValue.integrate(new StepCorrector(this, y0, predictedScaled, coefficients));
        // On rejection, the step is scaled by lastStepOf(error) and the prediction is rebuilt from
        // the current state, using the values kept from the last accepted step.
        if (error.subtract(1.0).getReal() >= 0.0) {
          T factor = lastStepOf(error);
          setStep(computeStepPoint(getStepSize().multiply(factor), forward, false));
          linearSystem3 =
              StepState.create(getState(), getState().getTime().add(getStepSize()),
                  getStepSize(), previousValues, previousResult);
        }
      }

      // The derivatives are evaluated at the accepted predicted coefficients. They are then scaled
      // by the step to form the corrected values passed to stepWith.
      T[] derivatives = computeDerivatives(linearSystem3.getTime(), coefficients);
      T[] correctedScaled = Labels22.createArray(getScalarField(), y0.length);
      for (int i = 0; i < correctedScaled.length; i++) {
        correctedScaled[i] = getStepSize().multiply(derivatives[i]);
      }
      stepWith(predictedScaled, correctedScaled, nextValue);

      linearSystem3 =
          new CoefficientTable<T>(linearSystem3.getTime(), coefficients, derivatives);

      record(completeStep(new StepState(getStepSize(), linearSystem3, correctedScaled,
          nextValue, forward, getState(), linearSystem3,
          expr.getFunction()), epsilon));
      // These become the history used by StepState.create and stepWith on the next step.
      previousValues = correctedScaled;
      previousResult = nextValue;

      if (!isDone()) {
        // y0 now holds the accepted state, ready for the next step's StepCorrector.
        System.arraycopy(coefficients, 0, y0, 0, y0.length);

        if (isFirstStep()) {
          initTable(expr, getState(), epsilon);
        }

        T factor = lastStepOf(error);
        T start = getStepSize().multiply(factor);
        T entry = getState().getTime().add(start);
        // Tells computeStepPoint whether the proposed step would reach or pass epsilon in the
        // current direction.
        final boolean guard =
            forward ? entry.subtract(epsilon).getReal() >= 0.0
                : entry.subtract(epsilon).getReal() <= 0.0;
        T end = computeStepPoint(start, forward, guard);
        entry = getState().getTime().add(end);
        final boolean filter = forward ? entry.subtract(epsilon).getReal() >= 0.0
            : entry.subtract(epsilon).getReal() <= 0.0;

        // If the step would still reach or pass epsilon, it is cut to end exactly there. For
        // example, forward at time 9.5 with epsilon 10 and a proposed step of 0.8: 10.3 >= 10, so
        // the step becomes 0.5.
        if (filter) {
          end = epsilon.subtract(getState().getTime());
        }
        setStep(end);
        linearSystem3 =
            StepState.create(getState(), getState().getTime().add(getStepSize()),
                getStepSize(), previousValues, previousResult);
      }

    } while (!isDone());

    final CoefficientTable<T> finalState = getState();
    // The recorded state and step size are cleared once integration ends; the final state was
    // captured just above.
    record((CoefficientTable<T>) null);
    setStepSize(null);
    return finalState;
  }
}
