package solvazo.photo;

/**
 * How far the user got with a sequence: the workflow step reached and the adjustments found in it, set when the
 * sequence is loaded.
 */
public class WorkflowState {

	private int index;
	private int bits;
	private int flag;
	private int mode;
	private int step;
	private int level;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setBit(int bit) {
		// Bits only accumulate and are never cleared: setBit(1) then setBit(4) leaves 5.
		this.bits |= bit;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/** Number of workflow steps taken. */
	public int getCount() {
		// Returns the value last given to setStep.
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
