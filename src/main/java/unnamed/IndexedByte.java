/*
 * Holds one byte bound to a fixed position in a byte array, so the value can be loaded from or
 * written back to that position, or read from the next byte of a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class IndexedByte implements Loader {
    /**
     * Checked here only for being negative; an index past the array's end fails when load or
     * writeTo touches the array.
     */
    private final int index; 
    
    private byte value;
    
    private static final byte DEFAULT_VALUE = 0;
    
    public IndexedByte(int index) throws ArrayIndexOutOfBoundsException {
        this(index, DEFAULT_VALUE);
    }

    public IndexedByte(int index, byte value) throws ArrayIndexOutOfBoundsException {
        if (index < 0) throw new ArrayIndexOutOfBoundsException(MessageCatalog.decode(""));
        this.index = index;
        this.setValue(value);
    }
    
    public IndexedByte(int index, byte[] theArray) throws ArrayIndexOutOfBoundsException {
        this(index);
        load(theArray);
    }    

    public IndexedByte(int index, byte value, byte[] theArray) throws ArrayIndexOutOfBoundsException {
        this(index, value);
        // Writes the given value into the array, whereas the constructor taking only an array
        // loads from it.
        writeTo(theArray);
    }
    
    public void setAndWrite(byte value, byte[] theArray) throws ArrayIndexOutOfBoundsException {
        this.setValue(value);
        writeTo(theArray);
    }
    
    @Override
    public void load(byte[] theArray) throws ArrayIndexOutOfBoundsException {
        this.value = theArray[index];
    }

    @Override
    public void load(InputStream in) throws IOException, ProtocolException {
        
        int b = in.read();
        // End of stream (-1) becomes an unchecked BufferUnderflowException rather than an
        // IOException.
        if(b < 0) throw new java.nio.BufferUnderflowException();
        // The cast keeps the low eight bits, so 200 read from the stream is stored as -56.
        this.value = (byte)b;
    }

    @Override
    public void writeTo(byte[] theArray) throws ArrayIndexOutOfBoundsException {
        theArray[index] =  value;
    }

    public void setValue(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
