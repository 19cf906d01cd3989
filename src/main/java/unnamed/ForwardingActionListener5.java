/*
 * Action listener that passes every action event, unchanged, to the handleAction method of the
 * TimelapsePanel it was constructed with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ForwardingActionListener5 implements ActionListener {
   public final TimelapsePanel target;
   
   public ForwardingActionListener5(final TimelapsePanel panel) {
      this.target = panel;
   }
   
   @Override
   public void actionPerformed(final ActionEvent event) {
      this.target.handleAction(event);
   }
}
