package unnamed;

public final class UnknownFunctionException extends RuntimeException {

  public UnknownFunctionException(String message, UnknownFunctionException cause) {
    super(message, cause);
  }

  public UnknownFunctionException(String message) {
    super(message);
  }
}
