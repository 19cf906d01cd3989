/*
 * Makes a component a drag source that offers only MOVE; each transfer puts the model's single
 * file in a one-element list inside a FileListTransferable that also holds the model.
 */
package unnamed;

import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class ItemTransferHandler extends TransferHandler {

    public final FileDropList model;

    @Override
    public int getSourceActions(JComponent c) {
        return MOVE;
    }

    @Override
    public Transferable createTransferable(JComponent c) {
        solvazo.Log.debug(LabelDecoder.decode(""));
        List files = new ArrayList<>();
        files.add(model.file);
        FileListTransferable transferable = new FileListTransferable(model, files);
        return transferable;
    }

    ItemTransferHandler(FileDropList model) {this.model = model;}
}
