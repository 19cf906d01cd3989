/*
 * A FilenameFilter that accepts a name when its lower-cased extension is in either inherited list,
 * and rejects names starting with a dot. The directory argument is not consulted, so unlike
 * ExtensionFileFilter there is no directory check and no companion-file check. One instance is
 * created on the first getInstance call and then reused.
 */
package solvazo.photo;

import java.io.File;
import java.io.FilenameFilter;

import unnamed.FileNameUtils;

/**
 * Filter out non-image files from the file list.
 */
public class FilenameImageFilter extends MyImageFileFilter implements
		FilenameFilter
{
	private static FilenameImageFilter instance = null;

	public static FilenameImageFilter getInstance()
	{
		if (instance == null)
		{
			instance = new FilenameImageFilter();
		}
		return instance;
	}

	/* (non-Javadoc)
	 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
	 */
	@Override
	public boolean accept(File file, String fileName)
	{
		if (fileName.startsWith(".")) return false;
		String ext = FileNameUtils.getExtension(fileName);
		if (primaryExtensionList.contains(ext.toLowerCase()))
		{
			return true;
		}
		if (extensionList.contains(ext.toLowerCase()))
		{
			return true;
		}
		return false;

	}

	// only the first known extension is checked
	private boolean hasSidecarFile(String fileName)
	{
		String baseName = FileNameUtils.getBaseName(fileName);
		int i = 0;
		if (i < extensions.length)
		{
			String ext = extensions[i];
			return new File(baseName + "." + ext).exists();
		}
		return false;
	}

}
