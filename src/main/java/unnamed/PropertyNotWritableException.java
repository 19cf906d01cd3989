/*
 * EvalException subtype with no state of its own; each constructor passes its summary and cause
 * unchanged to the superclass.
 */
package unnamed;

public class PropertyNotWritableException extends EvalException {

  public PropertyNotWritableException() {
    super();
  }

  public PropertyNotWritableException(String summary, Throwable cause) {
    super(summary, cause);
  }

  public PropertyNotWritableException(String summary) {
    super(summary);
  }

  public PropertyNotWritableException(Throwable cause) {
    super(cause);
  }
}
