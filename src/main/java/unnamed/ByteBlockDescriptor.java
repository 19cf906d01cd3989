package unnamed;

/**
 * A data frame whose description reports the length of its data.
 */
public class ByteBlockDescriptor extends ByteDataFrame {

	public String format(boolean verbose) {
		
		return new StringBuffer().append(MessageDecoder.decode("")).append(data.length).append(TextDecoder.decode("")).toString(); 
	}
	
	public ByteBlockDescriptor(int length, int offset, byte[] data) {
		
		super(length, offset, data);
	}
}
