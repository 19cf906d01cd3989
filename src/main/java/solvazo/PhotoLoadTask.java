/*
 * Background task that loads the page given by pageIndex at construction through window.loadPage,
 * then returns a TextDecoder string as its result.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.TextDecoder;

@SuppressWarnings("serial")
class PhotoLoadTask extends BackgroundTask<String, Void> {

	private final MainWindow window;
	private final int pageIndex;

	PhotoLoadTask(final MainWindow window, String bt, String name, boolean hideProgress, int pageIndex) {
		super(bt, name, hideProgress);
		this.window = window;
		this.pageIndex = pageIndex;
	}

	@Override
	public String doInBackground() {
		window.loadPage(pageIndex);
		return TextDecoder.decode("");
	}
}
