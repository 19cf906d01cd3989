/*
 * Shows an ExtendedFileChooser in a dialog with OK and Cancel buttons and records which button
 * closed it. The constructor shows a wait cursor and builds the button layout in initComponents.
 * It then gives contentPanel a BorderLayout holding the chooser and restores the default cursor.
 * result stays -1 unless onApprove runs and sets it to 0. Callers read getResult and
 * getSelectedFile or getSelectedFiles once the dialog is hidden.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog for an {@link ExtendedFileChooser}.
 */
public class ActionHandler extends JDialog {

/**
 * Created in the constructor, so getSelectedFile and getSelectedFiles can only be called after
 * construction finishes.
 */
public ExtendedFileChooser chooser = null;
/**
 * -1 means not approved; onCancel sets -1 again and onApprove sets 0.
 */
public int result = -1;
public JLabel messageLabel = null;
public File[] getSelectedFiles() {
    return chooser.getSelectedFiles();
}

private JPanel contentPanel;

private JButton okButton;
private JButton cancelButton;

public int getResult() {
    return result;
}

public File getSelectedFile() {
    return chooser.getSelectedFile();
}

/**
 * Only asks the chooser to approve its selection; result and the dialog's visibility are left
 * unchanged here.
 */
public void closeChooser() {
    if (chooser != null) {
        chooser.approveSelection();
    }
}

/**
 * With no messageLabel, a new label is added to contentPanel next to the chooser; otherwise the
 * existing label's text is replaced.
 */
public void setMessage(String message) {
    if (messageLabel == null) {
        contentPanel.add(new JLabel(message), ParserFactory.unmaskText(""));
    } else {
        messageLabel.setText(message);
    }
}

/**
 * Creates new form ActionHandler
 */
public ActionHandler(String name, Window win, File file) {
    // The given window becomes the dialog's owner.
    super(win);
    result = -1;
    messageLabel = null;
    // The wait cursor covers the component building below and is switched back at the end of the
    // constructor.
    showWaitCursor();
    
    initComponents();
    ((JPanel)getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    // Applied after the pack in initComponents, so this fixed 800 by 700 size replaces the packed
    // size.
    setSize(new Dimension(800, 700));
    setTitle(name);
    chooser = new ExtendedFileChooser(file);
    // Replaces the GroupLayout set in initComponents, so its 602 by 352 placeholder gaps no longer
    // apply and the chooser fills the panel.
    contentPanel.setLayout(new BorderLayout(0, 0));
    contentPanel.setBorder(BorderFactory.createEmptyBorder(8, 0, 0, 0));
    contentPanel.add(chooser, LabelKeyA.decode(""));

    restoreDefaultCursor();
    addWindowStateListener(new WindowStateHandler(this));
}



public void restoreDefaultCursor() {
    // Both cursor helpers hand the change to solvazo.MainWindow.runOnEventThread instead of
    // calling setCursor directly.
    solvazo.MainWindow.runOnEventThread(() -> {
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    });
}

public void showWaitCursor() {
    solvazo.MainWindow.runOnEventThread(() -> {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    });
}

/**
 * This method is called from within the constructor to initialize the form.
 */
private void initComponents() {

    contentPanel = new JPanel();
    okButton = new JButton();
    cancelButton = new JButton();

    javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
    contentPanel.setLayout(contentPanelLayout);
    contentPanelLayout.setHorizontalGroup(
        contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGap(0, 602, Short.MAX_VALUE)
    );
    contentPanelLayout.setVerticalGroup(
        contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGap(0, 352, Short.MAX_VALUE)
    );

    okButton.setText(solvazo.Messages.getString(LabelKeyA.decode("")));
    // The forwarders get this dialog so that button clicks can reach it.
    okButton.addActionListener(new ActionForwarder(this));

    cancelButton.setText(solvazo.Messages.getString(ParserFactory.unmaskText("")));
    cancelButton.addActionListener(new CancelForwarder(this));

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    // contentPanel stretches across the full width, and OK then Cancel are pushed to the right
    // edge below it.
    layout.setHorizontalGroup(
        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(okButton)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(cancelButton)))
            .addContainerGap())
    );
    layout.setVerticalGroup(
        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(18, 18, 18)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(okButton)
                .addComponent(cancelButton))
            .addContainerGap())
    );

    // Gives the dialog its preferred size; the constructor overrides this later with setSize.
    pack();
}

final void onCancel(ActionEvent evt) {                                           
    setVisible(false);
    dispose();
    // Set to -1 even if an earlier approval had set 0.
    result = -1;
}                                          

void onApprove(ActionEvent evt) {                                           
    chooser.getSelectedFile();
    // result is set before the dialog hides, so code that resumes once it is hidden reads 0.
    result = 0;
    setVisible(false);
    dispose();
}                                          


}
