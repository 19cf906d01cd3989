/*
 * Finds the first zero byte at or after begin: for bytes {65, 0, 66} from 0 it returns 1, or 2
 * when inclusive; if there is no zero byte it returns the array length.
 */
package unnamed;

public class NullTerminatorFinder extends TextEncoding {
	public int scan(byte[] arrayOfBytes, int begin, boolean inclusive)
			throws AppException {
		for (int i = begin; i < arrayOfBytes.length; ++i) {
			if (arrayOfBytes[i] == 0) {
				if (inclusive) {
					return i + 1;
				}

				return i;
			}
		}
		return arrayOfBytes.length;
	}

	private NullTerminatorFinder() {
		super(null);
	}

	// lets other classes create instances through the private constructor
	public NullTerminatorFinder(AccessTag tag) {
		this();
	}

}
