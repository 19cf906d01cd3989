package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RevealButtonListener implements ActionListener {
    public final FileListDialog target;

    public RevealButtonListener(FileListDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.openSelectedFile(e);
    }
}
