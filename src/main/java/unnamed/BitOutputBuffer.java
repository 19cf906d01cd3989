package unnamed;

/**
 * Growable buffer that bits are written into, with bit stuffing after
 * each 0xFF byte.
 */
public class BitOutputBuffer
{
    /** Default capacity. */
    public static final int DEFAULT_CAPACITY = 32;
    /** Increment, in number of bytes, to add to the buffer array by default,
     * when it is full */
    public static final int GROW_STEP = 16;
    /** The number of bits left in byte[bytePos]. */
    public int bitPos = 8;
    public int bytePos;
    /** The output byte array buffer. */
    public byte[] buffer;
    
    /**
     * Decodes a string whose characters were XORed, alternately from the
     * last character backwards, with two fixed keys.
     */
    public static String decode(Object encoded)
    {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int otherKey = (2 ^ 5) << 4 ^ 4 << 1;
        int lastKey = 5;
        int i = length - 1;
        while (i >= 0)
        {
            chars[i] = (char) (text.charAt(i) ^ lastKey);
            i--;
            if (i < 0)
            {
                break;
            }
            chars[i] = (char) (text.charAt(i) ^ otherKey);
            i--;
        }
        return new String(chars);
    }
    
    /**
     * Construct a buffer with the default size of 32 bytes. The buffer grows
     * as bits are written.
     */
    public BitOutputBuffer()
    {
        buffer = new byte[DEFAULT_CAPACITY];
    }
    
    public final byte[] getBuffer()
    {
        return this.buffer;
    }

    public final int getLength()
    {
        return bitPos == 8 ? bytePos : bytePos + 1;
    }

    /**
     * Copy the buffer of bytes.
     *
     * @param dst A reference to the array that is going to be filled in with
     * the bytes contained in the internal buffer. If it is null, a new one is
     * allocated and returned.
     *
     * @return Reference to dst, or to the newly created array if dst was
     * null. The array returned is exactly long enough to contain the bytes
     * contained in the internal buffer.
     */
    public byte[] copyBuffer(byte dst[]) {
        if (dst == null) {
            dst = new byte[bitPos == 8 ? bytePos : bytePos + 1];
        }
        System.arraycopy(buffer,0,dst,0,bitPos == 8 ? bytePos : bytePos + 1);
        return dst;
    }
     
    /**
     * Write a bit to the output buffer.
     *
     * @param bit 1 or 0, the bit to write.
     */
    public final void writeBit(final int bit)
    {
        buffer[bytePos] |= bit << --bitPos;
        if (bitPos > 0) {
            return;
        } else {
	    // Byte bout full, handle stuffing and get new byte
            if (buffer[bytePos] != (byte) 0xFF) {
		bitPos = 8;
            }
            else {
                bitPos = 7;
            }
            ++bytePos;

            if (bytePos == buffer.length) {
                // Allocate a new, larger array
                final byte tmp[] = buffer;
                buffer = new byte[buffer.length + GROW_STEP];
                System.arraycopy(tmp,0,buffer,0,tmp.length);
            }
        }
    }
    
    /**
     * Write the specified bits to the output buffer, starting from the LSB. Any
     * bit in 'v' that is above (i.e. more significant) than the bit 'nbits' is
     * ignored.
     * <P>
     * NOTE: This method is faster than repeatedly calling
     * 'writeBit(int)'.
     * 
     * @param v The value to write (bits above 'nbits' are ignored).
     * @param nbits The number of bits from 'v' to write
     */
    public final void writeBits(int v, int nbits)
    {
        int rem = ( buffer.length - bytePos << 3 ) - 8 + bitPos;
        if (rem <= nbits+2) {
            // Allocate a new, larger array
            final byte tmp[] = buffer;
            buffer = new byte[buffer.length + GROW_STEP];
            System.arraycopy(tmp,0,buffer,0,tmp.length);
        }

        if ( nbits >= bitPos ) { //bytePos.remains not enough to contain v
            // Handle the 1st byte (the one at 'bytePos')
            nbits -= bitPos;
            buffer[bytePos] |= v >> nbits;
            bitPos = (buffer[bytePos] != (byte) 0xFF) ? 8 : 7;
            ++bytePos;
            
            // Handle bytes that are fully 'free'
            while ( nbits >= bitPos ) {
        	nbits -= bitPos;
                buffer[bytePos] |= (v >> nbits) & (0xFFFFFFFF >>> (32-bitPos));
                bitPos = (buffer[bytePos] != (byte) 0xFF) ? 8 : 7;
                ++bytePos;
            }
        }
        
        // Handle the last byte if there are remaining bits (i.e. < 8)
        if ( nbits > 0 ){
            bitPos -= nbits;
            buffer[bytePos] |= (v & ((1<<nbits)-1)) << bitPos; 
        }
        
        if ( bitPos == 0 ){
            bitPos = (buffer[bytePos] != (byte) 0xFF) ? 8 : 7;
            ++bytePos;
        }
    }  
    
    /**
     * To String.
     *
     * @return Identifier of object containing useful state information
     */
    public String toString() {
        return StatusText.decode("") + (bytePos*8 + (8 - bitPos)) + 
               Messages4.decode((Object) "") + bytePos + StatusText.decode("") + bitPos;
    }

    /**
     * Reset the internal count, and empty the buffer.
     */    
    public void reset() {
        bytePos = 0;
        bitPos = 8;
        jj2000.j2k.util.prn.l(buffer, (byte)0);
    }

 public static String xorDecode(String text) {
  return text;
 }
}
