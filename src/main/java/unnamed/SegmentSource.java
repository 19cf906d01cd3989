package unnamed;

import java.io.IOException;

/**
 * Reads the marker segments of a JPEG source.
 */
public interface SegmentSource {

	/**
	 * Hands what it reads to the handler instead of returning it.
	 */
	void readSegments(NamedStreamSource source, MarkerSource handler) throws ConfigException, IOException;
}
