package unnamed;

/**
 * An error constant inside an array formula token (one of the codes of {@link ErrorValue}), as
 * {@link ValueCodec} reads it.
 */
public final class Printable {

    /**
     * Kept as given; nothing checks that it is one of ErrorValue's codes.
     */
    private final int errorCode;

    public Printable(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The error's text, as a formula shows it. */
    public String asString() {
        return ErrorValue.getText(errorCode);
    }
}
