/*
 * An ArithmeticException whose message text comes from a Handle2 context built at construction.
 * Both message getters delegate to that context.
 */
package unnamed;

/**
 * An arithmetic failure (overflow, zero norm) with its messages.
 */
public class CheckedException extends ArithmeticException implements Provider2 {

    private static final long serialVersionUID = -6024911025449780478L;

    private final Handle2 context = new Handle2(this);

    /**
     * With no arguments, the context holds the overflow message.
     */
    public CheckedException() {
        context.addMessage(ErrorMessages.OVERFLOW);
    }

    public CheckedException(LocalizedName pattern, Object... args) {
        context.addMessage(pattern, args);
    }

    /**
     * Returns the same context object that getContext returns.
     */
    public Handle2 get() {
        return context;
    }

    public Handle2 getContext() {
        return context;
    }

    @Override
    public String getMessage() {
        return context.getMessage();
    }

    @Override
    public String getLocalizedMessage() {
        return context.getLocalizedMessage();
    }
}
