package unnamed;

import java.io.IOException;

/**
 * An APP2 segment of a JPEG file. One that holds a chunk of an ICC profile gives the chunk's number (from 1), the
 * count of chunks and the chunk's bytes; another has -1, -1 and null. Chunks sort by their number.
 */
public class DqtMarker extends AppMarker implements Comparable {
	public final int sequenceNumber;
	public final int chunkCount;
	public final byte[] chunkData;

	/** "ICC_PROFILE" and a zero byte. */
	public static final byte[] ICC_LABEL = {0x49, 0x43, 0x43, 0x5F, 0x50, 0x52, 0x4F, 0x46, 0x49, 0x4C, 0x45, 0};

	public DqtMarker(int marker, byte[] data) throws ConfigException, IOException {
		super(marker, data);
		int label = ICC_LABEL.length;
		// The length check guarantees that the two count bytes after the label exist.
		if (hasSignature(data, ICC_LABEL) && data.length >= label + 2) {
			// Bytes are read unsigned, from 0 to 255.
			sequenceNumber = 0xff & data[label];
			chunkCount = 0xff & data[label + 1];
			chunkData = new byte[data.length - label - 2];
			System.arraycopy(data, label + 2, chunkData, 0, chunkData.length);
		} else {
			sequenceNumber = -1;
			chunkCount = -1;
			chunkData = null;
		}
	}

	public int compareTo(Object o) {
		// The subtraction cannot overflow, as both numbers lie between -1 and 255.
		return sequenceNumber - ((DqtMarker) o).sequenceNumber;
	}
}
