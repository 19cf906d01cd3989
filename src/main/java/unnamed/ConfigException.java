/*
 * Configuration exception that passes a message, and optionally a nested cause, straight to
 * ConfigBaseException.
 */
package unnamed;

public class ConfigException extends ConfigBaseException {

	public static final long serialVersionUID = -1L;

	public ConfigException(String message, Exception nested) {
		super(message,nested);
	}

	public ConfigException(String message) {
		super(message);
	}
	
}
