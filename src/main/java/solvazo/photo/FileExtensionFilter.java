/*
 * Accepts a file when its lowercased name ends with the unmasked suffix, after first rejecting
 * names that begin with the prefix tested at the start.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.ParserFactory;

public class FileExtensionFilter implements FileFilter
{

	private static FileExtensionFilter instance = null;

	/**
	 * Lazily creates one shared instance on first call and returns that instance on each later
	 * call.
	 */
	public static FileExtensionFilter getInstance()
	{
        if (instance == null)
        {
            instance = new FileExtensionFilter();
        }

        return instance;
    }


    @Override
    public boolean accept(File f)
    {
        if (f.getName().startsWith(""))
        {
            return false;
        }

        if ( f.getName().toLowerCase().endsWith(ParserFactory.unmaskText("")))
        {
            return true;
        }

        return false;
    }
}
