/*
 * A FileFilter that accepts visible, non-directory files whose name starts with the current prefix
 * and whose lower-cased extension is in the inherited extensions list. The primary list is not
 * consulted.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileNameUtils;

/**
 * Filter out non-image files from the file list.
 */
public class PrefixImageFilter extends MyImageFileFilter implements FileFilter
{
	private static PrefixImageFilter instance = null;
	/**
	 * Static, so each constructor call replaces the prefix for every instance, the shared one
	 * included; null means no prefix test.
	 */
	private static String prefix = null;

	/* (non-Javadoc)
	 * @see java.io.FileFilter#accept(java.io.File)
	 */
	@Override
	public boolean accept(File file)
	{
		if (file.getName().startsWith(".")) return false;
		if (file.isDirectory()) return false;
		if (prefix != null && !file.getName().startsWith(prefix)) return false;
		String ext = FileNameUtils.getExtension(file);
		if (extensionList.contains(ext.toLowerCase())) return true;
		return false;
	}


	public static PrefixImageFilter getInstance()
	{
		if (instance == null)
		{
			instance = new PrefixImageFilter(null);
		}
		return instance;
	}


	
	public PrefixImageFilter(String _prefix)
	{
		prefix = _prefix;
	}

}
