package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards <code>ActionEvent</code>s to a listener on
 * <code>ExposureEditorPanel</code> method
 */
public class ForwardingActionListener2 implements ActionListener {

    public final ExposureEditorPanel t;

    /**
     * Construct the <code>ForwardingActionListener2</code>
     * 
     * @param t listener to forward <code>ActionEvent</code>s to
     */
    public ForwardingActionListener2(ExposureEditorPanel t) {
        this.t = t;
    }

    /**
     * Forwards the <code>ActionEvent</code> to the listener
     * 
     * @param e the firing event
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        t.onNextAction(e);
    }
}
