/*
 * Visits blocks in turn, writing each into the shared byte array at offset plus a running
 * position, which grows by each block's reported byte count.
 */
package unnamed;

public final class BufferWriter implements BoxVisitor {
    private int position;
    private final byte[] data;
    private final int offset;

    public void visit(SerializableBlock block) {
        int index = offset + position;
        position += block.writeAt(index, data);

    }

    public int getPosition() {
        return position;
    }

    public BufferWriter(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
        this.position = 0;
    }
}
