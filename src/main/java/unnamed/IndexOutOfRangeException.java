package unnamed;

public class IndexOutOfRangeException extends InvalidNumberException 
{
	
	/**
	 * Holds the lower bound
	 */
	private final Number lower;
	
	/**
	 * Unique identifier for serialization purposes
	 */
	private static final long serialVersionUID = 111601815794403609L;
	
	/**
	 * Gets the lower bound
	 * @return The object specified to the constructor
	 */
	public Number getLower() {
		return lower;
	}
	
	/**
	 * Holds the upper bound
	 */
	private final Number upper;

	/**
	 * Primary constructor
	 * @param pattern The message pattern
	 * @param value The offending value
	 * @param lower The lower bound
	 * @param upper The upper bound
	 */
	public IndexOutOfRangeException(LocalizedName pattern, Number value, Number lower, Number upper) {
		super(pattern, value, lower, upper);
		this.lower = lower;
		this.upper = upper;
	}
	/**
	 * Secondary constructor
	 * Constructs a new object using a default message
	 * 
	 * @param value The offending value
	 * @param lower The lower bound
	 * @param upper The upper bound
	 */
	public IndexOutOfRangeException(Number value, Number lower, Number upper) {
		this(ErrorMessages.OUT_OF_RANGE, value, lower, upper);
	}
	
	/**
	 * Gets the upper bound
	 * @return The object specified to the constructor
	 */
	public Number getUpper() {
		return upper;
	}	
}
