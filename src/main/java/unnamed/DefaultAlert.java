/*
 * Argument exception whose only constructor supplies the default alert message.
 */
package unnamed;

public class DefaultAlert extends LocalizedArgumentException {
	private static final long serialVersionUID = -4206514844735401070L;
	public DefaultAlert() { 
		super(ErrorMessages.DEFAULT_ALERT_MESSAGE);
	} 
}
