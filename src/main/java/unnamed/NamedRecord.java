/*
 * Reads a record body from a DataReader, keeps its fields, and can report the body size and write
 * the same layout to a DataSink. The body is three shorts, a one-byte name length and the name.
 * When flags 8 and 16 are both clear, a cells table follows if flag 2 is set, or a length-prefixed
 * byte chunk if it is not. If either of flags 8 or 16 is set, the body ends at the name. The
 * constructor, getBodyLength and writeBody test the flags in the same order, so their layouts must
 * be changed together.
 */
package unnamed;

/**
 * Record with flags, a version, a name and, depending on the flags,
 * either a table of cells or a data chunk.
 *
 */
public final class NamedRecord extends SizedBlock {

    public static final short TYPE_ID = 35;

    private short flags;

    private static final int FLAG_ONE = 0x0001;
    private static final int FLAG_TWO = 0x0002;
    private static final int FLAG_FOUR = 0x0004;
    private static final int FLAG_EIGHT = 0x0008;
    private static final int FLAG_SIXTEEN = 0x0010;
    /**
     * The short is widened to int with sign extension, so bit 15 still appears at 0x8000 and this
     * test also works for negative flag values.
     */
    private static final int FLAG_HIGH = 0x8000;

    private short version;

    /**
     * No getter reads it; it is kept so that writeBody writes back the value that was read.
     */
    private short extra;

    private String name;

    /**
     * Set only when flag 2 selects the cell table; cells then holds rows times columns values.
     */
    private int columns, rows;
    private Object[] cells;

    private ByteChunk table;

    /**
     * Bit = 1
     */
    public boolean isFlagOne() {
        return ( flags & FLAG_ONE ) != 0;
    }

    /**
     * Bit = 2
     */
    public boolean isFlagTwo() {
        return ( flags & FLAG_TWO ) != 0;
    }

    /**
     * Bit = 4
     */
    public boolean isFlagFour() {
        return ( flags & FLAG_FOUR ) != 0;
    }

    /**
     * Bit = 8
     */
    public boolean isFlagEight() {
        return ( flags & FLAG_EIGHT ) != 0;
    }

    /**
     * Bit = 16
     */
    public boolean isFlagSixteen() {
        return ( flags & FLAG_SIXTEEN ) != 0;
    }

    /**
     * Bit = 32768
     */
    public boolean isFlagHigh() {
        return ( flags & FLAG_HIGH ) != 0;
    }

    /**
     * @return the version
     */
    public short getVersion() {
        return version;
    }

    /**
     * @see unnamed.SizedBlock#getTag()
     */
    @Override
    public short getTag() {
        return TYPE_ID;
    }

    public NamedRecord( final DataReader in ) {
        flags = in.readShort();
        version = in.readShort();
        extra = in.readShort();

        final int nameLength = in.readUByte();
        name = StringCodec.readString( in, nameLength );

        if ( ! isFlagSixteen() && ! isFlagEight() ) {
            if ( isFlagTwo() ) {
                // both counts are stored minus one
                columns = in.readUByte() + 1;
                // Masking reads the short as unsigned, so a stored 0xFFFF gives 65536 rows. For
                // example, a stored column byte 2 and row short 0 give 3 columns, 1 row and 3
                // cells.
                rows = ( in.readShort() & 0xFFFF ) + 1;
                final int jpNum = rows * columns;
                cells = ValueCodec.readArray( in, jpNum );
            }
            else {
                final int tableLength = in.readInt();
                table = ByteChunk.readFrom( tableLength, in );
            }
        }
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @see unnamed.SizedBlock#getBodyLength()
     */
    @Override
    public int getBodyLength() {
        int bytes = 6;

        // Counts the name as encodedSize less one; this total must match the length byte plus what
        // StringCodec.writeString writes, or the announced body size will be wrong.
        bytes += ( StringCodec.encodedSize( this.name ) - 1 );

        if ( ! isFlagSixteen() && ! isFlagEight() ) {
            if ( isFlagTwo() ) {
                // One byte for the column count and two for the row count.
                bytes += 3;
                bytes += ValueCodec.totalSize( cells );
            }
            else {
                bytes += table.encodedLength();
            }
        }

        return bytes;
    }

    /**
     * @see unnamed.SizedBlock#writeBody(unnamed.DataSink)
     */
    @Override
    public void writeBody( final DataSink out ) {
        out.writeShortValue( flags );
        out.writeShortValue( version );
        out.writeShortValue( extra );

        out.writeByteValue( name.length() );
        StringCodec.writeString( out, this.name );

        if ( ! isFlagSixteen() && ! isFlagEight() ) {
            if ( isFlagTwo() ) {
                // Undoes the plus one applied on reading, so 3 columns are written as 2.
                final int storedColumns = columns - 1;
                final int storedRows = rows - 1;
                out.writeByteValue( storedColumns );
                out.writeShortValue( storedRows );
                ValueCodec.writeAll( out, cells );
            }
            else {
                table.writeWithLength( out );
            }
        }
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();

        sb.append( Strings.decode( "" ) );
        sb.append( StringReverser.reverseString( "" ) )
            .append( this.version )
            .append( '\n' );
        sb.append( Strings.decode( "" ) )
            .append( this.name )
            .append( '\n' );

        // The table exists only when it was read, so it is printed only then; cells are never
        // printed.
        if ( this.table != null ) {
            sb.append( StringReverser.reverseString( "" ) )
                .append( this.table )
                .append( '\n' );
        }

        sb.append( Strings.decode( "" ) );

        return sb.toString();
    }

}
