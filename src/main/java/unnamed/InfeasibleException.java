package unnamed;

/**
 * Thrown when a linear program has no point that meets all its constraints.
 */
public class InfeasibleException extends OutOfBoundsException {

    private static final long serialVersionUID = -3044253632189082760L;

    public InfeasibleException() {
        // Always uses the fixed no-feasible-solution message; no details are kept.
        super(ErrorMessages.NO_FEASIBLE_SOLUTION);
    }
}
