/*
 * Reacts to selected-file changes in the tree chooser and decides how the window moves from the
 * old folder to the new one. propertyChange pulls the old and new File from the event, taken from
 * a File array or a plain File. It calls onFileChosen only when the new path differs from the
 * window's folderPath. onFileChosen caches the current catalog and may ask about refreshing,
 * cancelling a running refreshTask, or saving. Along the way it may queue a FolderChangeTask or
 * SaveBeforeChangeTask, restore the old selection, or call applyFolder. The static
 * MainWindow.autoApply flag carries state between these steps.
 */
package solvazo;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.TaskQueue;
import unnamed.BackgroundTask;
import unnamed.Tokens;
import unnamed.Tags;
import unnamed.OptionDialog;
import unnamed.DialogHelper;

class FileSelectionListener implements PropertyChangeListener {
	final MainWindow window;

	public void onFileChosen(final File oldFile, final File newFile) {
		int i = -1;
		if (oldFile != null) {
			SolvaZoMain.getCache().store(window.getCatalog());
		}
		// autoApply starts as whether the current catalog is modified; the branches below may
		// clear it, and its final value decides whether the save prompt at the end appears.
		MainWindow.autoApply = (window.getCatalog() != null && window.getCatalog().isModified());
		if (window.isBusy()) {
			window.cancelPending();
		}
		// The refresh prompt appears only when refresh and its prompt are enabled and the window
		// can refresh. The catalog must also be present, unlocked and non-empty, with at least one
		// registered photo.
		if (window.getCatalog() != null && SolvaZoMain.flags.isRefreshEnabled() && SolvaZoMain.flags.isRefreshPromptEnabled() && window.canRefresh()
				&& !window.getCatalog().isLocked() && MainWindow.photoRegistry.count() > 0 && !window.getCatalog().isEmpty()) {

			// Modifications are discarded through resetAll before asking, so the save prompt
			// further down is skipped on this path.
			if (MainWindow.autoApply) {
				window.resetAll();
				MainWindow.autoApply = false;
			}
			final JPanel panel = new JPanel(new BorderLayout(20, 20));
			final JCheckBox checkBox = new JCheckBox(Messages.text(Tags.decode("")));
			checkBox.setRolloverIcon(UiDefaultsSetup.rolloverIcon);
			checkBox.setRolloverSelectedIcon(UiDefaultsSetup.rolloverSelectedIcon);
			panel.add(checkBox, Tokens.decode(""));
			panel.add(new JLabel(Messages.text(Tags.decode(""))), Tokens.decode(""));
			i = OptionDialog.show(window, panel, Messages.text(Tags.decode("")), 0, 3, null,
					new String[] { Messages.text("YES"), Messages.text("") }, Messages.text(""));

			// Answer 0 is the first button; the one-second pause follows setBusy(false), and an
			// interrupt during it is ignored.
			if (i == 0) {
				window.setBusy(false);
				try {
					Thread.sleep(1000L);
				} catch (final InterruptedException ex) {
				}
				if (oldFile != null) {
					window.reloadPreview();
				}
				// The checkbox chooses between navigateTo and navigateWithOptions, both starting
				// from oldFile.
				if (checkBox.isSelected()) {
					window.refresher.navigateTo(oldFile, false, true);
				} else {
					window.refresher.navigateWithOptions(Tokens.decode(""), oldFile, true, true, true, false);
				}
			} else if (oldFile != null) {
				window.reloadPreview();
			}
		} else if (SolvaZoMain.flags.isRefreshEnabled() && SolvaZoMain.flags.isRefreshPromptEnabled()
				&& (window.refreshTask != null && window.refreshTask.getState() == javax.swing.SwingWorker.StateValue.STARTED && !window.refreshTask.isCancelled()
						&& !window.refreshTask.isDone() || MainWindow.busyFlag.check(Tokens.decode("")))) {
			// Reached when a refreshTask has started and is neither cancelled nor done, or when
			// busyFlag reports a match; confirming cancels that task with interruption.
			i = DialogHelper.confirm(window, Messages.text(Tags.decode("")), Messages.text(Tokens.decode("")),
					0, 3, null, new String[] { Messages.text("YES"), Messages.text("") }, Messages.text(""));
			if (i == 0) {
				MainWindow.autoApply = false;
				window.setBusy(false);
				window.refreshTask.cancel(true);
				try {
					Thread.sleep(1000L);
				} catch (final InterruptedException ex2) {
				}
				if (oldFile != null) {
					// FolderChangeTask receives this listener and both files, and it is queued
					// only when there was an old file.
					final BackgroundTask task = new FolderChangeTask(this, Tags.decode(""), Messages.text(Tokens.decode("")), false, oldFile,
							newFile);
					TaskQueue.getInstance().submit(task);
				}
			} else if (oldFile != null) {
				window.reloadPreview();
			}
		} else if (oldFile != null) {
			window.reloadPreview();
		}
		if (MainWindow.autoApply) {
			window.setSaving(true);
			window.prepareSave();
			final String s = Messages.text(Tags.decode(""));
			i = DialogHelper.confirm(window, "" + s + "" + Messages.text(Tokens.decode("")),
					Messages.text(Tags.decode("")), 0, 3, null, new String[] { Messages.text("YES"), Messages.text("") },
					Messages.text("YES"));

			// -1 puts the old folder back in the chooser and 0 saves in a queued task; any other
			// answer saves settings if the catalog is dirty and switches immediately.
			if (i == -1) {
				window.treeChooser.setSelectedFile(oldFile);
			} else if (i == 0) {
				// Kept in window.refreshTask, so the running-task check above sees it on a later
				// selection change.
				window.refreshTask = new SaveBeforeChangeTask(this, Tokens.decode(""), Messages.text(Tags.decode("")), false,
						oldFile, newFile);
				TaskQueue.getInstance().submit(window.refreshTask);
			} else {
				if (window.getCatalog().isDirty()) {
					window.saveSettings();
				}
				window.applyFolder(oldFile, newFile);
			}
		} else {
			window.applyFolder(oldFile, newFile);
		}
	}

	@Override
	public void propertyChange(final PropertyChangeEvent e) {
		final String pname = e.getPropertyName();
		// Only SELECTED_FILE_CHANGED_PROPERTY events pass. The array branch below takes element 0
		// when the name equals the Tokens key, and the plain-File branch handles the rest.
		if (!pname.equals(javax.swing.JFileChooser.SELECTED_FILE_CHANGED_PROPERTY)) {
			return;
		}
		File oldFile = null;
		File newFile = null;
		if (pname.equals(Tokens.decode(""))) {
			if (e.getOldValue() != null) {
				oldFile = ((File[]) e.getOldValue())[0];
			}
			if (e.getNewValue() != null) {
				newFile = ((File[]) e.getNewValue())[0];
			}
		} else {
			if (e.getOldValue() != null) {
				oldFile = (File) e.getOldValue();
			}
			if (e.getNewValue() != null) {
				newFile = (File) e.getNewValue();
			}
		}
		// A null new file, an unset folderPath, or reselecting the folder already open leaves
		// everything unchanged.
		if (newFile != null && window.folderPath != null && !window.folderPath.equals(newFile.getPath())) {
			onFileChosen(oldFile, newFile);
		}
	}

	public FileSelectionListener(final MainWindow window) {
		this.window = window;
	}
}
