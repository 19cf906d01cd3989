/*
 * Accepts visible, non-directory image files by their lower-cased extension, using the lists
 * inherited from MyImageFileFilter. A primary-extension file is skipped when a file with the same
 * base name and an extension from the extensions list sits beside it. The shared instance keeps
 * foundRaw across calls. Once setIgnoreExistingRaw(true) is in effect, every call after the first
 * accepted file returns false.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileNameUtils;

/**
 * Filter out non-image files from the file list.
 */
public class ExtensionFileFilter extends MyImageFileFilter implements FileFilter
{
	private boolean ignoreExistingRaw = false;

	private boolean foundRaw = false;

	public void setIgnoreExistingRaw(boolean b)
	{
		ignoreExistingRaw = b;
	}

	/* (non-Javadoc)
	 * @see java.io.FileFilter#accept(java.io.File)
	 */
	@Override
	public boolean accept(File file)
	{
		if (ignoreExistingRaw && foundRaw) return false;
		if (file.getName().startsWith(".")) return false;
		if (file.isDirectory()) return false;
		String ext = FileNameUtils.getExtension(file);
		if (ext.isEmpty()) return false;
		if (primaryExtensionList.contains(ext.toLowerCase()))
		{
			if (hasRawCompanion(file)) return false;
			foundRaw  = true;
			return true;
		}
		if (extensionList.contains(ext.toLowerCase())) 
		{
			foundRaw = true;
			return true;
		}
		return false;
	}


	// true if a raw file with the same base name exists next to the given file
	private boolean hasRawCompanion(File file)
	{
		String baseName = FileNameUtils.getBaseName(file);
		for (int i = 0; i < extensions.length; i++)
		{
			String ext = extensions[i];
			File rawFile = new File(file.getParent() + File.separator  + baseName + "." + ext);
			if (rawFile.exists()) return true;
		}
		return false;
	}
	
	
	
	/**
	 * Created on the first call; its foundRaw and ignoreExistingRaw state is shared by every
	 * caller.
	 */
	private static ExtensionFileFilter instance = null;
	public static ExtensionFileFilter getInstance()
	{
		if (instance == null)
		{
			instance = new ExtensionFileFilter();
		}
		return instance;
	}
	
}
