package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * A RunTime Exception used as wrapper for the root cause
 * Exception.
 *
 */
public class WrappedException extends RuntimeException {
  /** The exception cause */
  private Throwable exception = null;

  /**
   * Creates a new WrappedException without any
   * message and without any inner cause Exception.
   */
  public WrappedException() {
    super();
  }

  /**
   * Creates a new WrappedException using a
   * given detail message
   * @param string The detail message
   */
  public WrappedException(String string) {
    super(string);
  }

  /**
   * Constructs a new <code>WrappedException</code> with the specified
   * detail message and root cause.
   * 
   * @param message The detail message for this exception
   * @param cause   The root cause of this exception
   */
  public WrappedException(String message, Throwable cause) {
    super(message);
    exception = cause;
  }

  /**
   * Constructs a new <code>WrappedException</code> with the specified
   * root cause.
   * 
   * @param cause   The root cause of this exception
   */
  public WrappedException(Throwable cause) {
    exception = cause;
  }

  /**
   * Get the cause of this exception
   */
    
  public Throwable getRootCause() {
    return exception;
  }


  @Override
  public void printStackTrace() {
    printStackTrace(System.err);
  }

  @Override
  public void printStackTrace(PrintStream ps) {
    Throwable rootCause = getRootCause();

    super.printStackTrace(ps);
    if (rootCause != null) {
      ps.println(com.drew.imaging.bmp.nuL.l(""));
      rootCause.printStackTrace(ps);
    }
  }

  @Override
  public void printStackTrace(PrintWriter pw) {
    Throwable rootCause = getRootCause();

    super.printStackTrace(pw);
    if (rootCause != null) {
      pw.println(QuadNode.text(""));
      rootCause.printStackTrace(pw);
    }
  }
}
