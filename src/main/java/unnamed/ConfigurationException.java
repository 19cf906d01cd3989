/*
 * Exception type that adds nothing to EvalException: each of the four constructors passes its
 * message, cause or both straight to the matching superclass constructor.
 */
package unnamed;

public class ConfigurationException extends EvalException{
        public ConfigurationException(String arg0) {
            super(arg0);
        }

        public ConfigurationException() {
            super();
        }

        public ConfigurationException(Throwable arg0) {
            super(arg0);
        }

        public ConfigurationException(String arg0, Throwable arg1) {
            super(arg0, arg1);
        }
    };
