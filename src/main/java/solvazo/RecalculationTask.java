/*
 * A background task that runs the frame's calculator over its photos, then recalculates and
 * updates the window in that order, returning a string result.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.KernelCache;

class RecalculationTask extends BackgroundTask<String, Void> {
	final MainWindow frame;
	RecalculationTask(MainWindow frame, String s, String s1, boolean b1) {
		super(s, s1, b1);
		this.frame = frame;
	}

	@Override
	protected String doInBackground() {
		frame.calculator.calculate(frame.getPhotos(), false);
		frame.recalculate();
		frame.updateAfterCalculation();
		return KernelCache.unscramble("");
	}
}
