/*
 * Accepts non-null directories whose names do not start with a dot, and shares one lazily created
 * instance.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

public class VisibleDirectoryFilter implements FileFilter {


    private static VisibleDirectoryFilter instance = null;

	public static VisibleDirectoryFilter getInstance() {
		if (instance == null)
		{
			instance = new VisibleDirectoryFilter();
		}

		return instance;
	}

    @Override
    public boolean accept(File f) {

        // The null check means a null File is rejected instead of throwing.
        if ( (f != null) && (f.isDirectory()) && (!f.getName().startsWith(".")) )
        {
            return true;
        } else
        {
            return false;
        }
    }
}
