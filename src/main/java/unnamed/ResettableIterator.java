package unnamed;

import java.util.Iterator;

/**
 * An iterator that can be restarted from the beginning.
 */
public interface ResettableIterator extends Iterator {

	/**
	 * Restarts the iteration from the first element.
	 */
	void reset();

	/**
	 * Moves the iteration to the next element.
	 */
	void advance();
}
