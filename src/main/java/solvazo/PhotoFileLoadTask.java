package solvazo;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import solvazo.photo.Photo;
import unnamed.BackgroundTask;

/** Loads one frame's file into the sequence in the background, as the first frame is loaded in
 *  {@link SolvaZoMain#loadDirectory}: read and added to the table, then its metadata normalised. */
@SuppressWarnings("serial")
class PhotoFileLoadTask extends BackgroundTask<String, Void> {

	/**
	 * Photo
	 */
	private final SolvaZoMain main;
	private final Photo photos;
	private final File file;
	private final File[] files;

	PhotoFileLoadTask(SolvaZoMain main, String title, String name, boolean hideProgress, Photo photos, File file, File[] files) {
		super(title, name, hideProgress);
		this.main = main;
		this.photos = photos;
		this.file = file;
		this.files = files;
	}

	@Override
	public String doInBackground() {
		setMaximum(files.length);
		main.addPhoto(photos, file);
		placeInFolderOrder();
		main.normalizeMetadata(photos);
		return file.getName();
	}

	/** The lanes finish in any order: the frame moves up before the frames that follow it in the folder. */
	private void placeInFolderOrder() {
		// Photo
		List<File> order = Arrays.asList(files);
		int position = order.indexOf(file);
		int from = -1, to;
		synchronized (photos) {
			for (int i = photos.size() - 1; i >= 0 && from < 0; i--) {
				if (file.equals(photos.get(i).getSourceFile())) from = i;
			}
			if (from < 0) return; // not a frame that could be read
			// Moves up while the row above comes later in the folder listing: with listing a,b,c,d
			// and rows a,c,d,b, b goes from row 3 to row 1. A file not in the listing gives -1 and
			// never counts as later.
			for (to = from; to > 0 && order.indexOf(photos.get(to - 1).getSourceFile()) > position; to--);
			if (to == from) return;
			photos.add(to, photos.remove(from));
		}
		// Every row from first to last shifted by one place, so the whole span is repainted.
		int first = to, last = from;
		MainWindow.runLater(() -> SolvaZoMain.mainFrame.getTableModel().fireTableRowsUpdated(first, last));
	}
}
