/*
 * Marker block that builds on ByteBlockDump from either a stream or a byte array and adds a text
 * description.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class AppMarker extends ByteBlockDump {
	public AppMarker(int type, int aLength, InputStream is)
			throws ConfigException, IOException {
		super(type, aLength, is);
	}

	public AppMarker(int type, byte[] data) throws ConfigException, IOException {
		super(type, data);
	}

	public String describe() {
		StringBuffer sb = new StringBuffer();
		// The block's length sits between two decoded text pieces.
		sb.append(RightAlignedRowLayout.unscramble(""));
		sb.append(getLength());
		sb.append(JsonElement.decode(""));
		return sb.toString();
	}
}
