/*
 * Action listener that clears both toggles of the ToggleOptionsPanel it was given whenever it
 * fires, so neither toggle stays selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearSelectionListener2 implements ActionListener
{
   public final ToggleOptionsPanel owner;
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        this.owner.firstToggle.setSelected(false);
        this.owner.secondToggle.setSelected(false);
    }
    
    public ClearSelectionListener2(final ToggleOptionsPanel panel) {
       
       this.owner = panel;
        
    }
}
