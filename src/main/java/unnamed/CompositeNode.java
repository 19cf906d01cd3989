package unnamed;

/**
 * A node built from two operand nodes and a function applied to the
 * value of the second one.
 */
public class CompositeNode extends AbstractSolver2 
{

	/**
	 * The first operand node
	 */
	private final QueryKey primary;
	
	/**
	 * The second operand node
	 */
	private final QueryKey secondary;
	
	/**
	 * The function applied to the value of the second node
	 */
	private final ValueJacobianFunction factory;

	/**
	 * Applies the function to the value of the second node
	 * @return The result of the function
	 */
	public MatrixType evaluate() {
		return factory.apply(secondary.getValue());
	}

	/**
	 * Configures a new composite node using the given pair of nodes
	 * @param func The applied function
	 * @param primary The first operand node
	 * @param secondary The second operand node
	 */
	private CompositeNode(ValueJacobianFunction func, QueryKey primary, QueryKey secondary){
		super( primary.getDimension());
		this.factory = func;
		this.secondary = secondary;
		this.primary = primary;
	}

	/**
	 * Configures a new composite node using the given pair of nodes
	 * @param func The applied function
	 * @param primary The first operand node
	 * @param secondary The second operand node
	 * @param context Not used.
	 */
	public CompositeNode(ValueJacobianFunction func, QueryKey primary, QueryKey secondary, ContextBoundPlan context) {
		this(func, primary, secondary);
	}

	public QueryKey getSecondary() {
		return this.secondary;
	}

	public QueryKey differentiate() {
		return this.primary.multiply(this.factory.derivative(this.secondary.getValue()));
	}

	public double[] getValues() {
		return differentiate().getValue();
	}

	public MatrixType buildMatrix() {
		return evaluate();
	}
}
