/*
 * Modal-style Swing dialog that shows a message and two mutually exclusive radio options with OK
 * and Cancel buttons. The constructor first builds every component through initComponents, then
 * fixes the size, replaces the message text and preselects one option from initialChoice. Each
 * button forwards its event through a small listener object to onOk or onCancel, and both of these
 * hide and dispose the dialog. The window passed in is stored in the public listener field.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class ChoiceDialog extends JDialog {
    /**
     * Assigned in the constructor only after initComponents has run.
     */
    public solvazo.MainWindow listener;
    private JButton okButton;
    private ButtonGroup buttonGroup;
    private JButton cancelButton;
    private JRadioButton secondOption;
    private JLabel messageLabel;
    private JRadioButton firstOption;

    /**
     * Creates all components, gives them localized texts from Messages and lays them out with
     * GroupLayout. Every component field is null until this runs, so the constructor calls it
     * first.
     */
    private void initComponents() {
        buttonGroup = new ButtonGroup();
        firstOption = new JRadioButton();
        secondOption = new JRadioButton();
        okButton = new JButton();
        cancelButton = new JButton();
        messageLabel = new JLabel();

        // DISPOSE_ON_CLOSE makes the window's close button release the dialog, just as both
        // buttons do.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle(solvazo.Messages.getMessage(QualifiedName.decodeString("")));

        // Putting both radio buttons in one ButtonGroup makes selecting one deselect the other.
        buttonGroup.add(firstOption);
        firstOption.setText(solvazo.Messages.getMessage(TextDecoder.decodeText("")));
        firstOption.setRolloverEnabled(true);
        // Both options share the same two rollover icons, one for the unselected state and one for
        // the selected state.
        firstOption.setRolloverIcon(solvazo.UiDefaultsSetup.font16h);
        firstOption.setRolloverSelectedIcon(solvazo.UiDefaultsSetup.font16i);

        buttonGroup.add(secondOption);
        secondOption.setText(solvazo.Messages.getMessage(QualifiedName.decodeString("")));
        secondOption.setRolloverEnabled(true);
        secondOption.setRolloverIcon(solvazo.UiDefaultsSetup.font16h);
        secondOption.setRolloverSelectedIcon(solvazo.UiDefaultsSetup.font16i);

        okButton.setText(solvazo.Messages.getMessage(TextDecoder.decodeText("")));
        // The listener objects receive this dialog; onOk and onCancel are package-private, so they
        // are reachable from classes in the same package.
        okButton.addActionListener(new ActionForwarder17(this));

        cancelButton.setText(solvazo.Messages.getMessage(QualifiedName.decodeString("")));
        cancelButton.addActionListener(new ActionRelay2(this));

        messageLabel.setText(solvazo.Messages.getMessage(TextDecoder.decodeText("")));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, all components share one leading column. The button row is aligned
        // trailing and pushed right by a gap that can shrink to 0, prefers 325 pixels and can grow
        // without limit.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addGap(0, 325, Short.MAX_VALUE)
                                                .addComponent(cancelButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(okButton))
                                        .addComponent(firstOption)
                                        .addComponent(secondOption)
                                        .addComponent(messageLabel))
                                .addContainerGap())
        );

        // linkSize gives OK and Cancel the same width, the larger of their two preferred widths.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{okButton, cancelButton});

        // Vertically the order is: the label, a fixed 18-pixel gap, the two options, then a
        // stretchable gap preferring 38 pixels before the baseline-aligned button row.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(messageLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(firstOption, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(secondOption, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 38, Short.MAX_VALUE)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(okButton)
                                        .addComponent(cancelButton))
                                .addContainerGap())
        );

        // pack sizes the dialog to the layout; the constructor then replaces that size with a
        // fixed 600 by 250.
        pack();
    }

    public ChoiceDialog(solvazo.MainWindow listener, String initialChoice, String message) {
        initComponents();

        // The 5-pixel empty border pads the content pane on every side.
        setSize(new Dimension(600, 250));
        (( JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // The message argument replaces the localized default text set in initComponents.
        messageLabel.setText(message);
        this.listener = listener;

        // Only an exact match with the decoded value selects the first option; any other value
        // selects the second, and a null initialChoice throws NullPointerException here.
        if (initialChoice.equals(TextDecoder.decodeText(""))) {
            firstOption.setSelected(true);
        } else {
            secondOption.setSelected(true);
        }
    }

    /**
     * Hides and then disposes the dialog; the selected option is not read in this method.
     */
    final void onOk(ActionEvent evt) {
        setVisible(false);
        dispose();
    }

    final void onCancel(ActionEvent evt) {
        setVisible(false);
        dispose();
    }


}
