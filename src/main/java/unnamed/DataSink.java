/*
 * Sink that accepts doubles, longs, ints, shorts and bytes passed as int, as well as whole or
 * partial byte arrays.
 */
package unnamed;

public interface DataSink {

    void writeDouble(double arg1);

    void writeShortValue(int arg1);

    void writeByteValue(int arg1);

    void writeLong(long arg1);

    void writeInt(int arg1);

    void write(byte[] arg1, int arg2, int arg3);

    void write(byte[] arg1);

}
