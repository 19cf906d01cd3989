/*
 * Exception carrying the fixed message ErrorMessages.DEFAULT_CONFIG, taking no arguments.
 */
package unnamed;

public class DefaultConfig extends LocalizedArgumentException {

	private static final long serialVersionUID = 20140107L;

	public DefaultConfig() {
		super(ErrorMessages.DEFAULT_CONFIG);
	}
}
