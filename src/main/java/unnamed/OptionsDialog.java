/*
 * Builds a small options dialog with two checkboxes plus preview and close buttons, all laid out
 * by GroupLayout in one bottom row. Labels come from Messages, keyed by decoded strings. Clicks
 * reach the dialog through ActionDelegate7 and ActionForwarder12, which both receive the dialog
 * itself, and the dialog is disposed when it closes.
 */
package unnamed;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import solvazo.Messages;
import solvazo.UiDefaultsSetup;

public class OptionsDialog extends JDialog {

    private JButton closeButton;
    private JButton previewButton;
    private JCheckBox autoCheckBox;
    private JCheckBox manualCheckBox;

    public OptionsDialog(Frame parent, boolean modal) {
        super(parent, modal);

        // The components must exist before the content pane gets its border; the 5-pixel empty
        // border sits outside the GroupLayout container gaps.
        initComponents();

        JPanel jPanel1 = (JPanel)getContentPane();
        jPanel1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }

    /**
     * Hides the dialog first and then releases its native resources with dispose.
     */
    final void closeDialog(ActionEvent ae) {
        setVisible(false);
        dispose();
    }

    final void onPreview(ActionEvent ae) {

    }

    private void initComponents() {
        previewButton = new JButton();
        closeButton = new JButton();
        autoCheckBox = new JCheckBox();
        manualCheckBox = new JCheckBox();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        previewButton.setText(Messages.get(MessageKeys.decodeString("")));
        previewButton.setToolTipText(Messages.get(AssertionText.decodeString("")));
        previewButton.setEnabled(false);
        previewButton.addActionListener(new ActionDelegate7(this));

        closeButton.setText(Messages.get(MessageKeys.decodeString("")));
        closeButton.addActionListener(new ActionForwarder12(this));

        autoCheckBox.setText(Messages.get(AssertionText.decodeString("")));
        // Both checkboxes share the same pair of rollover icons for the unselected and selected
        // states.
        autoCheckBox.setRolloverIcon(UiDefaultsSetup.font16c);
        autoCheckBox.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        manualCheckBox.setText(Messages.get(MessageKeys.decodeString("")));
        manualCheckBox.setRolloverIcon(UiDefaultsSetup.font16c);
        manualCheckBox.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally: the manual box, a fixed 134-pixel gap, the auto box, then a gap that can
        // stretch to Short.MAX_VALUE so the two buttons stay right-aligned when the dialog widens.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(manualCheckBox)
                                .addGap(134, 134, 134)
                                .addComponent(autoCheckBox)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(previewButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(closeButton)
                                .addContainerGap())
        );
        // Vertically: a top gap of at least 262 pixels that can grow pushes the single
        // baseline-aligned row to the bottom edge.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap(262, Short.MAX_VALUE)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(closeButton)
                                .addComponent(previewButton)
                                .addComponent(manualCheckBox)
                                .addComponent(autoCheckBox))
                                .addContainerGap())
        );

        // pack sizes the dialog from the layout's preferred sizes, including the 134- and
        // 262-pixel gaps.
        pack();
    }
}
