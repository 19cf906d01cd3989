package unnamed;

/**
 * Metadata that describes itself as text, each line led by the given indent.
 */
public interface Describable2 {

	/**
	 * Every line of the returned text starts with the indent.
	 */
	String describe(String indent);
}
