package unnamed;

/**
 * Where a box of a JPEG 2000 (ISO base media) file lies: the offset of its start, the size of its header (length,
 * type, extended length, uuid) and the length of the data that follows the header, with its four-character type.
 */
public class BoxInfo {

    protected int boxStart;

    protected int headerSize;

    protected int boxLength;

    /**
     * Empty until a type is read, so never null by default.
     */
    protected String type = "";

    /** @return the offset of the box in the file. */
    public int getBoxStart() {
        return boxStart;
    }

    /** @return the size of the box header. */
    public int getHeaderSize() {
        return headerSize;
    }

    /** @return the length of the box data, after the header. */
    public int getBoxLength() {
        return boxLength;
    }

    /** @return the four-character type of the box. */
    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // type@start+header+length, e.g. ftyp@12+8+12.
        return type + "@" + boxStart + "+" + headerSize + "+" + boxLength;
    }
}
