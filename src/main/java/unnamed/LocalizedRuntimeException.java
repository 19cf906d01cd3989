package unnamed;

/**
 * Overrides the {@link #getMessage()} method to take advantage of localization
 * of error messages describing exceptional conditions.
 */
public class LocalizedRuntimeException extends UnsupportedOperationException implements
    Provider2 {

  private static final long SERIAL_ID = -6024911025449780478L;

  /**
   * Message formatting convenience.
   */
  private final Handle2 helper =
      new Handle2(this);

  public Handle2 get() {
    return helper;
  }

  public LocalizedRuntimeException(LocalizedName file, Object ... info) {
    super();
    helper.init(file, info);
  }

  public LocalizedRuntimeException(){
    this(ErrorMessages.UNSUPPORTED_OPERATION);
  }

  @Override
  public String getMessage(){
    return helper.getMessage();
  }

  @Override
  public String getLocalizedMessage(){
    return helper.getLocalizedMessage();
  }
}
