/*
 * Holds one short of flags, read from a DataReader or set directly, and writes it back as a
 * two-byte body with tag 0x100c. Six cached BitMask objects, built from the values 1, 2, 4, 8, 16
 * and 32, back one getter and one setter each. Getters ask a mask whether it intersects the flags,
 * and setters replace the whole short with that mask's applyShort result. clone copies only the
 * flags into a fresh instance.
 */
package unnamed;

/**
 * Record holding a short value made of six flag bits.
 *
 */
public final class ShortFlags extends SizedBlock {

    public static final short TYPE_ID = 0x100c;

    private short flags;

    /**
     * Static and shared by all instances, so the masks are fetched from Cache once, when the class
     * loads.
     */
    private static final BitMask flagOne = Cache.get( 1 );

    private static final BitMask flagTwo = Cache.get( 2 );

    private static final BitMask flagFour = Cache.get( 4 );

    private static final BitMask flagEight = Cache.get( 8 );

    private static final BitMask flagSixteen = Cache.get( 16 );

    private static final BitMask flagThirtyTwo = Cache.get( 32 );

    public ShortFlags( final DataReader in ) {
        flags = in.readShort();
    }

    /**
     * Leaves flags at zero, the Java default, until setFlags or a flag setter is called.
     */
    public ShortFlags() {
        // Nothing.
    }

    public boolean isFlagOne() {
        return flagOne.intersects( flags );
    }

    public boolean isFlagTwo() {
        return flagTwo.intersects( flags );
    }

    public boolean isFlagFour() {
        return flagFour.intersects( flags );
    }

    public boolean isFlagEight() {
        return flagEight.intersects( flags );
    }

    public boolean isFlagSixteen() {
        return flagSixteen.intersects( flags );
    }

    public boolean isFlagThirtyTwo() {
        return flagThirtyTwo.intersects( flags );
    }

    public void setFlags( final short flags ) {
        this.flags = flags;
    }

    public short getFlags() {
        return flags;
    }

    public void setFlagOne( final boolean whichToSet ) {
        // The result of applyShort replaces flags, so each setter starts from the value left by
        // earlier calls.
        this.flags = flagOne.applyShort( this.flags, whichToSet );
    }

    public void setFlagTwo( final boolean whichToSet ) {
        this.flags = flagTwo.applyShort( this.flags, whichToSet );
    }

    public void setFlagFour( final boolean whichToSet ) {
        this.flags = flagFour.applyShort( this.flags, whichToSet );
    }

    public void setFlagEight( final boolean whichToSet ) {
        this.flags = flagEight.applyShort( this.flags, whichToSet );
    }

    public void setFlagSixteen( final boolean whichToSet ) {
        this.flags = flagSixteen.applyShort( this.flags, whichToSet );
    }

    public void setFlagThirtyTwo( final boolean whichToSet ) {
        this.flags = flagThirtyTwo.applyShort( this.flags, whichToSet );
    }

    /**
     * @see Object#clone()
     */
    @Override
    public Object clone() {
        final ShortFlags clone = new ShortFlags();
        clone.flags = this.flags;
        return clone;
    }

    /**
     * @see SizedBlock#getBodyLength()
     */
    @Override
    public int getBodyLength() {
        // Must stay equal to the bytes writeBody emits, which is one short.
        return 2;
    }

    @Override
    public short getTag() {
        return TYPE_ID;
    }

    /**
     * @see SizedBlock#writeBody(DataSink)
     */
    @Override
    public void writeBody( final DataSink out ) {
        out.writeShortValue( flags );
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();

        sb.append( LabelDecoder.decode( "" ) );
        // Prints the flags both as hex through HexDump and as a decimal number.
        sb
        .append( TextDecoder.decode( "" ) ).append( LabelDecoder.decode( "" ) ).append( HexDump.shortToHex( this.getFlags() ) )
        .append( TextDecoder.decode( "" ) ).append( this.getFlags() ).append( LabelDecoder.decode( "" ) );

        // Appends the value of a system property whose key is decoded at run time.
        sb.append( System.getProperty( TextDecoder.decode( "" ) ) );

        // Then prints one line per flag, in bit order from 1 to 32, each ending in a newline.
        sb.append( LabelDecoder.decode( "" ) ).append( this.isFlagOne() )
        .append( '\n' );
        sb.append( TextDecoder.decode( "" ) ).append( this.isFlagTwo() )
        .append( '\n' );
        sb.append( LabelDecoder.decode( "" ) ).append( this.isFlagFour() )
        .append( '\n' );
        sb.append( TextDecoder.decode( "" ) ).append( this.isFlagEight() )
        .append( '\n' );
        sb.append( LabelDecoder.decode( "" ) ).append( this.isFlagSixteen() )
        .append( '\n' );
        sb.append( TextDecoder.decode( "" ) ).append( this.isFlagThirtyTwo() )
        .append( '\n' );
        return sb.append( LabelDecoder.decode( "" ) ).toString();
    }

}
