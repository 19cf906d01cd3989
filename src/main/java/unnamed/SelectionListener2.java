package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import solvazo.MainWindow;
import solvazo.Messages;

public class SelectionListener2 implements ItemListener {

    public final MainWindow panel;
    public final SelectionOwner owner;

    @Override
    public void itemStateChanged(ItemEvent e) {
        SettingCheckBox box = (SettingCheckBox) e.getItem();
        if (box.isSelected()) {
            if (panel.isRunning()) {
                panel.setRunning(false);
            }
            int size = panel.getSelectedItems().size();
            if (size < 10) {
                DialogHelper.showMessage(panel, Messages.get(Offsets.unscramble("")),
                                 Messages.get(MathUtils.decodeString("")), 1);
                return;
            }
            owner.enable(Offsets.unscramble(""));
        } else {
            owner.disable(MathUtils.decodeString(""));
        }
    }

    public SelectionListener2(SelectionOwner owner, MainWindow panel) {
        this.owner = owner;
        this.panel = panel;
    }
}
