package unnamed;

/**
 * Tells whether the data of an APP13 segment holds Photoshop resource blocks.
 */
public class PhotoshopChecker {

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

	public boolean l_22(byte[] data) {
		return matches(data);
	}
}
