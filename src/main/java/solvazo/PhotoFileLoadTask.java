package solvazo;

import java.io.File;

import solvazo.photo.Photo;
import unnamed.BackgroundTask;

/** Loads one frame's file into the sequence in the background, as the first frame is loaded in
 *  {@link SolvaZoMain#loadDirectory}: read and added to the table, then its metadata normalised. */
@SuppressWarnings("serial")
class PhotoFileLoadTask extends BackgroundTask<String, Void> {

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
		main.normalizeMetadata(photos);
		return file.getName();
	}
}
