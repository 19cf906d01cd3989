/*
 * Pairs an OutcomeKind with an optional payload. The payload-less kinds FIRST, SECOND, THIRD and
 * NONE are shared instances returned by the getters. VALUE and EXCEPTION outcomes are built fresh
 * on each call and carry a ValueHolder2 or a RuntimeException. getValue and getException check the
 * kind first and throw UnsupportedOperationException on a mismatch.
 */
package unnamed;

/**
 * Holds an outcome kind together with an optional value or exception.
 */
public final class Outcome
{
    /**
     * Built once when the class loads; every getter call returns the same object, so reference
     * comparison works for these four kinds.
     */
    private static Outcome third = new Outcome(OutcomeKind.THIRD);
    private static Outcome none = new Outcome (OutcomeKind.NONE);
    private static Outcome first = new Outcome(OutcomeKind.FIRST);
    private static Outcome second = new Outcome(OutcomeKind.SECOND);
    private Object payload;
    
    private OutcomeKind kind;
    public static Outcome getFirst()
    {
        return first;
    }
    public static Outcome getSecond()
    {
        return second;
    }
    public static Outcome getThird()
    {
        return third;
    }
    public static Outcome getNone()
    {
        return none;
    }
    
    private static Outcome ofException(RuntimeException e)
    {
        return new Outcome(e);
    }
    /**
     * Each call creates a new instance; the payload is stored as given and may be null.
     */
    public static Outcome ofValue (ValueHolder2 result)
    {
        return wrapValue(result);
    }
    private static Outcome wrapValue(ValueHolder2 value)
    {
        return new Outcome(value);
    }
    public static Outcome wrapException (RuntimeException e)
    {
        return ofException (e);
    }

    private Outcome(ValueHolder2 result)
    {
        kind = OutcomeKind.VALUE;
        payload = result;
    }

    private Outcome(RuntimeException e)
    {
        kind = OutcomeKind.EXCEPTION;
        payload = e;
    }

    /**
     * Blocks VALUE and EXCEPTION here so that those kinds are only ever created through the
     * constructors that set a payload.
     */
    private Outcome(OutcomeKind kind)
    {
        if (kind == OutcomeKind.EXCEPTION || kind == OutcomeKind.VALUE)
        {
            throw new IllegalArgumentException();
        }
        this.kind = kind;
    }

    /**
     * Returns associated value, or throws.
     * @return associated value
     * @throws UnsupportedOperationException if kind != VALUE
     */
    public ValueHolder2 getValue()
    {
        // The kind is checked instead of the payload type, so a VALUE outcome holding null returns
        // null without throwing.
        if (kind != OutcomeKind.VALUE)
        {
            throw new UnsupportedOperationException();
        }
        return (ValueHolder2) payload;
    }

    /**
     * Returns associated exception, or throws.
     * @return associated exception
     * @throws UnsupportedOperationException if kind != EXCEPTION
     */    
    public RuntimeException getException()
    {
        if (kind != OutcomeKind.EXCEPTION)
        {
            throw new UnsupportedOperationException();
        }
        return (RuntimeException) payload;
    }
    
    @Override
    public String toString()
    {
        // A kind without a payload prints alone, e.g. "NONE"; a value prints as "VALUE: " followed
        // by the payload's own text.
        return kind + (payload == null ? "" : ": " + payload.toString());
    }

    public OutcomeKind getKind()
    {
        return kind;
    }
}
