/*
 * Out-of-bounds exception whose only constructor supplies the default failure message.
 */
package unnamed;

public class DefaultFailure extends OutOfBoundsException {
	private static final long serialVersionUID = 940539497277290619L;
	public DefaultFailure() { 
		super(ErrorMessages.DEFAULT_FAILURE_MESSAGE);
	} 
}
