/*
 * Reads a header record: after the superclass is built from the same arguments, seven integer
 * fields are read in turn from a stream over the whole data array, starting at its first byte.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class Header extends BitFlagsRecord {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;
    public final int seventh;
    public Header(int fieldNdx, int offset, int size, byte[] data) throws ConfigException, IOException {
        super(fieldNdx, offset, size, data);
        // All seven reads share this stream, so each one consumes what the one before left;
        // reordering them would feed different bytes to each field.
        final ByteArrayInputStream is = new ByteArrayInputStream(data);
        first = readIntField(FieldCipher.decode(""), is, LabelCipher.decode(""));
        second = readIntField(FieldCipher.decode(""), is, LabelCipher.decode(""));
        third = readField(FieldCipher.decode(""), is, LabelCipher.decode(""));
        fourth = readField(FieldCipher.decode(""), is, LabelCipher.decode(""));
        fifth = readField(FieldCipher.decode(""), is, LabelCipher.decode(""));
        sixth = readField(FieldCipher.decode(""), is, LabelCipher.decode(""));
        seventh = readField(FieldCipher.decode(""), is, LabelCipher.decode(""));
    }
}
