package unnamed;

/**
 * Single-method contract that compares a Pixel operand and reports the outcome as a CompareResult;
 * FormulaFunction relies on it in its lookup loops.
 */
public interface Evaluator
{
	CompareResult evaluate(Pixel operand);
}
