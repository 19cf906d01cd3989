/*
 * Offers a factory that returns the shared EMPTY instance for a value that sameValue equates with
 * 0, and otherwise a new instance titled with a decoded string.
 */
package unnamed;

public class SentinelCode extends BaseType {
	public static final SentinelCode EMPTY;

	private SentinelCode(int[] matrix, String title) {
		super(matrix, title);
	}

	public static SentinelCode of(int value) {
		if(sameValue(value, 0))
			return EMPTY;
		else
			return new SentinelCode(value, Messages.decodeString(""));
	}

	private SentinelCode(int value, String title) {
		super(value, title);
	}

	static {
		EMPTY = new SentinelCode(0, "");
	}
}
