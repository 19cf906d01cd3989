package unnamed;

/** What {@link MessageCodes} knows of one drawing property code: its description and its kind of value. */
public final class PropertyMetaData {
    private final String description;
    private final byte type;

    public PropertyMetaData(String description) {
        // Without a type, the kind of value is 0.
        this(description, (byte) 0);
    }

    public PropertyMetaData(String description, byte type) {
        this.description = description;
        this.type = type;
    }

    public String getDescription() {
        return this.description;
    }

    public byte getType() {
        return this.type;
    }
}
