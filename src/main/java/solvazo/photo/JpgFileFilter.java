/*
 * Accepts files whose lowercased names end in ".jpg" or a second decoded suffix, skipping names
 * that start with a dot.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.XorTextA;

public class JpgFileFilter implements FileFilter
{
    @Override
    public boolean accept(File f)
    {
        // Hidden, dot-prefixed names are refused even when they carry a matching extension, for
        // example ".x.jpg".
        if (f.getName().startsWith("."))
        {
            return false;
        }

        if (f.getName().toLowerCase().endsWith(".jpg") || f.getName().toLowerCase().endsWith(XorTextA.decode(""))
                )
        {
            return true;
        }

        return false;
    }

    /**
     * Shared instance, created lazily by getInstance on its first call.
     */
    private static JpgFileFilter instance = null;

    public static JpgFileFilter getInstance()
    {
        if (instance == null)
        {
            instance = new JpgFileFilter();
        }

        return instance;
    }
}
