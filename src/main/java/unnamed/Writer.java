/*
 * Writes coded values and shorts at given positions or into a ByteTarget, with readers for size,
 * count and label, and a reset.
 */
package unnamed;

public interface Writer {

    int writeCode(int position);

    void writeTo(ByteTarget target);

    int readSize();

    void reset();

    int readCount();

    void writeAt(int position, int index, ByteTarget target);

    void writeShortAt(int position, int value, short index);

    String readLabel();

    void writeShort(short value);

}
