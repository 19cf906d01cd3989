package unnamed;

/**
 * The function has the same sign at both ends of the search interval, so no root is bracketed.
 */
public class NoBracketingException extends LocalizedArgumentException {
    private static final long serialVersionUID = 1L;

    public NoBracketingException(double lo, double hi, double fLo, double fHi) {
        super(ErrorMessages.SOLVE_FAILED, lo, hi, fLo, fHi);
    }
}
