/*
 * Base for blocks laid out as a 2-byte tag, a 2-byte body length, then the body. Subclasses supply
 * the tag, body size and body writer, and writeAt checks that the body wrote exactly what it
 * claimed.
 */
package unnamed;

public abstract class SizedBlock extends SerializableBlock {

    public SizedBlock() {

    }

    @Override
    public final int getLength() {
        return 4 + getBodyLength();
    }

    public abstract int getBodyLength();

    public abstract void writeBody(final DataSink dest);

    @Override
    public final int writeAt(int offset, byte[] data) {
        int bodyLength = getBodyLength();
        int totalLength = 4 + bodyLength;
        // The writer is limited to totalLength bytes starting at offset.
        BoundedByteWriter dest = new BoundedByteWriter(data, offset, totalLength);
        dest.writeShortValue(getTag());
        dest.writeShortValue(bodyLength);
        writeBody(dest);
        // Example: a body length of 10 gives totalLength 14. If writeBody writes only 9 bytes,
        // posDiff is 13 and an IllegalStateException reports both numbers.
        int posDiff = dest.getPosition() - offset;
        if (posDiff != totalLength) {
            throw new IllegalStateException(EncoderSettings.decode("") + getClass().getName() + StringUtil2.decode((Object) "") + EncoderSettings.decode("") + totalLength + StringUtil2.decode((Object) "") + posDiff);
        }
        return totalLength; // == 4 + bodyLength
    }

}
