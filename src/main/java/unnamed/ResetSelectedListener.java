/*
 * Action handler that clears the selection of the given ControlPanel's resetBox on every action
 * event, ignoring the event's details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solvazo.ControlPanel;

public class ResetSelectedListener implements ActionListener
{
    public final ControlPanel target;
    
    public ResetSelectedListener( ControlPanel target )
    {
        this.target = target;
    }
    
    @Override
    public void actionPerformed( ActionEvent event )
    {
        this.target.resetBox.setSelected( false );
    }
}
