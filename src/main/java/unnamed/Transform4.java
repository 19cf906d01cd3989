/*
 * Declares one operation mapping a CostNode, which may throw LocalizedArgumentException.
 */
package unnamed;

public interface Transform4
{
	public CostNode apply(CostNode node) throws LocalizedArgumentException;
}
