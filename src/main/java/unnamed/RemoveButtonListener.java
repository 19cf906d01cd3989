package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RemoveButtonListener implements ActionListener {
    public final FileListPanel target;

    public RemoveButtonListener(FileListPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.removeSelected();
    }
}
