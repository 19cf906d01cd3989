package unnamed;

/**
 * A property of a drawing record's option table: a 16-bit id (the property number in the low 14 bits, a flag for
 * a picture reference and a flag for a complex value, whose data follows the table), then the value. Each kind
 * of property writes its header ({@link #writeHeaderTo}) and its complex data ({@link #writeTo}).
 */
public abstract class SortableItem {

    private final short id;

    protected SortableItem(short id) {
        this.id = id;
    }

    protected SortableItem(short number, boolean complex, boolean blip) {
        // The number must fit in the low 14 bits, or it sets the flag bits. For example, number
        // 0x0104 with the complex flag gives 0x8104.
        this.id = (short) (number | (complex ? 0x8000 : 0) | (blip ? 0x4000 : 0));
    }

    /** The whole id, flags included. */
    public short getIndex() {
        return id;
    }

    /** The property number. */
    public short getTag() {
        // Masks off both flag bits, so 0x8104 gives 0x0104.
        return (short) (id & 0x3FFF);
    }

    /** Whether the value is complex (its data follows the table). */
    public boolean hasData() {
        // The top bit of the id marks a complex value.
        return (id & 0x8000) != 0;
    }

    /** Whether the value refers to a picture. */
    public boolean isBlip() {
        // Bit 14 of the id marks a picture reference.
        return (id & 0x4000) != 0;
    }

    /** The bytes the property takes, header and complex data. */
    public abstract int getSize();

    /** Writes the 6-byte header (id and value); returns the bytes written. */
    public abstract int writeHeaderTo(byte[] target, int off);

    /** Writes the complex data; returns the bytes written. */
    public abstract int writeTo(byte[] target, int off);
}
