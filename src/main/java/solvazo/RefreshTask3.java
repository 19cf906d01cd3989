/*
 * Background task whose only work is a window.refreshAll call, returning a LabelDecoder string
 * once that call returns.
 */
package solvazo;

import unnamed.LabelDecoder;
import unnamed.BackgroundTask;

@SuppressWarnings("serial")
class RefreshTask3 extends BackgroundTask<String, Void> {

	private final MainWindow window;

	RefreshTask3(final MainWindow window, String bt, String name, boolean hideProgress) {
		super(bt, name, hideProgress);
		this.window = window;
	}

	@Override
	protected String doInBackground() {
		window.refreshAll();
		return LabelDecoder.decode("");
	}
}
