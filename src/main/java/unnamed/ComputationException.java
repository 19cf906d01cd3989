package unnamed;

/** Thrown when a {@link CoordinateModel} cannot carry its integration through. */
public class ComputationException extends RuntimeException {

    /**
     * Changing this id stops earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = 1L;
}
