/*
 * Swing action listener that passes every action event, unchanged, to the handleAction method of
 * the timelapse panel it was given when built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder15
    implements ActionListener
{

    public final TimelapsePanel target;

    @Override
    public void actionPerformed(ActionEvent event)
    {
        target.handleAction(event);
    }

    public ActionForwarder15(TimelapsePanel target)
    {
        this.target = target;
    }
}
