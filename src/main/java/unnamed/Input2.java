package unnamed;

/**
 * Reads little-endian numbers and bytes from a source of known remaining length.
 */
public interface Input2 {

    /**
     * The number of bytes left to read from the source.
     */
    int available();

    byte readByte();

    int readUnsignedByte();

    short readShort();

    int readUnsignedShort();

    int readInt();

    long readLong();

    double readDouble();

    void readFully(byte[] b);

    void readFully(byte[] b, int off, int len);
}
