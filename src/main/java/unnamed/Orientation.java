package unnamed;

public class Orientation extends BaseType {
	public static final Orientation OFF = new Orientation(0, MessagePrefix.decode(""));
	public static final Orientation ON = new Orientation(1, ValueStrings.decode(""));

	/**
	 * @param index
	 *            an index value.
	 * @return the {@link Orientation} instance for the given index.
	 */
	public static Orientation of(int index) {
		switch (index) {
		default:
			return new Orientation(index, ValueStrings.decode(""));

		case 0: {
			return OFF;
		}
		case 1: {
			return ON;
		}
		}
	}

	private Orientation(int index, String namespace) {
		super(index, namespace);
	}
}
