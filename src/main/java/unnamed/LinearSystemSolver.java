/*
 * Creates objectives from a linear system. A solver holds an ObservationBank together with a
 * scale, a transposed flag and an offset. solve checks the coefficient matrix and the constants
 * against the bank's dimension, then passes them, with the bank or a copy of it, to a new
 * ModelEvaluator. Scale and offset are private and read only through the static getters.
 */
package unnamed;

public class LinearSystemSolver implements ObjectiveFactory {

  private final double scale;
  private final boolean transposed;
  private final double offset;
  private final ObservationBank model;

  /**
   * A negative coefficient is rejected before any field is set; zero is allowed.
   */
  public LinearSystemSolver(ObservationBank mod, double coefficient, boolean transpose, double offset)
          throws NegativeArgumentException {
    if (coefficient < 0) {
      throw new NegativeArgumentException(coefficient);
    } else {
      model = mod;
      scale = coefficient;
      transposed = transpose;
      this.offset = offset;
    }
  }

  /**
   * Builds a new bank from the index and cost arguments and passes it through the checking
   * constructor, so a negative coef is still rejected.
   */
  public LinearSystemSolver(int startInsertIdx, int endInsertIdx, double currentCost, double maxCost, double initialFitness, double coef,
          boolean transposed, double offset) {
    this(new ObservationBank(startInsertIdx, endInsertIdx, currentCost, maxCost, initialFitness,
            new WeightVector(startInsertIdx)),
            coef, transposed, offset);
  }

  public static double getOffset(LinearSystemSolver lNP) {
    return lNP.offset;
  }

  public Objective solve(double[][] coefficients, double[] constants)
          throws DimensionMismatchException,
          EmptyMatrixException,
          NullMatrixException {

    // Checks run in this order: null inputs, no rows, a row count that differs from the constants'
    // length, a null first row, then the first row's length against the bank dimension. For
    // example, a 3x2 matrix with three constants passes when the dimension is 2.
    if (coefficients == null || constants == null) {
      throw new NullMatrixException();
    } else if (coefficients.length == 0) {
      throw new EmptyMatrixException();
    } else if (coefficients.length != constants.length) {
      throw new DimensionMismatchException(coefficients.length,
              constants.length);
    } else if (coefficients[0] == null) {
      throw new NullMatrixException();
    } else {
      int dm = model.getDimension();
      if (dm != coefficients[0].length) {
        throw new DimensionMismatchException(coefficients[0].length, dm);
      } else {
        ObservationBank mo;
        // When transposed is set, every evaluator this solver creates gets the same bank object;
        // otherwise each one gets its own model.copy().
        if (transposed) {
          mo = model;
        } else {
          mo = model.copy();
        }
        ModelEvaluator strH = new ModelEvaluator(this, mo, coefficients, constants);
        return strH;
      }
    }
  }

  public static double getScale(LinearSystemSolver lSS) {
    return lSS.scale;
  }
}
