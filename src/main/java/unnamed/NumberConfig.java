/*
 * Convergence exception built from a number that adds INVALID_NUMBER to its context's messages on
 * construction.
 */
package unnamed;

public class NumberConfig extends ConvergenceException
{
    private static final long SERIAL_VERSION_UID = 20121211L;

    public NumberConfig(Number value)
    {
        super(value);
        getContext().addMessage(ErrorMessages.INVALID_NUMBER);
    }
}
