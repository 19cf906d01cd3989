package unnamed;

/** Makes the drawing record ({@link Box3}) for the header at an offset; the record then reads its own bytes. */
public interface DrawingRecordFactory {

    /**
     * The record is given the whole array and the offset of its header.
     */
    Box3 createBox(byte[] data, int offset);
}
