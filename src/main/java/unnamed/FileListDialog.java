/*
 * Dialog that lists file paths and lets the user act on the selected one: open it with the
 * desktop's default application, reveal it through the main frame, or close the dialog. The
 * constructor builds the components, fills the list model from the given array and preselects the
 * first entry. The listener objects attached in initComponents each receive this dialog, and the
 * package-private handlers below are the actions they can call.
 */
package unnamed;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;

import solvazo.SolvaZoMain;

/**
 * Dialog that lists files and lets the user open the selected one or show it
 * in the file browser.
 */
public class FileListDialog extends javax.swing.JDialog {

    /** Creates new form FileListDialog */
    public FileListDialog(java.awt.Frame parent, boolean modal, String[] list, String operation) {
        super(parent, solvazo.Messages.getString(LabelText.decode("")) + "" + operation + "", modal);
        // Must run before the loop below, since it creates fileList and installs the
        // DefaultListModel that the loop's cast relies on.
        initComponents();

        // Runs after pack() inside initComponents, so this fixed 600x350 size replaces the packed
        // preferred size.
        this.setSize(new java.awt.Dimension(600, 350));

        // Entries are added in array order; duplicates appear twice and an empty array leaves the
        // list empty.
        for (int i = 0; i < list.length; i++) {
            ((DefaultListModel) fileList.getModel()).addElement(list[i]);
        }

        addWindowListener(new DialogWindowListener(this));

        // With an empty list, JList ignores index 0, nothing is selected, and the open and reveal
        // actions then do nothing.
        fileList.setSelectedIndex(0);
    }

    private void initComponents() {

        unusedScrollPane = new JScrollPane();
        messageLabel = new JLabel();
        listScrollPane = new JScrollPane();
        fileList = new JList<String>();
        closeButton = new JButton();
        revealButton = new JButton();
        openButton = new JButton();

        // Closing the window frees it the same way closeDialog does.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        messageLabel.setText(solvazo.Messages.getString(DialogText.decode("")));
        messageLabel.setToolTipText("");

        fileList.setModel(new DefaultListModel());
        fileList.addMouseListener(new FileListMouseAdapter(this));
        listScrollPane.setViewportView(fileList);

        closeButton.setText(solvazo.Messages.getString(LabelText.decode("")));
        closeButton.addActionListener(new FileListCloseListener(this));

        revealButton.setText(solvazo.Messages.getString(DialogText.decode("")));
        revealButton.addActionListener(new RevealButtonListener(this));

        // The label is a localized word followed by a suffix chosen by platform through isMac.
        openButton.setText(solvazo.Messages.getString(LabelText.decode("")) + " "
                + (SolvaZoMain.isMac() ? DialogText.decode("") : LabelText.decode("")));
        openButton.addActionListener(new ForwardingActionListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The list stretches across the full width, the buttons sit right-aligned in the order
        // open, reveal, close, and the label stays left.
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addComponent(listScrollPane, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(openButton)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(revealButton)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(closeButton))
                .addGroup(layout.createSequentialGroup()
                .addComponent(messageLabel)
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap()));
        // Stacks the label, then the list, which grows from 152 pixels, then one baseline-aligned
        // row of buttons.
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(messageLabel)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(listScrollPane, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(closeButton)
                .addComponent(revealButton)
                .addComponent(openButton))
                .addContainerGap()));
        pack();
    }

    void onListMouseClicked(java.awt.event.MouseEvent evt) {
        JList list = (JList) evt.getSource();
        // Only a left-button double click opens the file; null is passed because the handler
        // ignores its event.
        if (evt.getButton() == java.awt.event.MouseEvent.BUTTON1) {
            if (evt.getClickCount() == 2) {
                openSelectedFile(null);
            }
        }
    }

    /**
     * Hide and dispose the dialog
     *
     * @param evt Not used
     */
    final void closeDialog(java.awt.event.ActionEvent evt) {
        this.setVisible(false);
        this.dispose();
    }

    /**
     * Select the file and reveal in default file browser
     *
     * @param evt Not used.
     */
    final void openContainingFolder(java.awt.event.ActionEvent evt) {
        // No selection, which includes an empty list, makes this a no-op.
        if (fileList.getSelectedValue() != null) {
            // The selected string is taken as a path and handed on unchanged.
            File file = new File((String) fileList.getSelectedValue());
            SolvaZoMain.mainFrame.revealInFileBrowser(file.getPath());
        }
    }

    /**
     * If supported, open the selected file.
     *
     * @param evt Not used.
     */
    void openSelectedFile(java.awt.event.ActionEvent evt) {
        if (fileList.getSelectedValue() != null) {
            File file = new File((String) fileList.getSelectedValue());
            // A missing file or a platform without Desktop support is skipped silently, with no
            // message.
            if (file.exists() && Desktop.isDesktopSupported()) {
                try {
                    try {
                        Desktop.getDesktop().open(file);
                    } catch (IOException ex) {
                        // An IOException from opening is shown to the user and logged. Anything
                        // else reaches the outer catch, which rethrows it unchanged.
                        SolvaZoMain.mainFrame.showError(
                                solvazo.Messages.getString(DialogText.decode("")),
                                ex.getMessage());
                        solvazo.AppLogger.logError(ex.getMessage(), ex);
                    }
                } catch (Throwable t) {
                    throw t;
                }
            }
        }
    }
    
    // Variables declaration - do not modify
    private JList<String> fileList;
    private JButton openButton;
    private JLabel messageLabel;
    private JScrollPane listScrollPane;
    private JButton closeButton;
    private JScrollPane unusedScrollPane;
    private JButton revealButton;
    // End of variables declaration

}
