package unnamed;

/** A cell's reference into the shared text table ({@link StyleDecoder}): the index of its text. */
public class DecoderState {

    /**
     * Zero until set, which is the index of the table's first text.
     */
    private int offset;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
