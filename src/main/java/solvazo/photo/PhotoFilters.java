package solvazo.photo;

import java.io.FileFilter;

/**
 * The file filters of a frame folder.
 */
public final class PhotoFilters {

	private PhotoFilters() {
	}

	public static FileFilter imageFilter() {
		return ImageFileFilter.getInstance();
	}
}
