package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A drawing record: an 8-byte header (options, record type, length of the body) and its body. A record reads
 * itself from bytes ({@link #read}) and writes itself back ({@link #write}), telling a {@link Visitor2} where it
 * starts and ends.
 */
public abstract class Box3 implements Cloneable {
    private short tag;
    private short type;

    public Box3() {
    }

    /** Reads the header at the offset: keeps the options and the type, and returns the length of the body. */
    protected int readLength(byte[] data, int offset) {
        // Header: options at byte 0, type at 2, body length at 4; 8 bytes in all.
        this.tag = ByteWriter.readShort(data, offset);
        this.type = ByteWriter.readShort(data, offset + 2);
        return ByteWriter.readInt(data, offset + 4);
    }

    public abstract int read(byte[] data, int offset, DrawingRecordFactory factory);

    public abstract int write(int offset, byte[] data, Visitor2 visitor);

    public abstract int getSize();

    public abstract String getLabel();

    /** Whether the record holds other records (the low four bits of its options are all set). */
    public boolean isContainer() {
        // E.g. options 0x000F or 0x001F mark a container; 0x000E does not.
        return (this.tag & 0x0F) == 0x0F;
    }

    public short getTag() {
        return this.tag;
    }

    public short getType() {
        return this.type;
    }

    public List<Box3> getChildren() {
        // A leaf record has no children, and setChildren refuses.
        return Collections.emptyList();
    }

    public void setChildren(List<Box3> children) {
        throw new UnsupportedOperationException(getClass().getName());
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new IllegalStateException(e);
        }
    }
}
