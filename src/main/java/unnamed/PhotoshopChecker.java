package unnamed;

/**
 * Tells whether the data of an APP13 segment holds Photoshop resource blocks.
 */
public class PhotoshopChecker {

	/**
	 * True only if the data starts with the identifier and the resource-type bytes follow at once.
	 * Data too short for the type bytes gives false.
	 */
	public boolean matches(byte[] data) {
		if (!TagBase.hasSignature(data, JpegSignatures.PHOTOSHOP_IDENTIFIER)) {
			return false;
		}
		int index = JpegSignatures.PHOTOSHOP_IDENTIFIER.length;
		if (index + JpegSignatures.RESOURCE_TYPE.length > data.length) {
			return false;
		}
		for (int i = 0; i < JpegSignatures.RESOURCE_TYPE.length; i++) {
			if (data[index + i] != JpegSignatures.RESOURCE_TYPE[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Reads the IPTC application records (record 2) of the IPTC-NAA resource block (0x0404) of the segment's
	 * Photoshop resources. Returns null if the segment holds none.
	 */
	public DataSection parseBytes(byte[] data, java.util.Map params) throws ConfigException {
		int index = JpegSignatures.PHOTOSHOP_IDENTIFIER.length;
		// 12 bytes is the smallest block: 4 type bytes, a 2-byte id, a zero name length, one pad
		// byte and a 4-byte size. The loop ends at the first block without the type bytes.
		while (index + 12 <= data.length && matchesType(data, index)) {
			int id = ((0xff & data[index + 4]) << 8) | (0xff & data[index + 5]);
			int nameLength = 0xff & data[index + 6];
			int at = index + 6 + 1 + nameLength;
			// The name, counting its length byte, is padded to an even length. Names of 0 or 2
			// characters get one pad byte, and a 1-character name gets none.
			if ((nameLength + 1) % 2 != 0) {
				at++;
			}
			if (at + 4 > data.length) {
				break;
			}
			int size = ((0xff & data[at]) << 24) | ((0xff & data[at + 1]) << 16) | ((0xff & data[at + 2]) << 8)
					| (0xff & data[at + 3]);
			at += 4;
			// A size with its top bit set reads as negative. Such a size, or one that runs past
			// the data, fails the whole parse.
			if (size < 0 || at + size > data.length) {
				throw new ConfigException("" + id + " " + size);
			}
			if (id == 0x0404) {
				return new DataSection(parseRecords(data, at, at + size));
			}
			// The data part is padded to even length too, so a 5-byte block is followed by one pad
			// byte.
			index = at + size + (size % 2);
		}
		return null;
	}

	private boolean matchesType(byte[] data, int index) {
		for (int i = 0; i < JpegSignatures.RESOURCE_TYPE.length; i++) {
			if (data[index + i] != JpegSignatures.RESOURCE_TYPE[i]) {
				return false;
			}
		}
		return true;
	}

	/** The IPTC datasets between start and end: each a 0x1C tag, record, dataset, two size bytes and the value. */
	private java.util.List parseRecords(byte[] data, int start, int end) {
		java.util.List records = new java.util.ArrayList();
		int at = start;
		// Stops at the first byte that is not the 0x1C tag or at a dataset that runs past end.
		// Records other than 2 are skipped.
		while (at + 5 <= end && data[at] == 0x1C) {
			int record = 0xff & data[at + 1];
			int dataset = 0xff & data[at + 2];
			int size = ((0xff & data[at + 3]) << 8) | (0xff & data[at + 4]);
			at += 5;
			if (at + size > end) {
				break;
			}
			if (record == 2) {
				// Values are read as ISO-8859-1, one char per byte.
				records.add(new NamedItem2(ErrorCode.ofCode(dataset),
						new String(data, at, size, java.nio.charset.StandardCharsets.ISO_8859_1)));
			}
			at += size;
		}
		return records;
	}

	/**
	 * The same test as matches.
	 */
	public boolean l_22(byte[] data) {
		return matches(data);
	}
}
