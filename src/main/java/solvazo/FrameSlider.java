/*
 * A JSlider built with the usual orientation, range and start value that also keeps a reference to
 * its owning window.
 */
package solvazo;

import javax.swing.JSlider;

public class FrameSlider extends JSlider {
    final MainWindow owner;

    FrameSlider(MainWindow owner, int orient, int min, int max, int value) {
        super(orient, min, max, value);
        this.owner = owner;
    }
}
