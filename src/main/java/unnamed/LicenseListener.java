/*
 * Interface for a described resource, giving its name, category, type, description, source path
 * and version, plus openStream and close.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface LicenseListener {
     public String getName2();

    public String getDisplayName();

    public String getCategory();

    Class getType();

    public String getDescription();

    public String getSourcePath();
    public String getVersion();

    public InputStream openStream() throws FileNotFoundException;

    public void close();
}
