package unnamed;

import java.util.ArrayList;

/**
 * A list of the sequence's values, one place for each frame (ProcessPhotosTask hands the renamed sequence an empty
 * one of the frames' count).
 */
public class PropertyList extends ArrayList<Object> {

	private static final long serialVersionUID = 1L;

	public PropertyList(int count) {
		// Only reserves capacity: the list starts empty, with size zero.
		super(count);
	}
}
