package unnamed;

/**
 * A set of option flags. Subclasses name the flags they accept ({@link #getTypeId()}) and describe each one.
 */
public abstract class BaseDescriptor {
    /**
     * No flags are set until a constructor or a subclass sets them.
     */
    protected int flags = 0;

    public BaseDescriptor() {
    }

    public BaseDescriptor(int data) throws CodedException {
        // The flags are stored as given; nothing checks them against getTypeId().
        this.flags = data;
    }

    /**
     * @return the mask of the flags this descriptor accepts
     */
    public abstract int getTypeId();

    /**
     * @return the name of a single flag, or null if it has none
     */
    public abstract String describeFlag(int data);
}
