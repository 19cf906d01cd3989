/*
 * Fixed-size block with tag SIGNATURE. Its body is three shorts (width, height, depth) followed by
 * a six-byte trailer. The constructor reads these fields in the same order writeBody writes them,
 * and toString prints each one as hex.
 */
package unnamed;

public final class HeaderBlock extends SizedBlock {

    public static final short SIGNATURE = 0x0855;

    private short width;
    private short height;
    private short depth;
    private byte[] trailer;

    @Override
    public short getTag() {
        return SIGNATURE;
    }

    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append( StringUtils.unscramble( (Object) "" ) );
        buf.append( RecordText.decode( "" ) ).append( HexDump.shortToHex( width ) ).append( '\n' );
        buf.append( StringUtils.unscramble( (Object) "" ) ).append( HexDump.shortToHex( height ) ).append( '\n' );
        buf.append( RecordText.decode( "" ) ).append( HexDump.shortToHex( depth ) ).append( '\n' );
        buf.append( StringUtils.unscramble( (Object) "" ) ).append( HexDump.bytesToString( trailer ) ).append( '\n' );
        buf.append( RecordText.decode( "" ) );
        return buf.toString();
    }

    @Override
    public void writeBody( DataSink output ) {
        output.writeShortValue( width );
        output.writeShortValue( height );
        output.writeShortValue( depth );
        output.write( trailer );
    }

    @Override
    public int getBodyLength() {
        // Three two-byte shorts plus the six-byte trailer give 6 + 6 = 12 bytes, matching what
        // writeBody emits; adding or resizing a field requires changing this number.
        return 12;
    }

    public HeaderBlock( DataReader input ) {
        this.width = input.readShort();
        this.height = input.readShort();
        this.depth = input.readShort();
        // The trailer is fixed at 6 bytes here, and the 12-byte body length depends on that.
        this.trailer = new byte[ 6 ];
        input.readBytes( trailer );
    }
}
