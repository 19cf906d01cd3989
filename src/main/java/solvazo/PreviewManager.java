package solvazo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import solvazo.photo.Photo;
import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.TaskQueue;

/**
 * Loads and renews the previews of the frames in the background, one task at a time, and knows the file whose
 * preview is being loaded (the preview panel shows the thumbnail meanwhile).
 */
public class PreviewManager {

	/**
	 * Volatile: the background task writes it and other threads read it through getLoadingPath.
	 */
	private volatile String loadingPath = "";

	/** The path of the frame whose preview is being loaded; blank when none is. */
	public String getLoadingPath() {
		return loadingPath;
	}

	/** Renews the previews of the frames given (their settings changed). */
	public void updatePreviews(Photo photos) {
		List<Photo2> frames = new ArrayList<>();
		for (Photo2 p : photos) frames.add(p);
		submit(photos, frames, true);
	}

	/** Renews the previews after the setting with the index given changed: all frames, or only those that need one. */
	public void refreshPreviews(Photo photos, int settingIndex, boolean all) {
		List<Photo2> frames = new ArrayList<>();
		for (Photo2 p : photos) {
			// A frame is taken when all is set, when it needs a preview, or when it holds its own
			// value in the changed setting.
			if (all || p.needsPreview() || p.getValue(settingIndex) != null) frames.add(p);
		}
		submit(photos, frames, true);
	}

	/** Loads (or makes) the preview of the frame at the index given. */
	public void loadPreview(Photo photos, int index, Photo photo) {
		// An index outside the sequence loads nothing.
		if (index < 0 || index >= photos.size()) return;
		List<Photo2> frames = new ArrayList<>();
		frames.add(photos.get(index));
		submit(photos, frames, false);
	}

	private void submit(final Photo photos, final List<Photo2> frames, final boolean renew) {
		// No task is queued for an empty list.
		if (frames.isEmpty()) return;
		TaskQueue.getInstance().submit(new BackgroundTask<String, Void>("", Messages.get(""), false) {
			@Override
			protected String doInBackground() {
				int width = LRTSettings.getInstance().previewWidth;
				// Cancelling stops between frames, and the frame in hand still finishes.
				for (int i = 0; i < frames.size() && !isCancelled(); i++) {
					Photo2 p = frames.get(i);
					File f = p.getFile();
					// Set before the work and cleared in finally, so a failing frame never leaves
					// its path showing.
					loadingPath = f != null ? f.getPath() : "";
					try {
						if (renew) p.resetPreview();
						// The height is width / 1.5, so width 600 gives 400. A preview that can't
						// be loaded is generated.
						if (p.loadPreview() == null) p.generatePreview(photos, width, (int) (width / 1.5F), false, p.getIndex());
					} catch (Exception e) {
						AppLogger.logError("" + loadingPath, e);
					} finally {
						loadingPath = "";
					}
					if (SolvaZoMain.mainFrame != null) {
						SolvaZoMain.mainFrame.setProgress("", "", i + 1, frames.size());
						SolvaZoMain.mainFrame.updateView();
					}
				}
				// Progress goes back to 0 of 0 after the loop, whether cancelled or not.
				if (SolvaZoMain.mainFrame != null) SolvaZoMain.mainFrame.setProgress("", "", 0, 0);
				return "";
			}
		});
	}
}
