package unnamed;

public interface DerivativeProvider extends MatrixFunction {
	
	/**
	 * Provides the derivatives at the specified state.
	 * @param state 
	 * @return the derivatives evaluated at state.
	 * @throws LocalizedArgumentException 
	 */
	public DerivativeValue[][] derivatives(DerivativeValue state) throws LocalizedArgumentException;
}
