package unnamed;

/**
 * Single-method contract that turns a CostNodeGroup into a Pair3 and throws
 * LocalizedArgumentException on failure.
 */
public interface Compiler
{
	Pair3 compile(CostNodeGroup tree) throws LocalizedArgumentException;
}
