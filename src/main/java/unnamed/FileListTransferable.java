/*
 * Drag-and-drop and clipboard payload that offers a list of files under javaFileListFlavor alone
 * and returns the list it was built with when that flavor is requested.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileListTransferable implements Transferable
{
    private List<File> files;

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return flavor.equals(DataFlavor.javaFileListFlavor);
    }

    @Override
    public DataFlavor[] getTransferDataFlavors()
    {
        return new DataFlavor[] { DataFlavor.javaFileListFlavor };
    }

    public FileListTransferable(FileDropList dropList, List files)
    {
        this.files = files;
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
    {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        // The constructor stores the caller's list reference, so later changes to that list show
        // up in what is returned.
        return files;
    }
}
