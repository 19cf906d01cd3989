/*
 * Background task that runs window.process over every catalog photo, paired by index with
 * fileNames. It resets each photo's cache and posts a table row update. It then replaces the
 * catalog list, clears the busy state, saves the catalog, and refreshes the index, status title
 * and progress.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.Captions;
import unnamed.PropertyList;
import unnamed.Prompts;

@SuppressWarnings("serial")
class ProcessPhotosTask extends BackgroundTask<String, Void> {

	private final MainWindow window;

	@Override
	protected String doInBackground() {
		try {
			for (int i = 0; i < window.getCatalog().size(); ++i) {
				window.updateProgress(Prompts.decode(""), Messages.text(Captions.decode("")), i, window.getCatalog().size());
				window.process(window.getCatalog().get(i), window.fileNames.get(i), true, true);
				window.getCatalog().get(i).resetCache();
				final int ii = i;
				// Catalog index ii is used directly as the table row, so the two orders must
				// match.
				MainWindow.invokeLater(() -> this.window.getTableModel().fireTableRowsUpdated(ii, ii));
			}
		} catch (Exception e) {
			window.showMessage(Messages.text(Prompts.decode("")), Messages.text(Captions.decode("")) + "" + Messages.text(Prompts.decode("")), true);
			AppLogger.logError(Captions.decode(""), e);
		}
		// The new PropertyList is sized from the fileNames count, not from the catalog size.
		window.getCatalog().setList(new PropertyList(window.fileNames.getCount()));
		window.setBusy(false);
		window.getCatalog().getProperties().put(Prompts.decode(""), "");
		SolvaZoMain.saveCatalog(null, window.getCatalog(), false);
		window.updateUi();
		window.photoIndex.setCatalog(window.getCatalog());
		window.updateIndex();
		window.getStatusBar().setTitle(SolvaZoMain.mainFrame.getMainTitle());
		window.endTask();
		window.updateProgress(Captions.decode(""), Messages.text(Prompts.decode("")), 0, 0);
		AppLogger.logWarning("" + window.getCatalog().size() + "");
		return Captions.decode("");
	}

	ProcessPhotosTask(MainWindow window, String bt, String name, boolean hideProgress) {
		super(bt, name, hideProgress);
		this.window = window;
	}
}
