package unnamed;

public class BoundedRange extends InvalidNumberException {

	private final boolean inclusive; // Flag: <= high limit?
	private final Number bound; // The high limit of range

	/**
	 * Returns the high limit of this range.
	 */
	public Number getBound() {
		return bound;
	}

	/**
	 * Constructs a <tt>BoundedRange</tt> instance; the message pattern is
	 * chosen by whether the bound is inclusive.
	 * 
	 * @param bound
	 *            The high limit of this range.
	 * @param inclusive
	 *            Is upper bound inclusive?
	 */
	public BoundedRange(Number lowerBound, Number bound, boolean inclusive) {
		this(inclusive ? MessagePatterns.RANGE_INCLUSIVE : MessagePatterns.RANGE_EXCLUSIVE, lowerBound, bound, inclusive);
	}

	/**
	 * Constructs a <tt>BoundedRange</tt> instance with the specified message
	 * pattern.
	 * 
	 * @param name
	 *            Message pattern of the range
	 * @param upperBound
	 *            The high limit of this range.
	 * @param inclusive
	 *            Is upper bound inclusive?
	 */
	public BoundedRange(LocalizedName name, Number lowerBound, Number upperBound,
			boolean inclusive) {
		super(name, lowerBound, upperBound);
		this.bound = upperBound;
		this.inclusive = inclusive;
	}

	public boolean isInclusive() {
		return inclusive;
	}

	private static final long VERSION_ID = 4330003017885151975L;

}
