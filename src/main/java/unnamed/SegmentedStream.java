package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A document whose data is held either in a block store or in a chunk set.
 */
public final class SegmentedStream implements IntHolder, StreamWritable, ArchiveSource {

    private MetadataTag header;
    private BlockStore blockWriter;
    private DeferredBlocks chunkSet;
    private int totalLength;
    private final Layout configuration;

    private static final PaddedBlock[] EMPTY_BLOCKS = {};
    private static final ByteBlock[] EMPTY_CHUNKS = {};

    /**
     * Create a SegmentedStream from an InputStream
     *
     * @param name the name of the document
     * @param stream the InputStream we read data from
     * @throws IOException on problems reading the stream
     */
    public SegmentedStream(String name, InputStream stream) throws IOException {
        this(name, Layouts.DEFAULT, stream);
    }

    /**
     * Gets the header of this <code>SegmentedStream</code>.
     */
    public MetadataTag getHeader() {
        return header;
    }

    private static ByteBlock[] chunksToOutputDetector(ByteSource[] chunks) {
        if (chunks instanceof ByteBlock[]) {
            return (ByteBlock[]) chunks;
        }
        ByteBlock[] outputDetectors = new ByteBlock[chunks.length];
        System.arraycopy(chunks, 0, outputDetectors, 0, chunks.length);
        return outputDetectors;
    }

    /**
     * Create a SegmentedStream from data in an array of chunks.
     *
     * @param name the name of the document
     * @param outputDetectors the chunks that will supply data
     * @param length the total amount of data in the document
     */
    public SegmentedStream(String name, ByteBlock[] outputDetectors, int length) {
        this.totalLength = length;

        if (outputDetectors.length == 0) {
            this.configuration = Layouts.DEFAULT;
        } else {
            this.configuration = outputDetectors[0].getOwner();
        }

        this.blockWriter = new BlockStore(configuration, EMPTY_BLOCKS);
        this.header = new MetadataTag(name, length);
        this.chunkSet = new DeferredBlocks(configuration, outputDetectors);
        this.header.setOwner(this);

    }

    /**
     * Write the storage to an OutputStream
     *
     * @param stream the OutputStream to which the stored data should be written
     * @throws IOException on problems writing to the specified stream
     */
    public void writeTo(OutputStream stream) throws IOException {
        blockWriter.writeTo(stream);
    }

    public ByteReader chunkAt(int offset) {
        if (offset >= totalLength) {
            if (offset > totalLength) {
                throw new RuntimeException(DocumentText.decode("") + offset + StreamText.decode("") + totalLength);
            }
            return null;
        } else if (header.hasParent()) {
            return ByteBlock.bitAt(chunkSet.getBlocks(), offset);
        } else {
            return PaddedBlock.locate(blockWriter.getBlocks(), offset);
        }
    }

    public SegmentedStream(String name, ByteSource[] sources, int length) throws IOException {
        this(name, Layouts.DEFAULT, sources, length);
    }

    public SegmentedStream(String name, Layout configuration, ByteSource[] sources, int length) throws IOException {
        this.totalLength = length;
        this.configuration = configuration;
        this.header = new MetadataTag(name, totalLength);
        this.header.setOwner(this);

        if (DataBlock.isSmall(totalLength)) {
            this.blockWriter = new BlockStore(configuration, EMPTY_BLOCKS);
            this.chunkSet = new DeferredBlocks(configuration, chunksToOutputDetector(sources));
        } else {
            this.blockWriter = new BlockStore(configuration, toBlocks(sources));
            this.chunkSet = new DeferredBlocks(configuration, EMPTY_CHUNKS);
        }
    }

    public SegmentedStream(String name, ChunkEntry[] blocks, int length) throws IOException {
        this.totalLength = length;

        if (blocks.length == 0) {
            this.configuration = Layouts.DEFAULT;
        } else {
            this.configuration = blocks[0].getSize() == 512 ? Layouts.DEFAULT : Layouts.ALTERNATE;
        }

        this.blockWriter = new BlockStore(configuration, toBlocks(blocks));
        this.header = new MetadataTag(name, totalLength);
        this.chunkSet = new DeferredBlocks(configuration, EMPTY_CHUNKS);
        this.header.setOwner(this);
    }

    @Override
    public void setValue(int value) {
        header.setPrimary(value);
    }

    @Override
    public int getValue() {
        return blockWriter.getValue();
    }

    public String describe() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(StreamText.decode("")).append(header.getName()).append("");
        buffer.append(DocumentText.decode("")).append(getTotalLength());
        return buffer.toString();
    }

    @Override
    public Iterator iterator() {
        return java.util.Collections.EMPTY_LIST.iterator();
    }

    private static PaddedBlock[] toBlocks(ByteSource[] outputDetectors) throws IOException {
        final PaddedBlock[] result = new PaddedBlock[outputDetectors.length];

        for (int j = 0; j < result.length; j++) {
            result[j] = new PaddedBlock((ChunkEntry) outputDetectors[j]);
        }

        return result;
    }

    /**
     * @return the chunks of the chunk set
     */
    public StreamWritable[] getChunks() {
        return chunkSet.getBlocks();
    }

    public int getTotalLength() {
        return totalLength;
    }

    @Override
    public Object[] extractContents() {
        String contents;

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            StreamWritable[] chunks = null;

            if (blockWriter.hasBlocks()) {
                chunks = blockWriter.getBlocks();
            } else if (chunkSet.hasData()) {
                chunks = chunkSet.getBlocks();
            }

            if (chunks != null) {
                for (int i = 0; i < chunks.length; i++) {
                    chunks[i].writeTo(out);
                }

                byte[] outByte = out.toByteArray();

                if (outByte.length > header.getSize()) {
                    byte[] tmp = new byte[header.getSize()];
                    System.arraycopy(outByte, 0, tmp, 0, tmp.length);
                    outByte = tmp;
                }
                out = new ByteArrayOutputStream();
                HexFormatter.dump(outByte, 0L, out, 0);
                contents = out.toString();
            } else {
                contents = DocumentText.decode("");
            }
        } catch (IOException e) {
            contents = e.getMessage();
        }

        return new Object[]{
            contents
        };
    }

    /**
     * @return always true
     */
    public boolean isComplete() {
        return true;
    }

    /**
     * Create a SegmentedStream whose data comes from a token list
     *
     * @param name the name of the document
     * @param length the total amount of data contained in this document
     * @param tokens the source of the data
     * @param tmpConfig passed on to the created store
     */
    public SegmentedStream(String name, int length, TokenList tokens, Acceptor tmpConfig) {
        this(name, length, Layouts.DEFAULT, tokens, tmpConfig);
    }

    /**
     * Create a SegmentedStream whose data comes from a token list
     *
     * @param name the name of the document
     * @param length the total amount of data contained in this document
     * @param configuration the layout to use
     * @param chunkSource the source of the data
     * @param tmpConfig passed on to the created store
     */
    public SegmentedStream(String name, int length, Layout configuration, TokenList chunkSource, Acceptor tmpConfig) {
        this.totalLength = length;
        this.configuration = configuration;

        this.header = new MetadataTag(name, length);
        this.header.setOwner(this);

        if (header.hasParent()) {
            this.chunkSet = new DeferredBlocks(configuration, chunkSource, name, length, tmpConfig);
            this.blockWriter = new BlockStore(configuration, EMPTY_BLOCKS);
        } else {
            this.chunkSet = new DeferredBlocks(configuration, EMPTY_CHUNKS);
            this.blockWriter = new BlockStore(configuration, chunkSource, name, length, tmpConfig);
        }
    }

    /**
     * Fills the given array with the document's data, starting at the given
     * position in the document.
     *
     * @param outputDetectors - target array to fill
     * @param pos - position in the document where reading starts
     */
    public void writeBytesAt(byte[] outputDetectors, int pos) {
        int len = outputDetectors.length;

        ByteReader documentFilelocator = chunkAt(pos);

        int documentPosition = documentFilelocator.remaining();
        if (documentPosition > len) { // the current chunk holds all requested data
            documentFilelocator.readBytes(outputDetectors, 0, len);
        } else {

            int offsetProgress = 0;
            int lenToRead = len;

            while (lenToRead > 0) {
                boolean cond = lenToRead >= documentPosition;

                int readLen = cond ? documentPosition : lenToRead;
                documentFilelocator.readBytes(outputDetectors, offsetProgress, readLen);
                lenToRead -= readLen;
                offsetProgress += readLen;
                pos += readLen;

                if (cond) {
                    if (pos == totalLength) {
                        if (lenToRead > 0) {
                            throw new IllegalStateException(StreamText.decode("")); // end of document reached with data still requested
                        }
                        documentFilelocator = null;
                        break;
                    }
                    documentFilelocator = chunkAt(pos);
                    documentPosition = documentFilelocator.remaining();
                }
            }
        }
    }

    /**
     * Reads blocks from the stream until its end.
     *
     * @param name
     * @param configuration
     * @param stream
     * @throws IOException
     */
    public SegmentedStream(String name, Layout configuration, InputStream stream) throws IOException {
        List<PaddedBlock> blockSet = new ArrayList<PaddedBlock>();
        this.totalLength = 0;
        this.configuration = configuration;
        PaddedBlock block;

        do {
            block = new PaddedBlock(stream, configuration);

            int blockSize = block.getLength();
            if (blockSize > 0) {
                blockSet.add(block);
                totalLength += blockSize;
            }
        } while (!block.isPartial());

        PaddedBlock[] blocks = blockSet.toArray(new PaddedBlock[blockSet.size()]);
        this.blockWriter = new BlockStore(configuration, blocks);
        this.header = new MetadataTag(name, totalLength);
        this.header.setOwner(this);

        if (header.hasParent()) {
            ByteBlock[] smDetectors = ByteBlock.splitStreams(configuration, blocks, totalLength);
            this.chunkSet = new DeferredBlocks(configuration, smDetectors);
            this.blockWriter = new BlockStore(configuration, new PaddedBlock[]{});
        } else {
            this.chunkSet = new DeferredBlocks(configuration, EMPTY_CHUNKS);
        }
    }
}
