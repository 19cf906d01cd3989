/*
 * Holds a document's big blocks in one of two ways: an array of blocks given up front, or an
 * acceptor that writes the document's bytes whenever they are needed. In acceptor mode getBlocks
 * and writeTo both run the acceptor anew on each call. getValue counts the blocks in either mode,
 * rounding the declared size up to whole blocks.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The big blocks of a document: held, or written on demand by the document's acceptor.
 */
public final class BlockStore {
    /**
     * Starts empty in acceptor mode and is replaced on each getBlocks call.
     */
    private PaddedBlock[] blocks;
    private final TokenList path;
    private final String name;
    private final int size;
    private final Acceptor writer;
    private final Layout layout;

    public BlockStore(Layout layout, PaddedBlock[] blocks) {
        this.layout = layout;
        this.blocks = blocks.clone();
        this.path = null;
        this.name = null;
        // Size is -1 here; it is read only in acceptor mode, where writer is non-null.
        this.size = -1;
        this.writer = null;
    }

    public BlockStore(Layout layout, TokenList path, String name, int size, Acceptor writer) {
        this.layout = layout;
        this.blocks = new PaddedBlock[0];
        this.path = path;
        this.name = name;
        this.size = size;
        this.writer = writer;
    }

    public boolean hasBlocks() {
        return blocks.length > 0 || writer != null;
    }

    public PaddedBlock[] getBlocks() {
        if (hasBlocks() && writer != null) {
            // The acceptor's bytes are gathered in memory and cut into blocks of the layout's
            // size, and the result is kept in blocks.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(size);
            LimitedOutputStream stream = new LimitedOutputStream(bytes, size);
            writer.accept(new StreamWriteEvent(stream, path, name, size));
            blocks = PaddedBlock.split(layout, bytes.toByteArray(), size);
        }
        return blocks;
    }

    public void writeTo(OutputStream out) throws IOException {
        if (hasBlocks()) {
            if (writer != null) {
                LimitedOutputStream stream = new LimitedOutputStream(out, size);
                writer.accept(new StreamWriteEvent(stream, path, name, size));
                // Pads the output to whole blocks: with size 1000 and 512-byte blocks getValue
                // gives 2, so the stream reaches 1024 bytes.
                stream.padTo(getValue() * layout.getBlockSize(), PaddedBlock.getPadByte());
            } else {
                for (int i = 0; i < blocks.length; i++)
                    blocks[i].writeTo(out);
            }
        }
    }

    // The number of big blocks the document takes
    public int getValue() {
        if (!hasBlocks())
            return 0;
        if (writer == null)
            return blocks.length;
        // This is ceiling division, e.g. (1000 + 511) / 512 = 2; a size of 0 gives 0 even though
        // hasBlocks is true.
        return (size + layout.getBlockSize() - 1) / layout.getBlockSize();
    }
}
