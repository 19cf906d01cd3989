package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.ParserFactory;

/**
 * Accepts plain files whose names end with one unmasked suffix, after rejecting names that begin
 * with the tested prefix and any directory.
 */
public class ImageExtensionFileFilter extends MyImageFileFilter implements FileFilter
{

    private static ImageExtensionFileFilter instance = null;

    public static ImageExtensionFileFilter getInstance()
    {
        if (instance == null)
        {
            instance = new ImageExtensionFileFilter();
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

        if ( f.isDirectory() ) return false;

        // Unlike the other extension filters, this check does not lowercase the name, so the
        // suffix must match case exactly.
        if (f.getName().endsWith(ParserFactory.unmaskText("")))
        {
            return true;
        }

        return false;
    }
}
