package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RestartButtonListener implements ActionListener {
    public final PreferencesPanel target;

    public RestartButtonListener(PreferencesPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.confirmAndSave(e);
    }
}
