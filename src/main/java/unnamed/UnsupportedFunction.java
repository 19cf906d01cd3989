/*
 * Function whose apply always throws UnsupportedException with the message given at construction,
 * ignoring the arguments and context.
 */
package unnamed;

/**
 * Dummy function, as unsupported function.
 */
public final class UnsupportedFunction implements Function {
  private final String message;

  public UnsupportedFunction(final String message) {
    this.message = message;
  }

  public Pixel apply(Pixel[] args, EvalContext2 ctx) {
    throw new UnsupportedException(message);
  }
}
