package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The NumericValue class represents a numeric value internally as an int
 * and reads and writes it using the byte length given in the constructor.
 */
public class NumericValue implements Loader {
	
    private final int length;            //length of numeric value in bytes
    private int value;                   //value of data
    
    /**
     * Constructs a NumericValue object with the specified length.
     * @param length the length of the value in bytes
     */
    public NumericValue(int length) throws ArrayIndexOutOfBoundsException {
        if(length < 0) {
            throw new ArrayIndexOutOfBoundsException(com.drew.imaging.tiff.aux.l((""
                )));
        }
        this.length = length;
    }

    /**
     * Constructs a NumericValue object with the specified length and value.
     * @param length the length of the value in bytes
     * @param value the value
     */
    public NumericValue(int length, int value) 
    throws ArrayIndexOutOfBoundsException 
    {
        this(length);
        setValue(value);
    }
    
    /**
     * Constructs a NumericValue object with the specified length and value,
     * and writes the value to the data provided.
     * @param length the length of the value in bytes
     * @param value the value
     * @param data the buffer the value is written to
     */
    public NumericValue(int length, int value, byte[] data) 
    throws ArrayIndexOutOfBoundsException 
    {
        this(length);
        setValueAndData(value,data);
    }

    /**
     * Constructs a NumericValue object with the specified length,
     * reading the value from the data provided.
     * @param length the length of the value in bytes
     * @param data the buffer the value is read from
     */
    public NumericValue(int length, byte[] data) 
    throws ArrayIndexOutOfBoundsException 
    {
        this(length);
        load(data);
    }

    /**
     * Returns the value.
     * @return the value
     */
    public int getValue() {
        return value;
    }

    public double doubleValue() {
        return value;
    }

    /**
     * Sets the value.
     * @param value the value
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Sets the value and writes it to the given buffer.
     * @param value the value
     * @param data the buffer the value is written to
     */
    public void setValueAndData(int value, byte[] data) 
    throws ArrayIndexOutOfBoundsException 
    {
        this.value = value;
        writeTo(data);
    }

    /**
     * Sets the value from the given bytes.
     * @param data the buffer the value is read from
     */
    public void load(byte[] data) throws ArrayIndexOutOfBoundsException 
    {
        this.value = ByteWriter.readInt(data, length);
    }

    /**
     * Writes the value bytes to the given buffer.
     * @param data the buffer the value is written to
     */
    public void writeTo(byte[] data) throws ArrayIndexOutOfBoundsException {
        ByteWriter.writeInt(data,length,value);
    }
    
    /**
     * Reads the value from the given InputStream.
     * @param in the InputStream providing the value
     * @throws IOException on error
     * @throws ProtocolException on a data format problem
     */
    public void load(InputStream in) 
        throws IOException, ProtocolException 
    {
        value = ByteWriter.readInt(in);
    }
    
    /**
     * Returns a String version of the value.
     * @return the value as a String
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
