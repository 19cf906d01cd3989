/*
 * Callback used by Context.accept; visit takes a node and may throw EvalException.
 */
package unnamed;

public interface Visitor{

	void visit( Context ctx ) throws EvalException;

}
