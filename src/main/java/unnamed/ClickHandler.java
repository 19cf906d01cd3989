package unnamed;

import java.awt.event.MouseEvent;

/**
 * Receives the mouse clicks a {@link MouseClickForwarder} passes on.
 */
public interface ClickHandler {
    /**
     * Called once for each click the forwarder passes on.
     */
    void handleClick(MouseEvent me);
}
