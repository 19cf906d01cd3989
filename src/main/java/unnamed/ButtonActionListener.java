package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owner's chooser.
 */
public class ButtonActionListener implements ActionListener {

    /**
     * The owner UI.
     */
    public final TreeFileChooserUI owner;

    /**
     * Creates the listener for the given owner.
     * 
     * @param owner
     *            the UI that the listener originates from.
     */
    public ButtonActionListener(final TreeFileChooserUI owner) {
        this.owner = owner;
    }

    /**
     * 
     * {@inheritDoc}
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        owner.chooser.activate();
    }
}
