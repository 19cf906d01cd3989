/*
 * A tag-160 block whose 4-byte body holds two 16-bit values, first then second. The DataReader
 * constructor reads them in the same order that writeBody writes them. clone copies both values
 * into a new instance.
 */
package unnamed;

import solvazo.photo.ByteHolder;

public final class ShortPairValue extends SizedBlock
{
    @Override
    public Object clone() {
        final ShortPairValue theClone = new ShortPairValue();
        theClone.firstValue = this.firstValue;
        theClone.secondValue = this.secondValue;
        return theClone;
    }
    
    public void setFirstValue(final short value) {
        this.firstValue = value;
    }
    
    @Override
    public int getBodyLength() {
        // The two shorts take two bytes each.
        return 4;
    }
    
    public short getFirstValue() {
        return this.firstValue;
    }
    
    private short firstValue;
    
    @Override
    public short getTag()
    {
        return TYPE_ID;
    }
    
    public static final short TYPE_ID = (short)160;
    
    public void setSecondValue(final short value) {
        this.secondValue = value;
    }
    
    private short secondValue;
    
    /**
     * The read order here must match writeBody, or the two values swap on a round trip.
     */
    public ShortPairValue(final DataReader inputFile) {
        this.firstValue = inputFile.readShort();
        this.secondValue = inputFile.readShort();
    }
    
    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(com.drew.lang.AUx.l(""));
        buffer.append(ByteHolder.decodeString(""))
                .append(com.drew.lang.AUx.l("")).append(HexDump.shortToHex(this.getFirstValue())).append(ByteHolder.decodeString(""))
                .append(this.getFirstValue()).append(com.drew.lang.AUx.l(""));
        // A system property value is inserted after the first value's line and again after the
        // second's.
        buffer.append(System.getProperty(ByteHolder.decodeString("")));
        buffer.append(com.drew.lang.AUx.l(""))
                .append(ByteHolder.decodeString("")).append(HexDump.shortToHex(this.getSecondValue()))
                .append(com.drew.lang.AUx.l("")).append(this.getSecondValue()).append(ByteHolder.decodeString(""));
        buffer.append(System.getProperty(com.drew.lang.AUx.l("")));
        buffer.append(ByteHolder.decodeString(""));
        return buffer.toString();
    }
    
    @Override
    public void writeBody(final DataSink writer) {
        writer.writeShortValue(this.firstValue);
        writer.writeShortValue(this.secondValue);
    }
    
    public short getSecondValue() {
        return this.secondValue;
    }
    
    public ShortPairValue() {
    }
}
