/*
 * Record that holds one int, is tagged with type code 19 and is written as a single two-byte
 * short. computeHash is a standalone helper that turns a string's bytes into a short hash.
 */
package unnamed;

public final class IntRecord extends SizedBlock {

    public IntRecord( int value )
    {
        this.value = value;
    }
    
    public IntRecord( DataReader in )
    {
        // Reading yields a short-range value, while the int constructor and setValue keep whatever
        // int they are given until writeBody emits it as a short.
        value = in.readShort();
    }

    public void setValue( int value )
    {
        this.value = value;
    }
    
    public int getValue()
    {
        return value;
    }

    @Override
    public Object clone()
    {
        return new IntRecord( value );
    }
    
    @Override
    public String toString()
    {        
        StringBuffer buffer = new StringBuffer();
        
        buffer.append(com.drew.metadata.jpeg.nUl.l( "" ));
        buffer.append(WrappedException2.unscramble( "" ))
            .append(HexDump.intToHex(value))
            .append("\n");
        buffer.append(com.drew.metadata.jpeg.nUl.l( "" ));
        
        return buffer.toString();
    }
    
    /**
     * 求取字符串哈希码
     */
    public static short computeHash( String s )
    {
        // getBytes uses the platform default charset, so strings with non-ASCII characters can
        // hash differently on different platforms; an empty string skips the loop and returns 0.
        byte[] buf = s.getBytes();
        int hash = 0;
        if ( buf.length > 0 )
        {
            // Bytes are mixed from last to first: each step rotates the 15-bit hash left by one
            // and XORs in the byte, then the length is mixed the same way and 0xCE4B is applied.
            // Example for "A": 0 becomes 65, then 130 ^ 1 = 131, and 131 ^ 0xCE4B = 0xCEC8, which
            // casts to -12600.
            for ( int i = buf.length; (i--) > 0; )
            {
                hash = (hash << 1 & 0x7fff | hash >> 14 & 1)
                    ^ buf[i];
            }
            hash = (hash << 1 & 0x7fff | hash >> 14 & 1)
                ^ buf.length;
            hash ^= 0xce4b;
        }
        return (short) hash;
    }
    
    @Override
    public int getBodyLength() {        
        // The 2 matches the single short that writeBody emits.
        return 2;
    }

    @Override
    public short getTag() {        
        return TYPE_CODE;
    }

    @Override
    public void writeBody( DataSink out )
    {                 
        out.writeShortValue( value );
    }

    private int value;
    
    public static final short TYPE_CODE = 19;
}
