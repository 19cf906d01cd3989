package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * A simple random access source. It allows either a read of one unit, or a
 * fill with data from an array, and setting the position where the next read
 * starts.
 *
 */
public interface RandomSource2 extends ReadableSource, Seekable {

    /**
     * Close the file.
     */
    void close() throws IOException;

    /**
     * Read one unit from the file.
     */
    int read() throws EOFException, IOException;

    /**
     * Read <code>length</code> bytes from the file and place them at
     * position <code>offset</code> in the buffer.
     *
     * @param buffer The array to write into.
     * @param offset The offset into <code>buffer</code> to start writing.
     * @param length The number of <code>byte</code>s to read.
     */
    void readFully(byte[] buffer, int offset, int length) throws IOException;

    /**
     * Return the position in the file where the next read/write will occur.
     */
    int getPos() throws IOException;

    /**
     * Move the pointer where the next read or write occurs to the given
     * position.
     *
     * @param position The new position in the file.
     */
    void seek(int position) throws IOException;

    /**
     * Return the length of the file.
     */
    int length() throws IOException;

    /**
     * Write <code>value</code> into the file at the current position.
     *
     * @param value The value to write.
     */
    void write(int value) throws IOException;

}
