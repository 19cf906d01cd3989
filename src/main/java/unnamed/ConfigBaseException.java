/*
 * Checked exception that carries a message and, in one constructor, the underlying exception as
 * its cause.
 */
package unnamed;

public class ConfigBaseException
extends Exception {
    public static final long serialVersionUID = -1L;

    public ConfigBaseException(String message, Exception cause) {
        super(message, cause);
    }

    public ConfigBaseException(String message) {
        super(message);
    }
}
