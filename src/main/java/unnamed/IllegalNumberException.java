/*
 * Exception that keeps the offending number, which also becomes the first message argument, ahead
 * of the others.
 */
package unnamed;

/**
 * An argument whose number is wrong.
 */
public class IllegalNumberException extends ProcessException {

    private static final long serialVersionUID = -7447085893598031110L;

    private final Number argument;

    public IllegalNumberException(LocalizedName pattern, Number wrong, Object... arguments) {
        super(pattern, prepend(wrong, arguments));
        this.argument = wrong;
    }

    /**
     * E.g. wrong 5 and arguments {a, b} give {5, a, b}.
     */
    private static Object[] prepend(Number wrong, Object[] arguments) {
        Object[] all = new Object[arguments.length + 1];
        all[0] = wrong;
        System.arraycopy(arguments, 0, all, 1, arguments.length);
        return all;
    }
}
