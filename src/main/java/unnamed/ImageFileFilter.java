/*
 * A Swing file filter that shows directories and any file whose lowercase name ends with one of
 * two decoded suffixes; the constructor ignores its host argument.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ImageFileFilter extends FileFilter
{
  public ImageFileFilter(final FilterHost that){	
  }

  @Override
  public String getDescription () {
     return FilterTextDecoder.decode("");
  }

  @Override
  public boolean accept (final File file) {
     // Each suffix is tested only when it is non-empty, because endsWith with an empty suffix
     // would match every file.
     if (!ExtensionTextDecoder.decode((Object) "").isEmpty() && file.getName ().toLowerCase ().endsWith (
           ExtensionTextDecoder.decode((Object) ""))
           || !FilterTextDecoder.decode("").isEmpty() && file.getName ().toLowerCase ().endsWith (
              FilterTextDecoder.decode(""))
           || file.isDirectory ()) {
        return true;
     } else {
        return false;
     }
  }

}
