package unnamed;

import java.io.IOException;

/**
 * Splits a JPEG source into its pieces.
 */
public interface SegmentProcessor {

	/**
	 * Throws IOException when the source can't be read.
	 */
	ParsedSegments parse(NamedStreamSource source) throws ConfigException, IOException;
}
