/*
 * Background task whose only work is window.reloadFolder, returning a DataWriter string once that
 * call returns.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.DataWriter;

@SuppressWarnings("serial")
class ReloadTask extends BackgroundTask<String, Void> {

	private final MainWindow window;

	@Override
	protected String doInBackground() {
		window.reloadFolder();
		return DataWriter.decode((Object) "");
	}

	ReloadTask(MainWindow window, String bt, String name, boolean hideProgress) {
		super(bt, name, hideProgress);
		this.window = window;
	}

}
