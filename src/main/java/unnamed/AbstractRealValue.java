/*
 * Base class for statistics whose running state lives in subclasses behind reset, setValue and
 * getValue. It feeds array elements one at a time into setValue. setRange adds onto the existing
 * state, while evaluateRange resets first and so gives a fresh result over just the given range.
 * Two instances are equal when both getValue and getN agree under Constants3.approxEquals.
 */
package unnamed;

public abstract class AbstractRealValue extends AbstractValue implements ArrayStatistic {

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof AbstractRealValue)) {
      return false;
    }
    AbstractRealValue rhs = (AbstractRealValue) other;
    return Constants3.approxEquals(rhs.getValue(), getValue())
        && Constants3.approxEquals(rhs.getN(), getN());
  }

  @Override
  public int hashCode() {
    // Equality based on value attributes.
    int result = 31 + MatrixValidator.hash(getValue());
    result = 31 * result + MatrixValidator.hash(getN());
    return result;
  }

  public void setAll(double[] values) throws LocalizedArgumentException {
    if (values == null) {
      throw new NullMatrixException(ErrorMessages.NULL_ARGUMENT);
    }
    setRange(values, 0, values.length);
  }

  public void setRange(double[] values, int begin, int length)
      throws LocalizedArgumentException {
    // When isValidRange returns false, no value is added and the current state is left as it was.
    if (isValidRange(values, begin, length)) {
      int pos = begin;
      int limit = pos + length;
      while (pos < limit) {
        setValue(values[pos++]);
      }
    }
  }

  @Override
  public double evaluate(double[] operands) throws LocalizedArgumentException {
    if (operands == null) {
      throw new NullMatrixException(ErrorMessages.NULL_ARGUMENT);
    }
    return evaluateRange(operands, 0, operands.length);
  }

  @Override
  public double evaluateRange(double[] values, int begin, int length)
      throws LocalizedArgumentException {
    if (isValidRange(values, begin, length)) {
      // The reset keeps values fed in earlier out of the result. If the range is invalid there is
      // no reset, and the previous getValue is returned.
      reset();
      setRange(values, begin, length);
    }
    return getValue();
  }

  public abstract void reset();

  public abstract void setValue(double newValue);

  public abstract double getValue();

  public abstract ArrayStatistic toFunction();

  @Override
  public StatisticFunction copy() {
    // Copying is delegated to the subclass's toFunction.
    return toFunction();
  }

}
