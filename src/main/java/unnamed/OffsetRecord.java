package unnamed;

/**
 * Something stored at an offset in a file.
 */
public interface OffsetRecord {

	/**
	 * Where this record starts in its file.
	 */
	int getOffset();
}
