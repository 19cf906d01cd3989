/*
 * Reads a fixed-layout binary header from an ImageInput into fields served by getters. When the
 * header gives a positive page count, it also reads page data from the start of the stream, then
 * returns to where the header ended. Call read before the getters; a fresh reader holds zeros,
 * nulls and zero-filled arrays.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;

public class HeaderReader {
    private byte[] headerBytes;

    public int getFlags() {
        return this.flags;
    }

    private int stride;
    private int colors;
    private int version;
    private int height;
    private String type;

    public int getReserved() {
        return this.reserved;
    }

    private int extra;

    /**
     * Returns the internal array itself, not a copy, so a caller's changes show up in this reader.
     * The same holds for getData.
     */
    public byte[] getHeaderBytes() {
        return this.headerBytes;
    }

    private int width;
    private int offset;
    private int codec;
    public HeaderReader()
    {
        this.headerBytes = new byte[16];
        this.data = new byte[16];
    }

    private MessageKey pages;

    private int pageCount;

    private byte[] data;

    public byte[] getData() {
        return this.data;
    }

    public int getTileSize() {
        return this.tileSize;
    }

    private int tileSize;

    private String name;

    public String getName()
    {
        return this.name;
    }

    private int reserved;


    public int getDataSize() {
        return this.dataSize;
    }

    private int dataSize;

    private int crc;

    private int frameCount;

    public void read(ImageInput input, int size, ByteOrder byteOrder) throws IOException
    {
        // Layout is a 48-byte name, 16 header bytes, a 4-byte type and 16 data bytes, 84 bytes in
        // all, then 15 ints in the order below.
        byte[] buffer = new byte[48];
        input.readFully(buffer);
        // new String(bytes) decodes with the platform default charset and keeps any trailing zero
        // bytes as characters.
        this.name = new String(buffer);

        input.readFully(this.headerBytes);
        buffer = new byte[4];
        input.readFully(buffer);
        this.type = new String(buffer);
        input.readFully(this.data);
        this.dataSize = input.readInt();
        this.codec = input.readInt();
        this.pageCount = input.readInt();
        this.width = input.readInt();
        this.height = input.readInt();
        this.colors = input.readInt();
        this.version = input.readInt();
        this.reserved = input.readInt();
        this.stride = input.readInt();
        this.offset = input.readInt();
        this.crc = input.readInt();
        this.tileSize = input.readInt();
        this.frameCount = input.readInt();
        this.depth = input.readInt();
        this.extra = input.readInt();
        // Pages are read only when pageCount is positive; otherwise pages keeps its previous
        // value, which is null for a fresh reader.
        if(this.pageCount > 0)
        {
            this.pages = new MessageKey();
            // Saving and restoring the position lets the page read start at offset 0 while later
            // reads still continue right after the header.
            long position = input.getStreamPosition();
            input.seek(0L);
            this.pages.read(input, this.pageCount, this.width);
            input.seek(position);
        }
    }

    public int getPageCount()
    {
        return this.pageCount;
    }

    public int getTotalSize()
    {
        // Adds 12 to the stored data size; for example, a dataSize of 100 gives 112.
        return this.dataSize + 12;
    }

    public int getVersion()
    {
        return this.version;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getDepth() {
        return this.depth;
    }

    private int depth;
    private int flags;

    public int getHeight() {
        return this.height;
    }

    public int getColors() {
        return this.colors;
    }

    public int getWidth() {
        return this.width;
    }

    public int getCodec() {
        return this.codec;
    }

    public String getType() {
        return this.type;
    }

    public int getCrc() {
        return this.crc;
    }

    public int getFrameCount() {
        return this.frameCount;
    }

    public MessageKey getPages()
    {
        return this.pages;
    }

    public int getStride() {
        return this.stride;
    }

    public int getExtra() {
        return this.extra;
    }

    public static String decode(Object value)
    {
        String encoded = (String)value;
        int encodedLength = encoded.length();
        char[] decoded = new char[encodedLength];
        // keys alternate, starting from the last character
        int secondKey = (3 ^ 5) << 4 ^ (2 ^ 5);
        int firstKey = (3 ^ 5) << 3 ^ 3;
        int index = encodedLength - 1;

        // For length 3, indexes 2 and 0 use firstKey and index 1 uses secondKey, so a character's
        // key depends on its distance from the end.
        while (index >= 0)
        {
            decoded[index] = (char)(encoded.charAt(index) ^ firstKey);
            --index;
            // Needed for odd lengths: after index 0 takes firstKey, index becomes -1, and reading
            // charAt(-1) would throw.
            if (index < 0)
            {
                break;
            }

            decoded[index] = (char)(encoded.charAt(index) ^ secondKey);
            --index;
        }

        return new String(decoded);

    }

    public static String decodeText(String text) {
        return text;
    }

    public static String l(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
