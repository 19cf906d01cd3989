package unnamed;

/**
 * A string value made of one or more elements, read by position.
 */
public abstract class StringBase
{
    protected final StringBase parent;

    /**
     * The parent is stored as given; null is not rejected.
     */
    protected StringBase(StringBase parent)
    {
        this.parent = parent;
    }

    public abstract String getValue();

    public abstract String getElement(int index);

    public abstract int size();
}
