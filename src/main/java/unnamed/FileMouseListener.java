package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.TransferHandler;

// A press on the entry starts dragging its file (the list keeps no selection to drag from)
public class FileMouseListener extends MouseAdapter {
    public final FileDropList list;

    public FileMouseListener(FileDropList list) {
        this.list = list;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        TransferHandler handler = list.getTransferHandler();
        // Nothing is dragged without a handler or with no file in the entry.
        if (handler != null && list.file != null) {
            handler.exportAsDrag(list, event, TransferHandler.MOVE);
        }
    }
}
