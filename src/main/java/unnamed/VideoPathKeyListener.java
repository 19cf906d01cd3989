/*
 * Passes each key release it hears to the ImportDialog's onPathKeyTyped; key presses and typed
 * events keep KeyAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class VideoPathKeyListener extends KeyAdapter {
    public final ImportDialog target;

    public VideoPathKeyListener(ImportDialog target) {
        this.target = target;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        target.onPathKeyTyped(e);
    }
}
