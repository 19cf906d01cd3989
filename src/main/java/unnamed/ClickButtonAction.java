/*
 * Swing action that, inside the dialog holding the event's source, finds the first JButton whose
 * text equals the stored label and clicks it in code. If no button matches, it prints a message
 * instead.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;

public class ClickButtonAction extends AbstractAction {

    public String buttonText;

    /**
     * Depth-first search. A container that is not a button is searched recursively, and the first
     * hit ends the loop. A button is only compared by its text and is never searched inside.
     */
    private JComponent findButton(Container container, String buttonName) {
        JComponent result = null;
        for (Component component : container.getComponents()) {
            if (!(component instanceof JButton)) {
                if (component instanceof Container) {
                    result = findButton((Container)component, buttonName);
                    if (result != null) {
                        break;
                    }
                }
                continue;
            }

            String text = ((JButton)component).getText();
            if (text.equals(buttonName)) {
                result = (JComponent)component;
                break;
            }
        }

        return result;
    }

    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
        // Requires the source to be a JComponent whose top-level ancestor is a JDialog. Any other
        // source or window makes these casts throw ClassCastException.
        JComponent source = (JComponent)actionEvent.getSource();
        JDialog dialog = (JDialog)source.getTopLevelAncestor();
        JButton button = (JButton)findButton(dialog, buttonText);
        // A null result means no button in the dialog has exactly this text.
        if (button != null) {
            button.doClick();
        } else {
            System.out.println("Button not accessible (" + buttonText + ").");
        }
    }

    public ClickButtonAction(String buttonText) {
        this.buttonText = buttonText;
    }
}
