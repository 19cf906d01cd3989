/*
 * Passes every action event it receives, unchanged, to handleAction on the RenderDialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RenderDialogActionListener implements ActionListener {
    public final RenderDialog target;

    public RenderDialogActionListener(RenderDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.handleAction(event);
    }
}
