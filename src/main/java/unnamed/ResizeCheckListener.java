package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResizeCheckListener implements ActionListener {
    public final ImportDialog target;

    public ResizeCheckListener(ImportDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onConvertToggled(e);
    }
}
