/*
 * A mouse adapter that passes each click event unchanged to the handler given at construction;
 * other mouse events keep MouseAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class MouseClickForwarder extends MouseAdapter
{

    public final ClickHandler handler;

    public MouseClickForwarder(final ClickHandler host)
    {
        handler = host;
    }

    @Override
    public void mouseClicked(final MouseEvent me)
    {
        handler.handleClick(me);
    }
  
}
