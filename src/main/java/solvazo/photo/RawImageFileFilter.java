/*
 * Accepts files whose lowercased names end with one of four decoded suffixes, after rejecting
 * names that begin with the prefix tested first, and shares one lazily created instance.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.ClusterChain;

public class RawImageFileFilter implements FileFilter
{


    private static RawImageFileFilter instance = null;

    public static RawImageFileFilter getInstance()
    {
        if (instance == null)
        {
            instance = new RawImageFileFilter();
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

        // Two helpers each produce two of the suffixes; a file matching any one of the four is
        // accepted.
        if (f.getName().toLowerCase().endsWith(com.drew.metadata.iptc.nuL.l(""))
                || f.getName().toLowerCase().endsWith(ClusterChain.unscramble(""))
                || f.getName().toLowerCase().endsWith(com.drew.metadata.iptc.nuL.l(""))
                || f.getName().toLowerCase().endsWith(ClusterChain.unscramble(""))
                )
        {
            return true;
        }

        return false;
    }
}
