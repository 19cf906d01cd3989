package solvazo.photo;

/**
 * The frames of a sequence whose changes are not yet written to their sidecars.
 */
public class SequenceStatus {

	private final Photo sequence;
	private int pending;

	public SequenceStatus(Photo sequence) {
		this.sequence = sequence;
	}

	public void refresh() {
		int count = 0;
		for (Photo2 photo : sequence) {
			if (photo.needsRewrite()) count++;
		}
		pending = count;
	}

	public int getPendingCount() {
		// Recounts the whole sequence on every call, so the count is current but costs a full
		// pass.
		refresh();
		return pending;
	}
}
