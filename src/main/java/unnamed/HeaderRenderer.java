package unnamed;

/** A column header that a click on the header switches on and off. */
public interface HeaderRenderer {

    /**
     * Switches the header to its other state: on becomes off, off becomes on.
     */
    void toggle();
}
