package unnamed;

/**
 * Thrown when the values of a function at the two ends of an interval have the same sign, so the interval
 * brackets no root.
 */
public class BracketingException extends LocalizedArgumentException {

    private static final long serialVersionUID = -3629324471511904459L;

    /**
     * Carries both ends and their function values into the message.
     */
    public BracketingException(double lo, double hi, double fLo, double fHi) {
        super(ErrorMessages.SAME_SIGN_AT_ENDPOINTS, lo, hi, fLo, fHi);
    }
}
