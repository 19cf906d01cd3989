/*
 * Parses a property-set stream held in memory. The constructor checks the header through mark and
 * reset, reads the whole stream into a byte array and hands it to init, which fills the version,
 * revision, magic, pool and section list in that order. The getters return those fields, and
 * getDirectory, isImage and isClassModel look at the first section.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * A property set as read from a stream: byte order mark, format, OS version, class id and its sections.
 */
public class StreamReader {
    public static final byte[] MAJOR_VERSION_BYTES = new byte[] { (byte) 0xFE, (byte) 0xFF };
    public static final byte[] REVISION_BYTES = new byte[] { 0, 0 };

    /**
     * Bytes the header check needs: two 2-byte values, a 4-byte value, a Guid and a 4-byte count.
     */
    private static final int HEADER_LENGTH = 2 + 2 + 4 + Guid.LENGTH + 4;

    protected int majorVersion;
    protected int revision;
    protected int magic;
    protected Guid pool;
    protected List<Messages> entries;

    protected StreamReader() {
    }

    public StreamReader(InputStream stream) throws FormatException2, ProcessingException3, IOException, UnsupportedEncodingException {
        if (!isPropertySetStream(stream)) {
            throw new FormatException2(getClass().getName());
        }
        // The whole stream is buffered in 4096-byte chunks so init can parse from one array
        // starting at offset 0.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = stream.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        byte[] data = buffer.toByteArray();
        init(data, 0);
    }

    // Looks at the stream's header without consuming it
    private static boolean isPropertySetStream(InputStream stream) throws ProcessingException3, IOException {
        if (!stream.markSupported()) {
            throw new ProcessingException3(stream.getClass().getName());
        }
        // Mark and reset leave the stream at its start, so the buffering loop reads the header
        // again.
        stream.mark(HEADER_LENGTH);
        byte[] header = new byte[HEADER_LENGTH];
        int read = StreamUtil.readFully(stream, header);
        stream.reset();
        // A stream shorter than the header is not a property set; that includes an empty one, for
        // which readFully returns -1.
        if (read < HEADER_LENGTH) {
            return false;
        }
        return ByteWriter.readUShort(header, 0) == ByteWriter.toInt(MAJOR_VERSION_BYTES)
                && ByteWriter.readUShort(header, 2) == ByteWriter.toInt(REVISION_BYTES)
                && ByteWriter.readInt(header, 24) >= 0;
    }

    private void init(byte[] data, int offset) throws UnsupportedEncodingException {
        int o = offset;
        majorVersion = ByteWriter.readUShort(data, o);
        o += 2;
        revision = ByteWriter.readUShort(data, o);
        o += 2;
        // The int cast turns values above Integer.MAX_VALUE negative.
        magic = (int) ByteWriter.readUInt(data, o);
        o += 4;
        pool = new Guid(data, o);
        o += Guid.LENGTH;
        int count = ByteWriter.readInt(data, o);
        o += 4;
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        entries = new ArrayList<Messages>(count);
        for (int i = 0; i < count; i++) {
            entries.add(new Messages(data, o));
            // Each section entry takes a Guid plus four bytes, so entry i starts at the end of the
            // count plus i times that size.
            o += Guid.LENGTH + 4;
        }
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getRevision() {
        return revision;
    }

    public int getMagic() {
        return magic;
    }

    public Guid getPool() {
        return pool;
    }

    public List<Messages> getEntries() {
        return entries;
    }

    // The first section
    public Messages getDirectory() {
        if (entries == null || entries.isEmpty()) {
            throw new WrappedException(getClass().getName());
        }
        return entries.get(0);
    }

    private boolean firstSectionIs(byte[] id) {
        // Emptiness is checked first, so these tests answer false instead of getting the exception
        // getDirectory throws.
        return entries != null && !entries.isEmpty()
                && java.util.Arrays.equals(getDirectory().getHeader().getBytes(), id);
    }

    public boolean isImage() {
        return firstSectionIs(Constants2.IMAGE_DIRECTORY_ENTRY);
    }

    public boolean isClassModel() {
        return firstSectionIs(Constants2.CLASS_MODEL_ENTRIES[0]);
    }
}
