/*
 * Holds integer flags with data and header byte arrays, and can turn the data bytes into a string.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class EncodedText {
		public final int flags;
		public final byte[] data;
		public final byte[] header;
		
		public String dataAsString() throws UnsupportedEncodingException {
			ErrorReporter.report(solvazo.LoessSmoother.decodeString(""), data.length);
			// ISO-8859-1 maps each byte to exactly one char, so the string length equals
			// data.length.
			return new String(data,"ISO-8859-1");
		}
		
		public EncodedText(int flags,byte[] data,byte[] header) {
			this.flags=flags;
			this.data=data;
			this.header=header;
		}
	
		/* Decoder for a hidden string: it stays hidden, the argument comes back unchanged. */
		public static String decode(String text) {
			return text;
		}
	

	public static String decodeText(String text) {
		return text;
	}
}
