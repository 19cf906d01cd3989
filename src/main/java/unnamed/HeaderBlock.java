package unnamed;

public final class HeaderBlock extends FixedRecord {

    public static final short SIGNATURE = 0x0855;

    private short width;
    private short height;
    private short depth;
    private byte[] trailer;

    @Override
    public short getTypeId() {
        return SIGNATURE;
    }

    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append( StringUtils.unscramble( (Object) "" ) );
        buf.append( RecordText.decode( "" ) ).append( ValueFormat.formatShort( width ) ).append( '\n' );
        buf.append( StringUtils.unscramble( (Object) "" ) ).append( ValueFormat.formatShort( height ) ).append( '\n' );
        buf.append( RecordText.decode( "" ) ).append( ValueFormat.formatShort( depth ) ).append( '\n' );
        buf.append( StringUtils.unscramble( (Object) "" ) ).append( ValueFormat.formatBytes( trailer ) ).append( '\n' );
        buf.append( RecordText.decode( "" ) );
        return buf.toString();
    }

    @Override
    public void writeTo( DataSink output ) {
        output.writeShortValue( width );
        output.writeShortValue( height );
        output.writeShortValue( depth );
        output.write( trailer );
    }

    @Override
    public int getSize() {
        return 12;
    }

    public HeaderBlock( RecordInput input ) {
        this.width = input.readShort();
        this.height = input.readShort();
        this.depth = input.readShort();
        this.trailer = new byte[ 6 ];
        input.readFully( trailer );
    }
}
