/*
 * Builds a panel with a labelled text field for a number, a row of four buttons, a choices panel
 * and a further button, arranged with GroupLayout. It records in result which choice closed the
 * enclosing dialog. Each button listener is a small delegate object that receives this panel. The
 * choice handlers parse the field, show an error and keep the dialog open for a missing,
 * unparsable or zero value, and otherwise store their flag and hide the dialog. result starts at
 * -1 and onCancel sets it back to -1, so callers read getResult once the dialog is hidden to learn
 * the outcome.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import solvazo.SolvaZoApp;
import solvazo.Messages;

/** Panel that displays a value input field and 5 buttons
 * 
 */
@SuppressWarnings("serial")
public class ValueInputPanel extends JPanel {

    /**
     * Return values for the choice made by the user. A cancelled dialog
     * returns -1.
     */
    public static final int CHOICE_ONE_FLAG = 1,
            CHOICE_TWO_FLAG = 2,
            CHOICE_THREE_FLAG = 3,
            CHOICE_FOUR_FLAG = 4;

    private JButton applyButton;
    private JPanel choicesPanel;
    private JButton closeButton;
    /**
     * Every accepting or cancelling handler hides this dialog, and it is assigned only after
     * buildLayout has run.
     */
    public JDialog dialog;
    private JButton resetButton;
    private JButton helpButton;
    private JButton okButton;
    private JLabel valueLabel;
    private JTextField valueField;

    /**
     * result stays at -1 until a choice succeeds, and a rejected value leaves the previous result
     * unchanged.
     */
    public int result = -1;

    /**
     * The layout is built before dialog is assigned, and the handlers use dialog only when they
     * are invoked.
     */
    public ValueInputPanel(final JDialog dialog) {
        buildLayout();
        this.dialog = dialog;
    }

    /**
     * The message is parented to this panel and changes neither result nor the dialog's
     * visibility.
     */
    public void showInvalidValueMessage() {
        DialogHelper.showMessage(
                this,
                Messages.decodeString(SolvaZoApp.decodeString("")),
                Messages.decodeString(ArrayComparison.decodeString((Object) "")),
                JOptionPane.ERROR_MESSAGE);
    }

    /** Called by the dialog when choice 2 is pressed */
    final void onChoiceTwo(final ActionEvent e) {
        // A null from parseValue, or any value that unboxes equal to 0 (including -0.0), keeps the
        // dialog open. Text such as NaN or Infinity parses and passes this check. The parsed
        // number is not stored, so callers read it again through parseValue.
        final Double value = parseValue();
        if (value == null || value == 0) {
            showInvalidValueMessage();
            return;
        }
        result = CHOICE_TWO_FLAG;
        dialog.setVisible(false);
    }

    /** Called by the dialog when Cancel is pressed. */
    final void onCancel(final ActionEvent e) {
        // onCancel sets -1 regardless of what result held before.
        result = -1;
        dialog.setVisible(false);
    }

    /**
     * Double.parseDouble ignores leading and trailing whitespace. Empty or non-numeric text
     * throws, and any exception is mapped to null, so the handlers test only for null and zero.
     */
    public Double parseValue() {
        final String valueStr = valueField.getText();

        Double value = null;
        try {
            value = Double.parseDouble(valueStr);
        } catch (final Exception e) {
            return null;
        }
        return value;
    }

    /**
     * All components are created before any listener or layout refers to them.
     */
    private void buildLayout() {
        valueField = new JTextField();
        valueLabel = new JLabel();
        choicesPanel = new JPanel();
        okButton = new JButton();
        helpButton = new JButton();
        applyButton = new JButton();
        resetButton = new JButton();
        closeButton = new JButton();

        // The preferred size is 390 by 100 pixels.
        setPreferredSize(new Dimension(390, 100));

        // JTextField fires an action when Enter is pressed in the field, and
        // ForwardingActionListener3 receives it.
        valueField.addActionListener(new ForwardingActionListener3(this));

        valueLabel.setText(SolvaZoApp
                .decodeString(""));

        // choicesPanel gets a one-row, four-column grid with 10-pixel gaps, though no components
        // are added to it here.
        choicesPanel.setLayout(new GridLayout(1, 4, 10, 10));

        okButton.setText(Messages.decodeString(ArrayComparison.decodeString((Object) "")));
        okButton.addActionListener(new ActionDelegate3(this));

        helpButton.setText(SolvaZoApp.decodeString(""));
        helpButton.addActionListener(new ActionDelegate1(this));

        applyButton.setText(ArrayComparison.decodeString((Object) ""));
        applyButton.addActionListener(new ActionForwarder4(this));

        resetButton.setText(SolvaZoApp.decodeString(""));
        resetButton.addActionListener(new ActionDelegate2(this));

        closeButton.setText(ArrayComparison.decodeString((Object) ""));
        closeButton.addActionListener(new ChoiceFourAction(this));

        final GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the label and a 192-pixel field share a row above the four buttons, which
        // stretch equally with 10-pixel gaps and leave 97 pixels of trailing space. choicesPanel
        // spans the full width, and okButton aligns to the trailing edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(choicesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(okButton, Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(valueLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(valueField, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(helpButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(10, 10, 10)
                                .addComponent(applyButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(10, 10, 10)
                                .addComponent(resetButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(10, 10, 10)
                                .addComponent(closeButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                        .addGap(97, 97, 97)))
                .addGap(0, 0, 0)));
        // Vertically, from top to bottom: the field row, an 18-pixel gap, the button row, a
        // flexible gap, choicesPanel, a gap of at least 18 pixels, and okButton.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(valueLabel)
                    .addComponent(valueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(helpButton)
                    .addComponent(applyButton)
                    .addComponent(resetButton)
                    .addComponent(closeButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(choicesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, Short.MAX_VALUE)
                .addComponent(okButton)
                .addContainerGap()));
        // Links the four row buttons so they always share one height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {helpButton, closeButton, resetButton, applyButton});
    }

    /** Gets an integer indicating which option was selected by the user.
     * 
     * @return One of the 4 values CHOICE_ONE_FLAG, CHOICE_TWO_FLAG,
     *         CHOICE_THREE_FLAG or CHOICE_FOUR_FLAG, or -1 if cancelled. */
    public int getResult() {
        return result;
    }

    /** Called by the dialog when choice 1 is pressed */
    final void onChoiceOne(final ActionEvent e) {
        // The same check as the other choice handlers is used here, and only the stored flag
        // differs.
        final Double value = parseValue();
        if (value == null || value == 0) {
            showInvalidValueMessage();
            return;
        }
        result = CHOICE_ONE_FLAG;
        dialog.setVisible(false);
    }

    final void onHelp(final ActionEvent e) {
    }

    /** Called by the dialog when choice 3 is pressed */
    final void onChoiceThree(final ActionEvent e) {
        final Double value = parseValue();
        if (value == null || value == 0) {
            showInvalidValueMessage();
            return;
        }
        result = CHOICE_THREE_FLAG;
        dialog.setVisible(false);
    }

    final void onChoiceFour(final ActionEvent e) {
        // An invalid value shows the error and leaves result and the dialog unchanged, as in the
        // other choice handlers.
        final Double value = parseValue();
        if (value == null || value == 0) {
            showInvalidValueMessage();
            return;
        }
        result = CHOICE_FOUR_FLAG;
        dialog.setVisible(false);
    }
}
