package unnamed;

/**
 * A single constant string, interned on construction.
 */
public final class InternedString extends StringBase
{
    private final String value;

    /**
     * Constructs a constant string.
     *
     * @param value the actual contents of the string instance
     */
    public InternedString(String value)
    {
        super (null);
        this.value = value.intern();
    }

    @Override
    public String toString()
    {
        return value;
    }

    @Override
    public String getValue()
    {
        return value;
    }

    @Override
    public String getElement(int index)
    {
        if (index != 0)
        {
            throw new ArrayIndexOutOfBoundsException();
        }
        return value;
    }

    @Override
    public int size()
    {
        return 1;
    }
}
