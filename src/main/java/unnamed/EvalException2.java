/* EvalException2: thrown while a formula is evaluated, carrying the error value the formula then takes.
   The program also calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

/**
 * Checked, so every caller must catch or declare it.
 */
public class EvalException2 extends Exception {

    private final ErrorValue errorType;

    /**
     * The error value is kept as given, and null is not rejected.
     */
    public EvalException2(ErrorValue errorType) {
        this.errorType = errorType;
    }

    /**
     * These factories build new exceptions carrying the shared VALUE_INVALID and REF_INVALID
     * constants.
     */
    public static EvalException2 invalidValue() {
        return new EvalException2(ErrorValue.VALUE_INVALID);
    }

    public static EvalException2 accessDenied() {
        return new EvalException2(ErrorValue.REF_INVALID);
    }

    public ErrorValue getErrorType() {
        return errorType;
    }

    public static String decryptString(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
