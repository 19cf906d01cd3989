package solvazo.photo;

import java.io.FileFilter;

/**
 * The file filters of a frame folder: the batch lists a folder's subfolders with imageFilter.
 */
public final class PhotoFilters {

	private PhotoFilters() {
	}

	/**
	 * Although the name speaks of images, it gives back the directory filter used to list
	 * subfolders.
	 */
	public static FileFilter imageFilter() {
		return VisibleDirectoryFilter.getInstance();
	}
}
