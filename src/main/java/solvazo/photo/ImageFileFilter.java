package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.Formatter2;
import unnamed.Labels2;

/**
 * Decides whether a file is an image to list by testing its name against several suffixes and one
 * prefix; it reuses a single lazily created instance.
 */
public class ImageFileFilter implements FileFilter
{
    private static ImageFileFilter instance = null;

    public static ImageFileFilter getInstance()
    {
        if (instance == null)
        {
            instance = new ImageFileFilter();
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

        // Directories are rejected before any name test, so a folder whose name happens to match a
        // suffix is never accepted.
        if (f.isDirectory()) return false;

        // The suffix tests run on the lowercased name, but the final prefix test runs on the name
        // as it stands and is therefore case-sensitive.
        if (f.getName().toLowerCase().endsWith("") || f.getName().toLowerCase().endsWith(Labels2.decode(""))
                || f.getName().toLowerCase().endsWith("")
                || f.getName().toLowerCase().endsWith(Formatter2.decode((Object) ""))
                || f.getName().toLowerCase().endsWith(Labels2.decode(""))
                || f.getName().startsWith(Formatter2.decode((Object) ""))
                )
        {
            return true;
        }

        return false;
    }
}
