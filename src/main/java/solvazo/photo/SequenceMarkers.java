package solvazo.photo;

import java.util.ArrayList;

import unnamed.PhotoProperties;

/**
 * The marked frames of a sequence (its keyframes), taken when the sequence's properties are read: the marker panel
 * shows while there are any.
 */
public class SequenceMarkers {

	private final Photo sequence;
	private final ArrayList<Integer> rows = new ArrayList<Integer>();
	private int mode;

	public SequenceMarkers(Photo sequence) {
		this.sequence = sequence;
	}

	/**
	 * Synchronized so that count never sees the list while it is only partly rebuilt.
	 */
	public synchronized void load(PhotoProperties properties) {
		// Rebuilt from scratch on every load, so unmarked frames drop out.
		rows.clear();
		for (int i = 0; i < sequence.size(); i++) {
			if (sequence.get(i).isMarked()) rows.add(i);
		}
		// 1 while at least one frame is marked, 0 when none is.
		mode = rows.isEmpty() ? 0 : 1;
	}

	public int getMode() {
		return mode;
	}

	public synchronized int count() {
		return rows.size();
	}
}
