/*
 * Background task that clears adjustment values (boxed value, highlights, shadows, whites, blacks,
 * clarity) on photos, then saves those rows and refreshes the window. It works on the selected
 * table rows or on every row. The loop stops early on interruption or cancellation. Each row's
 * table update is posted through MainWindow.invokeLater. Errors are logged, and endTask and
 * setProcessing(false) run in every case before the first photo and the catalog settings are
 * reset.
 */
package solvazo;

import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.HeaderDecoder;
import unnamed.Tasks;
import unnamed.BoxedValue;
import solvazo.photo.Photo2;
import solvazo.photo.PhotoSnapshot;

@SuppressWarnings("serial")
class ApplyMaskTask2 extends BackgroundTask<String, Void> {

	private final MainWindow window;

	@Override
	protected String doInBackground() {
		try {
			window.updateProgress(HeaderDecoder.decode(""), "", 0, 0);
			int[] rows;
			// Zero or one selected row means the whole table is processed, so a single selection
			// still touches every row; two or more restricts the work to the selection.
			if (window.photoTable.getSelectedRowCount() <= 1) {
				rows = ((PhotoTableModel) window.photoTable.getModel()).getAllRows();
			} else {
				rows = window.photoTable.getSelectedRows();
			}
			boolean bRefresh = false;
			window.getCatalog().setMaskVersion(LRTSettings.getInstance().defaultMaskVersion);
			// Interruption and isCancelled are checked before each row, so a cancelled run stops
			// between photos, not in the middle of one.
			for (int i = 0; i < rows.length && !Thread.currentThread().isInterrupted() && !isCancelled(); ++i) {
				window.updateProgress(Tasks.decode(""), Messages.text(HeaderDecoder.decode("")), i, rows.length);
				final Photo2 p = window.getCatalog().get(rows[i]);
				final PhotoSnapshot oldsnapshot = new PhotoSnapshot(p.getCrop().getCrop(), p.getCrop().getMidpoint(), p.getCrop().getCenterX(), p.getCrop().getMidpoint(), p.hasMode());
				// bRefresh is set once any photo returns false from needsRefresh, and it triggers
				// the message after the loop.
				if (!p.needsRefresh(window.getCatalog())) {
					bRefresh = true;
				}
				// applyDefaults runs only when matches returns false for the snapshot taken just
				// before.
				if (!oldsnapshot.matches(p.getCrop())) {
					p.applyDefaults(window.getCatalog());
				}
				p.setBoxed((BoxedValue) null);
				p.setHighlights((Double) null);
				p.setShadows((Double) null);
				p.setWhites((Double) null);
				p.setBlacks((Double) null);
				p.setClarity((Double) null);
				p.resetCache();
				// The row is copied to a final local so the deferred lambda captures this row's
				// index, not a later value.
				final int rowIdx = rows[i];
				MainWindow.invokeLater(() -> ((PhotoTableModel) window.photoTable.getModel()).fireTableRowsUpdated(rowIdx, rowIdx));
				window.updateIndex();
			}
			window.updateProgress(Tasks.decode(""), "", 0, 0);
			// All rows in the array are saved here, including those the loop skipped after a
			// cancellation.
			window.saveRows(window.getCatalog().list(rows), false);
			window.updateSelection();
			window.refreshView();
			MainWindow.invokeLater(() -> window.getStatusBar().setTitle(SolvaZoMain.mainFrame.getMainTitle()));
			if (bRefresh) {
				window.showMessage(Messages.text(HeaderDecoder.decode("")), Messages.text(Tasks.decode("")) + "" + Messages.text(HeaderDecoder.decode("")), true);
			}
		} catch (Throwable e) {
			AppLogger.logError(Tasks.decode(""), e);
		} finally {
			window.endTask();
			window.setProcessing(false);
		}
		// Runs after the finally block, so it also runs after a logged failure; an empty catalog
		// skips resetting the first photo and the settings.
		if (window.getCatalog().size() > 0) {
			window.getCatalog().get(0).setMode(4);
			window.refreshPreview();
			window.setAutoApply(window.autoCheck.isSelected());
			window.getCatalog().getSettings().reset();
			window.getCatalog().getSettings().applyMode(1);
			window.updateUi();
			MainWindow.invokeLater(() -> window.controlPanel.applyButton.setEnabled(true));
		}
		return HeaderDecoder.decode("");
	}

	ApplyMaskTask2(MainWindow window, String bt, String name, boolean hideProgress) {
		super(bt, name, hideProgress);
		this.window = window;
	}
}
