package unnamed;

/**
 * A property set is not of the kind the reader expects.
 */
public class ParseException3 extends Exception {

    /**
     * Checked, so callers of a reader must catch or declare it.
     */
    public ParseException3(String message) {
        super(message);
    }
}
