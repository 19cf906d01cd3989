/*
 * Accepts file names that are not hidden, optionally start with a given prefix, and have an
 * extension found in the inherited extensionList.
 */
package solvazo.photo;

import java.io.File;
import java.io.FilenameFilter;

import unnamed.FileUtils;

public class PrefixFilenameFilter extends MyImageFileFilter implements FilenameFilter
{
	private String prefix = null;

	/**
	 * A null prefix turns the prefix test off, so only the hidden-name and extension tests apply.
	 */
	public PrefixFilenameFilter(String prefix)
	{
		this.prefix = prefix;
	}

	private static PrefixFilenameFilter instance = null;

    /**
     * The shared instance has no prefix and so filters by extension alone.
     */
    public static PrefixFilenameFilter getInstance()
    {
        if (instance == null)
        {
            instance = new PrefixFilenameFilter(null);
        }

        return instance;
    }

    @Override
    public boolean accept(File dir, String name)
    {
        if (name.startsWith("."))
        {
            return false;
        }

	    if (prefix != null)
	    {
		    // This prefix test is case-sensitive, since it uses the original name.
		    if ( !name.startsWith(prefix) ) return false;
	    }

	    // The extension is taken from the lowercased name, so for example "A.JPG" and "a.jpg"
	    // yield the same extension for the list lookup.
	    String ext = FileUtils.extensionOf(name.toLowerCase());

	    return extensionList.contains(ext);

    }
}
