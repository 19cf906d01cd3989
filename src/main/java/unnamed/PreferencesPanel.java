/*
 * Builds the settings dialog content and moves values between the shared LRTSettings instance and
 * a set of Swing widgets in five tabs. The constructor first creates and lays out every widget in
 * initComponents, then copies each stored setting into its control, turning stored numbers into
 * list indices or strings on the way. saveSettings runs the reverse path: it reads every control,
 * parses and clamps the numeric fields, writes the results into LRTSettings, commits the settings
 * store, refreshes the main window and disposes the enclosing JDialog. The threadSettingsLocked
 * flag, set once in the constructor, decides whether the two thread spinners can be edited,
 * whether their status labels are recoloured, and whether a save may set dismissDialogCores. Event
 * handlers are package-private methods that receive ActionEvent, ChangeEvent or MouseEvent
 * arguments; the listener objects created in initComponents are each given this panel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Enumeration;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.AppLogger;
import solvazo.ColorPalette;
import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.UiDefaultsSetup;
import solvazo.settings.LRTSettings;

/**
 * The panel has to sit inside a JDialog, because saving and cancelling both cast
 * getTopLevelAncestor() to JDialog in order to dispose it, and that cast throws ClassCastException
 * in any other kind of window.
 */
public class PreferencesPanel extends JPanel {

    static final public int OPTION_ZERO = 0;
    static final public int OPTION_ONE = 1;
    static final public int OPTION_TWO = 2;
    static final public int OPTION_THREE = 3;
    static final public int OPTION_FOUR = 4;

    /**
     * Starts out true, so a change event that reaches a thread handler before the constructor has
     * asked SolvaZoMain.checker has no effect. It keeps the value from verify() for the rest of
     * the panel's life and is never reset.
     */
    private boolean threadSettingsLocked = true;

    /**
     * The event source is cast to JCheckBox, so only a checkbox may deliver this event. The method
     * changes nothing but the enabled state of the folder controls; restrictFoldersOn itself is
     * written only when the settings are saved.
     */
    final void onRestrictToggled(ActionEvent evt) {
        JCheckBox source = (JCheckBox) evt.getSource();
        boolean selected = source.isSelected();
        setRestrictedFoldersEnabled(selected);
    }

    /**
     * Opens a modal picker for a directory, owned by the main window. The chooser's own approve
     * and cancel buttons are hidden, so the single button added at the bottom is the only way to
     * confirm. That button's DirectoryChooseListener receives this panel, the chooser and the
     * dialog, so it alone decides what happens to the selection and when the dialog closes.
     */
    final void chooseTempFolder(ActionEvent evt) {
        final JDialog dflg = new JDialog(SolvaZoMain.mainWindow);
        dflg.getContentPane().setLayout(new BorderLayout());
        final JFileChooser d = new JFileChooser();
        d.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        d.setControlButtonsAreShown(false);
        // File.separator on its own names the root of the filesystem, or the root of the current
        // drive on Windows, so browsing always starts at the top level and not at the working
        // directory.
        File sfoPath = new File(File.separator);
        d.setCurrentDirectory(sfoPath);
        d.setDragEnabled(false);
        d.setAcceptAllFileFilterUsed(false);
        // The chooser fills the centre of a BorderLayout, and the button panel set into SOUTH
        // below stays at its preferred height while the chooser takes all the remaining space.
        dflg.getContentPane().add(d, BorderLayout.CENTER);
        final JButton button = new javax.swing.JButton(TextDecoder.decode(""));
        button.addActionListener(new DirectoryChooseListener(this,d,dflg));
        final JPanel buttonJPanel = new JPanel(new BorderLayout());
        buttonJPanel.add(button, BorderLayout.CENTER);
        buttonJPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        dflg.getContentPane().add(buttonJPanel, BorderLayout.SOUTH);
        // The chooser's border has no bottom inset because the button panel below already has 10
        // pixels of top padding, which keeps the gap between them at 10 and not 20.
        d.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        d.setMultiSelectionEnabled(false);
        d.addPropertyChangeListener(new NoOpPropertyListener(this));
        // Because the dialog is modal, setVisible(true) blocks this call until something hides the
        // dialog. The size has to be set before setLocationRelativeTo, because centring is worked
        // out from the dialog's current size.
        dflg.setModal(true);
        dflg.setSize(new Dimension(500, 600));
        dflg.setLocationRelativeTo(SolvaZoMain.mainWindow);
        dflg.setVisible(true);
    }

    /**
     * The event argument is never read, which is why confirmAndSave can pass null. Values are
     * written into LRTSettings one at a time, in order. If a reference-area field fails to parse,
     * the method returns in the middle: fps, language, crop and any reference values parsed before
     * the failure are already changed in memory but not committed, and the dialog stays open so
     * the user can correct the field.
     */
    final void saveSettings(final ActionEvent evt) {

        // Turns the combo index into frames per second: 0→10, 1→12, 2→15, 3→24, 4→25, 5→30, 6→50,
        // 7→60. Index 5 falls through to the default, and so does -1 (no selection). The order has
        // to match the entries built in initComponents and the reverse switch in the constructor.
        int num=30;
        switch (fpsCombo.getSelectedIndex()) {
            case 0: num=10;break;
            case 1: num=12;break;
            case 2: num=15;break;
            case 3: num=24;break;
            case 4: num=25;break;
            case 6: num=50;break;
            case 7: num=60;break;
            case 5: ;
            default: num=30;break;
        }
        LRTSettings.getInstance().playbackFps = num ;

        if (languageCombo.getModel().getSelectedItem().toString().startsWith(StringDecoder.decode(""))) {
            LRTSettings.getInstance().defaultLanguage = "";
        } else if (languageCombo.getModel().getSelectedItem().toString().startsWith(TextDecoder.decode(""))) {
            LRTSettings.getInstance().defaultLanguage = "";
        } else if (languageCombo.getModel().getSelectedItem().toString().startsWith(StringDecoder.decode(""))) {
            LRTSettings.getInstance().defaultLanguage = "";
        } else if (languageCombo.getModel().getSelectedItem().toString().startsWith(TextDecoder.decode(""))) {
            LRTSettings.getInstance().defaultLanguage = "";
        } else if (languageCombo.getModel().getSelectedItem().toString().startsWith(StringDecoder.decode(""))) {
            LRTSettings.getInstance().defaultLanguage = "";
        } else if (languageCombo.getModel().getSelectedItem().toString().startsWith(TextDecoder.decode(""))) {
            LRTSettings.getInstance().defaultLanguage = "";
        } else if (languageCombo.getModel().getSelectedItem().toString().startsWith(StringDecoder.decode(""))) {
            LRTSettings.getInstance().defaultLanguage = "";
        } else {
            LRTSettings.getInstance().defaultLanguage = "";
        }

        // general
        LRTSettings.getInstance().setDefaultCrop = (defaultCropCheck.isSelected());
        // Each corner coordinate is a fraction of the frame and must lie in [0, 1]. A value
        // outside that range is replaced by the matching frame edge: 0 for X1 and Y1, 1 for X2 and
        // Y2. For example, X1 "1.5" is stored as 0.0, Y2 "-0.2" as 1.0, and "0.25" is kept as it
        // is. "NaN" parses without error, fails both comparisons, and so also falls back to the
        // edge.
        try {
            float value = 0.0f;

            value = Float.parseFloat(referenceX1Field.getText());
            if (value >= 0 && value <= 1.0f) {
                LRTSettings.getInstance().defaultReferenceX1 = value;
            } else {
                LRTSettings.getInstance().defaultReferenceX1 = 0.0f;
            }
            value = Float.parseFloat(referenceY1Field.getText());
            if (value >= 0 && value <= 1.0f) {
                LRTSettings.getInstance().defaultReferenceY1 = value;
            } else {
                LRTSettings.getInstance().defaultReferenceY1 = 0.0f;
            }

            value = Float.parseFloat(referenceX2Field.getText());
            if (value >= 0 && value <= 1.0f) {
                LRTSettings.getInstance().defaultReferenceX2 = value;
            } else {
                LRTSettings.getInstance().defaultReferenceX2 = 1.0f;
            }
            value = Float.parseFloat(referenceY2Field.getText());
            if (value >= 0 && value <= 1.0f) {
                LRTSettings.getInstance().defaultReferenceY2 = value;
            } else {
                LRTSettings.getInstance().defaultReferenceY2 = 1.0f;
            }
        } catch (NumberFormatException e) {
            // Any field that is not a valid float, including an empty one, ends up here. The
            // fields after the failing one are left untouched, and the early return skips the
            // commit and keeps the dialog open.
            DialogHelper.showMessage(this, Messages.get(TextDecoder.decode("")), Messages.get(StringDecoder.decode("")), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The boolean and path settings below are copied from their controls as they are, with no
        // checking; an empty path field is stored as an empty string.
        LRTSettings.getInstance().showPreviewReminder = (showPreviewReminderCheck.isSelected());

        LRTSettings.getInstance().renderTimeOverlayExportSeconds = (renderTimeOverlayCheck.isSelected());
        LRTSettings.getInstance().showCaptureTime = (captureTimeCheck.isSelected());
        LRTSettings.getInstance().showPlaybackDuration = (playbackDurationCheck.isSelected());
        LRTSettings.getInstance().countFromOne = (countFromOneCheck.isSelected());
        LRTSettings.getInstance().pathToExifTool = (exifPathField.getText());
        // The work folder goes through SolvaZoMain.setWorkFolder and not into an LRTSettings
        // field, so it is read back from SolvaZoMain in the constructor as well.
        SolvaZoMain.setWorkFolder((workFolderField.getText()));
        LRTSettings.getInstance().pathToFFMPEG = (ffmpegPathField.getText());
        LRTSettings.getInstance().renderSound = (renderSoundCheck.isSelected());
        LRTSettings.getInstance().showBuildNumber = (showBuildNumberCheck.isSelected());
        LRTSettings.getInstance().disableTooltips = (disableTooltipsCheck.isSelected());
        LRTSettings.getInstance().demoMode = (demoModeCheck.isSelected());
        LRTSettings.getInstance().showHiddenFolders = (showHiddenFoldersCheck.isSelected());
        // When checked, this stores the workflow currently selected in the main window; when
        // unchecked, it stores -1. The constructor treats any value other than -1 as checked, so
        // the checkbox and the sentinel have to stay in step.
        LRTSettings.getInstance().manualWorkflowSelection = (manualWorkflowCheck.isSelected() ? SolvaZoMain.mainWindow.getSelectedWorkflow() :  -1);
        LRTSettings.getInstance().colorManagementActive = colorManagementCheck.isSelected();
        LRTSettings.getInstance().previewIccProfile = iccProfileField.getText();
        try {
            // The spinner uses a SpinnerListModel of Strings, so its value is cast to String and
            // parsed. An entry that is not a decimal integer falls back to the default count.
            // While the settings are locked, the spinner holds the default string, so this writes
            // the default.
            LRTSettings.getInstance().numberOfThreads = Integer.parseInt((String) threadsSpinner.getValue());
        } catch (NumberFormatException e) {
            LRTSettings.getInstance().numberOfThreads = LRTSettings.NUMBEROFTHREADS_DEFAULT;
        }
        try {
            LRTSettings.getInstance().numberOfThreadsExport = Integer.parseInt((String) exportThreadsSpinner.getValue());
        } catch (NumberFormatException e) {
            LRTSettings.getInstance().numberOfThreadsExport = LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT;
        }
        // Only when the thread settings are unlocked: if either saved count differs from the count
        // SolvaZoMain is currently running with, dismissDialogCores is set to true. Matching
        // counts leave that flag as it was, and nothing here ever sets it to false.
        if (!threadSettingsLocked) {
            if (LRTSettings.getInstance().numberOfThreads != SolvaZoMain.getThreads() ||
                    LRTSettings.getInstance().numberOfThreadsExport != SolvaZoMain.getExportThreads()) {
                LRTSettings.getInstance().dismissDialogCores = true;
            }
        }
        // Starts at 30 so that text which cannot be parsed stores 30. The result is then clamped
        // to [10, 300]: "5" becomes 10, "500" becomes 300, "abc" becomes 30, and "120" stays 120.
        int timeout = 30;
        try {
            timeout = Integer.parseInt(dngTimeoutField.getText());
        } catch (NumberFormatException ex) {
            // be quiet
        }
        if (timeout > 300) {
            timeout = 300;
        } else if (timeout < 10) {
            timeout = 10;
        }
        LRTSettings.getInstance().dngConverterTimeout = timeout;
        LRTSettings.getInstance().volumeLevel = volumeSlider.getValue();

        // Restriction can only be switched on when at least one folder is listed. With an empty
        // list, the checkbox is cleared on screen and restrictFoldersOn is stored as false, while
        // LRTSettings.restrictedFolders is left as it was. With folders present, the stored list
        // is cleared and rebuilt in model order; every model element must be a String because of
        // the cast.
        if (restrictedFoldersModel.getSize() > 0) {
            LRTSettings.getInstance().restrictFoldersOn = restrictFoldersCheck.isSelected();
            LRTSettings.getInstance().restrictedFolders.clear();
            Enumeration enumModel = restrictedFoldersModel.elements() ;
            // The loop runs getSize() times over an enumeration of the same model. Nothing changes
            // the model during the loop, so the two counts match and nextElement() does not run
            // out.
            for (int i=0;i<restrictedFoldersModel.getSize(); i++) {
                LRTSettings.getInstance().restrictedFolders.add((String) enumModel.nextElement());
            }
        } else {
            restrictFoldersCheck.setSelected(false);
            LRTSettings.getInstance().restrictFoldersOn = false;
        }
        if (!TextDecoder.decode("").isEmpty() && ((String) maskVersionCombo.getSelectedItem()).startsWith(TextDecoder.decode(""))) {
            LRTSettings.getInstance().defaultMaskVersion = 1;
        } else {
            // Every selection that does not match the first branch stores mask version 2. The
            // constructor maps the stored version v back to combo index v - 1.
            LRTSettings.getInstance().defaultMaskVersion = 2;
        }

        // Stored as an int flag, 1 or 0. When loading, the constructor counts only exactly 1 as
        // checked.
        LRTSettings.getInstance().betaVersionNotifications = (betaNotificationsCheck.isSelected()?1:0);

        // A blank field, or a path that is not an existing directory, stores null without any
        // message. For example, a path to a missing folder saves null, and reopening the dialog
        // then shows an empty field. getPath() keeps the text as typed; it is not made absolute or
        // canonical.
        if (!tempFolderField.getText().isEmpty()) {
            File CustomTempFolder = new File(tempFolderField.getText());
            if (CustomTempFolder.exists() && CustomTempFolder.isDirectory()) {
                LRTSettings.getInstance().tempFolder = CustomTempFolder.getPath();
            } else {
                LRTSettings.getInstance().tempFolder = null;
            }
        } else {
            LRTSettings.getInstance().tempFolder = (null);
        }
        // Persists everything written above. Until this call the changes exist only in the
        // in-memory LRTSettings instance.
        SolvaZoMain.getSettingsStore().commit();
        SolvaZoMain.getSettingsStore();
        SolvaZoMain.mainWindow.refresh(Messages.get(StringDecoder.decode("")),Messages.get(TextDecoder.decode("")),true);
        // The window is hidden before it is disposed. Both calls go through getTopLevelAncestor(),
        // so the panel must still be attached to its JDialog at this point.
        getTopLevelAncestor().setVisible(false);
        ((JDialog) getTopLevelAncestor()).dispose();
    }

    /**
     * Asks a yes/no question with custom button labels and saves only on YES_OPTION (0). Any other
     * answer, including closing the prompt, changes nothing. restartRequested is set before
     * saveSettings runs, so if that save stops on a bad reference value, the flag stays true while
     * the dialog remains open.
     */
    final void confirmAndSave(ActionEvent e) {
        int answer = -1;
        answer = DialogHelper.showOptions(this, Messages.get(StringDecoder.decode("")), Messages.get(TextDecoder.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,null,new String[]{Messages.get("YES"), Messages.get("")}, Messages.get(""));
        if (answer==JOptionPane.YES_OPTION) {
            SolvaZoMain.restartRequested = true;
            saveSettings(null);
        }
    }

    /**
     * Colours the export-thread status and hint labels against the count SolvaZoMain is currently
     * using for export: above, below, or equal. For example, with 4 running, choosing "6" uses
     * colorAbove and choosing "2" uses colorBelow. While locked, or when the spinner value is not
     * a number, the colours are left unchanged.
     */
    void onExportThreadsChanged(ChangeEvent e) {
        if (!threadSettingsLocked) {
            int currentNumber = 2;
            try {
                currentNumber = Integer.parseInt((String) exportThreadsSpinner.getValue());
            } catch (NumberFormatException ex) {
                // not a number, leave the colors as they are
                return;
            }
            if (currentNumber > SolvaZoMain.getExportThreads()) {
                exportThreadsStatusLabel.setForeground(ColorPalette.colorAbove);
                exportThreadsHintLabel.setForeground(ColorPalette.colorAbove);
            } else if (currentNumber < SolvaZoMain.getExportThreads()) {
                exportThreadsStatusLabel.setForeground(ColorPalette.colorBelow);
                exportThreadsHintLabel.setForeground(ColorPalette.colorBelow);
            } else if (currentNumber==SolvaZoMain.getExportThreads() ) {
                exportThreadsStatusLabel.setForeground(ColorPalette.colorEqual);
                exportThreadsHintLabel.setForeground(ColorPalette.colorEqual);
            }
        }
    }

    /**
     * Closes without writing anything. All edits, including folders added to or removed from the
     * list model, are thrown away with the dialog because settings are written only by
     * saveSettings.
     */
    final void cancelDialog(ActionEvent e) {
        getTopLevelAncestor().setVisible(false);
        ((JDialog) getTopLevelAncestor()).dispose();
    }

    /**
     * After removing the selected row, the selection moves to the row before it, or stays at index
     * 0 when the first row was removed. For example, removing index 3 selects the new index 2, and
     * removing index 0 selects the row that was index 1. If the list is now empty, JList ignores
     * setSelectedIndex(0) because the index is past the end of the model.
     */
    void removeSelectedFolder(ActionEvent e) {
        int selIndex = restrictedFoldersList.getSelectedIndex();
        if (selIndex>=0) {
            restrictedFoldersModel.removeElementAt(restrictedFoldersList.getSelectedIndex());
            if (selIndex>0) selIndex=selIndex-1;
            if (selIndex>=0) {
                restrictedFoldersList.setSelectedIndex(selIndex);
            }
        }
    }

    /**
     * Searches depth-first, in the order the children were added, and returns the first JTextField
     * found anywhere under the container, or null if there is none. A JTextField is tested before
     * the Container branch, so the search never goes down inside a text field even though it is
     * itself a Container.
     */
    public JTextField findTextField(final Container frame) {
        Component comps[] = frame.getComponents();
        JTextField result = null;
        for (Component c : comps)
        {
            if (c instanceof JTextField) return (JTextField) c;
            if (c instanceof Container)
            {
                result = findTextField((Container) c);
                if (result!=null) return result;
            }
        }
        return result;
    }

    /**
     * initComponents has to run first, because every control used below is created there.
     * restrictedFoldersModel already exists by then, since field initialisers run before the
     * constructor body.
     */
    public PreferencesPanel() {
        initComponents();
        tabbedPane.setUI(new TabbedPaneStyler(new Color(70, 70, 70)));
        TabbedPaneStyler.decorateTabs(tabbedPane);
        // The checkbox is hidden but is still loaded from and saved to showPlaybackDuration, so
        // that setting is carried through a save unchanged.
        playbackDurationCheck.setVisible(false);

        colorManagementCheck.setSelected(LRTSettings.getInstance().colorManagementActive);
        iccProfileField.setText(LRTSettings.getInstance().previewIccProfile);

        // Concatenating with the empty string turns the int into text, for example 45 becomes
        // "45". saveSettings parses it back and clamps it to [10, 300].
        dngTimeoutField.setText(""+LRTSettings.getInstance().dngConverterTimeout);

        if (LRTSettings.getInstance().defaultLanguage.equals("")) {
            languageCombo.setSelectedIndex(1);
        } else if (LRTSettings.getInstance().defaultLanguage.equals("")) {
            languageCombo.setSelectedIndex(2);
        } else if (LRTSettings.getInstance().defaultLanguage.equals("")) {
            languageCombo.setSelectedIndex(3);
        } else if (LRTSettings.getInstance().defaultLanguage.equals("")) {
            languageCombo.setSelectedIndex(4);
        } else if (LRTSettings.getInstance().defaultLanguage.equals("")) {
            languageCombo.setSelectedIndex(5);
        } else if (LRTSettings.getInstance().defaultLanguage.equals("")) {
            languageCombo.setSelectedIndex(6);
        } else if (LRTSettings.getInstance().defaultLanguage.equals("")) {
            languageCombo.setSelectedIndex(7);
        } else {
            languageCombo.setSelectedIndex(0);
        }


        defaultCropCheck.setSelected(LRTSettings.getInstance().setDefaultCrop);

        // The reverse of the fps switch in saveSettings. Any stored rate that has no entry, such
        // as 20, selects index 5, so saving without touching the combo stores 30.
        switch (LRTSettings.getInstance().playbackFps) {
            case 10: fpsCombo.setSelectedIndex(0);break;
            case 12: fpsCombo.setSelectedIndex(1);break;
            case 15: fpsCombo.setSelectedIndex(2);break;
            case 24: fpsCombo.setSelectedIndex(3);break;
            case 25: fpsCombo.setSelectedIndex(4);break;
            case 50: fpsCombo.setSelectedIndex(6);break;
            case 60: fpsCombo.setSelectedIndex(7);break;
            case 30: ;
            default: fpsCombo.setSelectedIndex(5);break;
        }

        // default reference area
        referenceX1Field.setText(""+ LRTSettings.getInstance().defaultReferenceX1);
        referenceY1Field.setText(""+ LRTSettings.getInstance().defaultReferenceY1);
        referenceX2Field.setText(""+ LRTSettings.getInstance().defaultReferenceX2);
        referenceY2Field.setText(""+ LRTSettings.getInstance().defaultReferenceY2);
        showPreviewReminderCheck.setSelected(LRTSettings.getInstance().showPreviewReminder);

        // render message
        renderTimeOverlayCheck.setSelected(LRTSettings.getInstance().renderTimeOverlayExportSeconds);
        captureTimeCheck.setSelected(LRTSettings.getInstance().showCaptureTime);
        playbackDurationCheck.setSelected(LRTSettings.getInstance().showPlaybackDuration);
        countFromOneCheck.setSelected(LRTSettings.getInstance().countFromOne);
        exifPathField.setText(LRTSettings.getInstance().pathToExifTool);
        // The work folder comes from SolvaZoMain, matching the setWorkFolder call in saveSettings.
        workFolderField.setText(SolvaZoMain.getWorkFolder());
        ffmpegPathField.setText(LRTSettings.getInstance().pathToFFMPEG);
        renderSoundCheck.setSelected(LRTSettings.getInstance().renderSound);
        showBuildNumberCheck.setSelected(LRTSettings.getInstance().showBuildNumber);

        disableTooltipsCheck.setSelected(LRTSettings.getInstance().disableTooltips);
        // Special features
        demoModeCheck.setSelected(LRTSettings.getInstance().demoMode);
        showHiddenFoldersCheck.setSelected(LRTSettings.getInstance().showHiddenFolders);
        // Checked for any stored workflow other than -1; the workflow number itself is not shown
        // anywhere in this panel.
        manualWorkflowCheck.setSelected(LRTSettings.getInstance().manualWorkflowSelection!= -1);
        // For any count other than 1, integer division rounds it down to an even number: 7 becomes
        // 6, 5 becomes 4, and 8 stays 8. The rounded value is only what the spinner shows; it is
        // written back only if the user saves.
        int threads = LRTSettings.getInstance().numberOfThreads;
        if (threads != 1) {
            threads = (LRTSettings.getInstance().numberOfThreads / 2) * 2;
        } else if (threads > LRTSettings.NUMBEROFTHREADS_MAX) {
            threads = LRTSettings.NUMBEROFTHREADS_MAX;
        } else if (threads < LRTSettings.NUMBEROFTHREADS_MIN) {
            threads = LRTSettings.NUMBEROFTHREADS_MIN;
        }
        // Export threads go through the same rounding down to an even count, for example a stored
        // 3 is shown as 2.
        int exportThreads = LRTSettings.getInstance().numberOfThreadsExport;
        if (exportThreads != 1) {
            exportThreads = (LRTSettings.getInstance().numberOfThreadsExport / 2) * 2;
        } else if (exportThreads > LRTSettings.NUMBEROFTHREADS_MAX) {
            exportThreads = LRTSettings.NUMBEROFTHREADS_MAX;
        } else if (threads < LRTSettings.NUMBEROFTHREADS_MIN) {
            exportThreads = LRTSettings.NUMBEROFTHREADS_MIN;
        }
        // The thread settings are editable only when SolvaZoMain.checker.verify() returns true;
        // the result is kept for the life of the panel.
        threadSettingsLocked = !SolvaZoMain.checker.verify();
        if (threadSettingsLocked) {
            // While locked, both spinners are disabled and set to the default counts. A save then
            // writes those defaults over whatever counts were stored before.
            threadsSpinner.setEnabled(false);
            exportThreadsSpinner.setEnabled(false);
            selectListed(threadsSpinner, ""+LRTSettings.NUMBEROFTHREADS_DEFAULT);
            selectListed(exportThreadsSpinner, ""+LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT);
        } else
        {
            // selectListed changes a spinner only when the exact string is in its list. A count
            // that is missing leaves the spinner on its current entry, which is the list's first
            // entry after setModel. Any exception logs the thread count and falls back to the
            // defaults. Because the panel is unlocked here, each setValue also fires the spinner's
            // change listener, which gives the labels their first colour.
            try {
                selectListed(threadsSpinner, ""+threads);
                selectListed(exportThreadsSpinner, ""+exportThreads);
            } catch (Exception e) {
                AppLogger.logLine(""+threads+"");
                selectListed(threadsSpinner, ""+LRTSettings.NUMBEROFTHREADS_DEFAULT);
                selectListed(exportThreadsSpinner, ""+LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT);
            }
        }
        // Setting the minimum size to the value it already has marks it as explicitly set. From
        // then on getMinimumSize returns this stored Dimension and no longer recomputes it from
        // the button's UI.
        saveButton.setMinimumSize(new Dimension(saveButton.getMinimumSize().width, saveButton.getMinimumSize().height));
        // The hint shows the thread count SolvaZoMain is currently running with, followed by an
        // extra message only while the settings are locked.
        threadsHintLabel.setText(SolvaZoMain.getThreads()+(threadSettingsLocked ? ""+Messages.get(TextDecoder.decode(""))+"":""));
        exportThreadsHintLabel.setText(SolvaZoMain.getExportThreads()+(threadSettingsLocked ? ""+Messages.get(StringDecoder.decode(""))+"":""));
        // Sets the ICC field and its browse button to follow the checkbox directly, because a
        // checkbox that stays unselected fires no change event that would do it.
        browseIccButton.setEnabled(colorManagementCheck.isSelected());
        iccProfileField.setEnabled(colorManagementCheck.isSelected());
        // The slider's value is used directly as the stored volumeLevel; setValue fits it into the
        // slider's own range if it falls outside.
        volumeSlider.setValue(LRTSettings.getInstance().volumeLevel);
        restrictFoldersCheck.setSelected(LRTSettings.getInstance().restrictFoldersOn);
        // A stored version v maps to combo index v - 1, so 1 selects index 0 and 2 selects index
        // 1. The stored value must be 1 or 2: 0 would clear the selection and 3 or more would make
        // setSelectedIndex throw IllegalArgumentException.
        maskVersionCombo.setSelectedIndex(LRTSettings.getInstance().defaultMaskVersion-1);

        // Only the value 1 counts as checked, matching the 1/0 that saveSettings writes.
        betaNotificationsCheck.setSelected(LRTSettings.getInstance().betaVersionNotifications==1);

        // A stored folder is shown only if it still exists as a directory. Otherwise the field is
        // left blank, and the next save turns the blank into null.
        if (LRTSettings.getInstance().tempFolder == null) {
            tempFolderField.setText("");
        } else {
            File CustomTempFolder = new File(LRTSettings.getInstance().tempFolder);
            if (CustomTempFolder.exists() && CustomTempFolder.isDirectory()) {
                tempFolderField.setText(CustomTempFolder.getPath());
            } else {
                tempFolderField.setText("");
            }
        }
        // Folders are appended to the end of the model, keeping their stored order, and a null
        // list is skipped. The model starts empty because the panel is new, so nothing is listed
        // twice.
        if (LRTSettings.getInstance().restrictedFolders != null) {
            for (String folder : LRTSettings.getInstance().restrictedFolders) {
                restrictedFoldersModel.add(restrictedFoldersModel.getSize(),folder);
            }
        }
        setRestrictedFoldersEnabled(restrictFoldersCheck.isSelected());

        // force alignment to center in spinners
        JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor) threadsSpinner.getEditor();
        editor.getTextField().setHorizontalAlignment(JTextField.CENTER);
        editor = (JSpinner.DefaultEditor) exportThreadsSpinner.getEditor();
        editor.getTextField().setHorizontalAlignment(JTextField.CENTER);
    }

    /**
     * Plays a preview through VolumeNotifier at the slider's current value, but only once the
     * slider reports it is no longer adjusting, so a press that leaves the drag still in progress
     * plays nothing. The source must be the JSlider itself because of the cast.
     */
    void onVolumeReleased(MouseEvent evt) {
        JSlider slider = (JSlider) evt.getSource();
        if (!slider.getValueIsAdjusting()) {
            VolumeNotifier.playAtVolume(SolvaZoMain.mainWindow.icons.resourceFile,slider.getValue());
        }
    }

    /**
     * Gives callers the tab pane so they can, for example, choose which tab is shown.
     */
    public JTabbedPane getTabbedPane() {
        return tabbedPane;
    }

    /**
     * A ChangeListener on a checkbox fires on every change to the button model, including rollover
     * and press, not only on a change of selection. That is harmless here because the method just
     * copies the current selection into the enabled state of two controls.
     */
    void onIccOverrideToggled(ChangeEvent evt) {
        JCheckBox source = (JCheckBox) evt.getSource();
        iccProfileField.setEnabled(source.isSelected());
        browseIccButton.setEnabled(source.isSelected());
    }

    /**
     * The folder the chooser opens in depends on SolvaZoMain.hasDefaultWorkFolder(), with a second
     * candidate used when the first does not exist. The chooser runs as a modal open dialog, and
     * only an approved selection changes the panel.
     */
    void browseIccProfile(ActionEvent evt) {

        File startLocation = null;
        if (SolvaZoMain.hasDefaultWorkFolder()) {
            startLocation = new File(StringDecoder.decode(""));
            if (!startLocation.exists()) {
                startLocation = new File(TextDecoder.decode(""));
            }
        } else {
            startLocation = new File(StringDecoder.decode(""));
        }
        JFileChooser jfc = new JFileChooser(startLocation);
        jfc.setMultiSelectionEnabled(false);
        // An action is looked up in the chooser's ActionMap by name and run at once with a null
        // event. If the map has no action under that name, getActionMap().get returns null and the
        // next line throws.
        Action a = jfc.getActionMap().get(TextDecoder.decode(""));
        a.actionPerformed(null);
        jfc.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
        jfc.setSize(new Dimension(800,600));
        jfc.setPreferredSize(new Dimension(800,600));
        jfc.setFileFilter(new ProfileFileFilter(this));
        // The column tuning is handed to MainWindow.runWhenReady to run later. It needs a JTable
        // with at least four columns somewhere inside jfc; otherwise get(0) or getColumn throws
        // inside that task. Calling toggleSortOrder once on a DefaultRowSorter sorts that column
        // in ascending order.
        MainWindow.runWhenReady(()-> {
            JTable table = (JTable) ComponentFinder.findAll(JTable.class,jfc).get(0);
            table.getColumnModel().getColumn(1).setPreferredWidth(60);
            table.getColumnModel().getColumn(2).setPreferredWidth(60);
            table.getColumnModel().getColumn(3).setPreferredWidth(120);
            table.getRowSorter().toggleSortOrder(3);
        });
        // Cancelling leaves the field unchanged. On approval the chosen path is stored in the
        // field and colour management is switched on, and the checkbox's change listener then
        // enables the field and the browse button.
        if (jfc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            File chosen = jfc.getSelectedFile();
            iccProfileField.setText(chosen.getPath());
            colorManagementCheck.setSelected(true);
        }
    }

    /**
     * Works like the export-thread handler but compares against SolvaZoMain.getThreads(). For
     * example, with 8 running, choosing "8" uses colorEqual and "10" uses colorAbove. While
     * locked, or for a value that is not a number, the colours stay as they are.
     */
    void onThreadsChanged(ChangeEvent e) {
        if (!threadSettingsLocked) {
            int currentNumber = 2;
            try {
                currentNumber = Integer.parseInt((String) threadsSpinner.getValue());
            } catch (NumberFormatException ex) {
                // not a number, leave the colors as they are
                return;
            }
            if (currentNumber > SolvaZoMain.getThreads()) {
                threadsStatusLabel.setForeground(ColorPalette.colorAbove);
                threadsHintLabel.setForeground(ColorPalette.colorAbove);
            } else if (currentNumber < SolvaZoMain.getThreads()) {
                threadsStatusLabel.setForeground(ColorPalette.colorBelow);
                threadsHintLabel.setForeground(ColorPalette.colorBelow);
            } else if (currentNumber==SolvaZoMain.getThreads() ) {
                threadsStatusLabel.setForeground(ColorPalette.colorEqual);
                threadsHintLabel.setForeground(ColorPalette.colorEqual);
            }
        }
    }

    /**
     * The restrict checkbox is deliberately left out, so the user can always switch the folder
     * controls back on. Only the enabled state changes; the list's contents are kept.
     */
    public void setRestrictedFoldersEnabled(boolean enable) {
        restrictedFoldersList.setEnabled(enable);
        addFolderButton.setEnabled(enable);
        removeFolderButton.setEnabled(enable);
        foldersNoteLabel.setEnabled(enable);
    }

    /**
     * Creates every widget, sets its text and icons, attaches listener objects that each receive
     * this panel, and builds one GroupLayout per tab plus the root layout with the button bar. All
     * widgets are constructed first because every layout group refers to them by field.
     */
    private void initComponents() {

        tabbedPane = new javax.swing.JTabbedPane();
        generalTabPanel = new javax.swing.JPanel();
        generalContentPanel = new javax.swing.JPanel();
        languageCombo = new javax.swing.JComboBox<>();
        languageLabel = new javax.swing.JLabel();
        defaultCropCheck = new javax.swing.JCheckBox();
        fpsNoteLabel = new javax.swing.JLabel();
        fpsLabel = new javax.swing.JLabel();
        captureTimeCheck = new javax.swing.JCheckBox();
        playbackDurationCheck = new javax.swing.JCheckBox();
        countFromOneCheck = new javax.swing.JCheckBox();
        showPreviewReminderCheck = new javax.swing.JCheckBox();
        renderSoundCheck = new javax.swing.JCheckBox();
        volumeSlider = new javax.swing.JSlider();
        volumeLabel = new javax.swing.JLabel();
        maskVersionLabel = new javax.swing.JLabel();
        maskVersionCombo = new javax.swing.JComboBox<>();
        fpsCombo = new javax.swing.JComboBox<>();
        renderTimeOverlayCheck = new javax.swing.JCheckBox();
        betaNotificationsCheck = new javax.swing.JCheckBox();
        colorTabPanel = new javax.swing.JPanel();
        colorContentPanel = new javax.swing.JPanel();
        iccContentPanel = new javax.swing.JPanel();
        iccProfileField = new javax.swing.JTextField();
        browseIccButton = new javax.swing.JButton();
        iccProfileLabel = new javax.swing.JLabel();
        colorManagementCheck = new javax.swing.JCheckBox();
        foldersTabPanel = new javax.swing.JPanel();
        foldersContentPanel = new javax.swing.JPanel();
        restrictedFoldersScroll = new javax.swing.JScrollPane();
        restrictedFoldersList = new javax.swing.JList<>(restrictedFoldersModel);
        addFolderButton = new javax.swing.JButton();
        removeFolderButton = new javax.swing.JButton();
        foldersNoteLabel = new javax.swing.JLabel();
        restrictFoldersCheck = new javax.swing.JCheckBox();
        pathsTabPanel = new javax.swing.JPanel();
        pathsContentPanel = new javax.swing.JPanel();
        exifPathLabel = new javax.swing.JLabel();
        exifPathField = new javax.swing.JTextField();
        workFolderLabel = new javax.swing.JLabel();
        workFolderField = new javax.swing.JTextField();
        ffmpegPathLabel = new javax.swing.JLabel();
        ffmpegPathField = new javax.swing.JTextField();
        performanceTabPanel = new javax.swing.JPanel();
        performanceContentPanel = new javax.swing.JPanel();
        referencePanel = new javax.swing.JPanel();
        referenceY1Field = new javax.swing.JTextField();
        referenceY2Field = new javax.swing.JTextField();
        referenceSeparator2 = new javax.swing.JLabel();
        referenceX1Label = new javax.swing.JLabel();
        referenceX1Field = new javax.swing.JTextField();
        referenceX2Field = new javax.swing.JTextField();
        referenceSeparator3 = new javax.swing.JLabel();
        referenceLabel = new javax.swing.JLabel();
        referenceSeparator1 = new javax.swing.JLabel();
        showBuildNumberCheck = new javax.swing.JCheckBox();
        threadsLabel = new javax.swing.JLabel();
        threadsStatusLabel = new javax.swing.JLabel();
        threadsHintLabel = new javax.swing.JLabel();
        disableTooltipsCheck = new javax.swing.JCheckBox();
        demoModeCheck = new javax.swing.JCheckBox();
        manualWorkflowCheck = new javax.swing.JCheckBox();
        showHiddenFoldersCheck = new javax.swing.JCheckBox();
        threadsSpinner = new javax.swing.JSpinner();
        dngTimeoutLabel = new javax.swing.JLabel();
        dngTimeoutField = new javax.swing.JTextField();
        exportThreadsLabel = new javax.swing.JLabel();
        exportThreadsSpinner = new javax.swing.JSpinner();
        exportThreadsStatusLabel = new javax.swing.JLabel();
        exportThreadsHintLabel = new javax.swing.JLabel();
        tempFolderLabel = new javax.swing.JLabel();
        tempFolderField = new javax.swing.JTextField();
        buttonBarPanel = new javax.swing.JPanel();
        buttonPanel = new javax.swing.JPanel();
        saveButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        restartButton = new javax.swing.JButton();

        tabbedPane.setName(Messages.get(TextDecoder.decode(""))); // NOI18N
        // Eight entries. The constructor selects them by index 0 to 7, so adding or reordering
        // entries shifts which stored language each index stands for.
        languageCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {
                StringDecoder.decode(""),
                TextDecoder.decode(""),
                StringDecoder.decode(""),
                TextDecoder.decode(""),
                StringDecoder.decode(""),
                TextDecoder.decode(""),
                StringDecoder.decode(""),
                TextDecoder.decode("")
        }));

        languageLabel.setText(Messages.get(StringDecoder.decode(""))); // NOI18N

        defaultCropCheck.setText(Messages.get(TextDecoder.decode(""))); // NOI18N
        // Every checkbox in the panel gets the same pair of rollover icons, one for the unselected
        // state and one for the selected state.
        defaultCropCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        defaultCropCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        // OR-ing ITALIC into the existing style keeps any bold already set while adding italics.
        fpsNoteLabel.setFont(fpsNoteLabel.getFont().deriveFont(fpsNoteLabel.getFont().getStyle() | java.awt.Font.ITALIC));
        fpsNoteLabel.setText(Messages.get(StringDecoder.decode("")));
        fpsLabel.setText(Messages.get(TextDecoder.decode(""))); // NOI18N

        captureTimeCheck.setText(Messages.get(StringDecoder.decode(""))); // NOI18N
        captureTimeCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        captureTimeCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        playbackDurationCheck.setText(Messages.get(TextDecoder.decode(""))); // NOI18N
        playbackDurationCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        playbackDurationCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        countFromOneCheck.setText(Messages.get(StringDecoder.decode(""))); // NOI18N
        countFromOneCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        countFromOneCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        showPreviewReminderCheck.setText(Messages.get(TextDecoder.decode(""))); // NOI18N
        showPreviewReminderCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        showPreviewReminderCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        renderSoundCheck.setText(Messages.get(StringDecoder.decode("")));
        renderSoundCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        renderSoundCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        // A mouse listener and not a ChangeListener, so the preview is tied to mouse events on the
        // slider and not to every value change, such as the one made by setValue in the
        // constructor.
        volumeSlider.addMouseListener(new VolumeSliderListener(this));

        volumeLabel.setText(Messages.get(TextDecoder.decode("")));

        maskVersionLabel.setText(Messages.get(StringDecoder.decode(""))); // NOI18N

        // Two entries. Index i corresponds to mask version i + 1 in both the constructor and
        // saveSettings.
        maskVersionCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {
            TextDecoder.decode(""),
            StringDecoder.decode("") }));

        // Eight entries whose positions must match both fps switches. Index 5, which stands for 30
        // fps, is preselected here and is also what the constructor falls back to for unknown
        // rates.
        fpsCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {
                TextDecoder.decode(""),
                StringDecoder.decode(""),
                TextDecoder.decode(""),
                StringDecoder.decode(""),
                TextDecoder.decode(""),
                StringDecoder.decode(""),
                TextDecoder.decode(""),
                StringDecoder.decode(""),
        }));
        fpsCombo.setSelectedIndex(5);

        renderTimeOverlayCheck.setText(Messages.get(TextDecoder.decode("")));
        renderTimeOverlayCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        renderTimeOverlayCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        betaNotificationsCheck.setText(Messages.get(StringDecoder.decode("")));
        betaNotificationsCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        betaNotificationsCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        javax.swing.GroupLayout generalContentPanelLayout = new javax.swing.GroupLayout(generalContentPanel);
        generalContentPanel.setLayout(generalContentPanelLayout);
        // Left to right, a single column of rows, each row starting at the container gap. Language
        // and mask rows share a non-resizable trailing group so their combos line up, and the fps
        // and volume rows are nested sequences inside the same column.
        generalContentPanelLayout.setHorizontalGroup(
            generalContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(generalContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(generalContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(renderSoundCheck)
                    .addGroup(generalContentPanelLayout.createSequentialGroup()
                        .addComponent(fpsLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(fpsCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(fpsNoteLabel))
                    .addComponent(defaultCropCheck)
                    .addComponent(captureTimeCheck)
                    .addComponent(playbackDurationCheck)
                    .addComponent(countFromOneCheck)
                    .addComponent(showPreviewReminderCheck)
                    .addGroup(generalContentPanelLayout.createSequentialGroup()
                        .addGap(45, 45, 45)
                        .addComponent(volumeLabel)
                        .addGap(18, 18, 18)
                        .addComponent(volumeSlider, javax.swing.GroupLayout.PREFERRED_SIZE, 278, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(renderTimeOverlayCheck)
                    .addComponent(betaNotificationsCheck)
                    .addGroup(generalContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, generalContentPanelLayout.createSequentialGroup()
                            .addComponent(languageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(languageCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, generalContentPanelLayout.createSequentialGroup()
                            .addComponent(maskVersionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(maskVersionCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(376, Short.MAX_VALUE))
        );

        // Gives both labels the width of the wider one, so their combos start at the same x
        // position.
        generalContentPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {languageLabel, maskVersionLabel});

        // Gives the language and mask combos the same width; the language combo's Short.MAX_VALUE
        // maximum lets the pair grow together.
        generalContentPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {maskVersionCombo, languageCombo});

        // Top to bottom, the controls are stacked in the order shown, with UNRELATED gaps, and the
        // bottom gap stretches so that extra height collects below the beta checkbox.
        generalContentPanelLayout.setVerticalGroup(
            generalContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(generalContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(generalContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(languageLabel)
                    .addComponent(languageCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(generalContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(maskVersionLabel)
                    .addComponent(maskVersionCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(generalContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(fpsLabel)
                    .addComponent(fpsNoteLabel)
                    .addComponent(fpsCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(defaultCropCheck)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(countFromOneCheck)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(captureTimeCheck)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(playbackDurationCheck)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(showPreviewReminderCheck)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(renderTimeOverlayCheck)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(renderSoundCheck)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(generalContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(volumeLabel)
                    .addComponent(volumeSlider, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(betaNotificationsCheck)
                .addContainerGap(144, Short.MAX_VALUE))
        );

        // Gives the four checkboxes the same height, so the spacing between those rows stays even.
        generalContentPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {countFromOneCheck, defaultCropCheck, captureTimeCheck, playbackDurationCheck});

        generalContentPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {maskVersionCombo, fpsCombo, languageCombo});

        javax.swing.GroupLayout generalTabPanelLayout = new javax.swing.GroupLayout(generalTabPanel);
        generalTabPanel.setLayout(generalTabPanelLayout);
        // Each tab wraps its content panel the same way: container gaps on the left and right, a
        // fixed 20-pixel gap above, and a container gap below.
        generalTabPanelLayout.setHorizontalGroup(
            generalTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(generalTabPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(generalContentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        generalTabPanelLayout.setVerticalGroup(
            generalTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(generalTabPanelLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(generalContentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Tabs are added in this order: general, colour, folders, paths, performance, which fixes
        // each tab's index in tabbedPane.
        tabbedPane.addTab(Messages.get(TextDecoder.decode("")), generalTabPanel);

        browseIccButton.setText(Messages.get(StringDecoder.decode("")));
        // Starts disabled; the constructor then enables it to match the stored colour management
        // setting.
        browseIccButton.setEnabled(false);
        browseIccButton.addActionListener(new BrowseIccListener(this));

        iccProfileLabel.setText(Messages.get(TextDecoder.decode("")));

        colorManagementCheck.setText(Messages.get(StringDecoder.decode("")));
        colorManagementCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        colorManagementCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        // A ChangeListener, so the handler also runs on rollover and press, as noted at
        // onIccOverrideToggled.
        colorManagementCheck.addChangeListener(new IccOverrideListener(this));

        javax.swing.GroupLayout iccContentPanelLayout = new javax.swing.GroupLayout(iccContentPanel);
        iccContentPanel.setLayout(iccContentPanelLayout);
        iccContentPanelLayout.setHorizontalGroup(
            iccContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(iccContentPanelLayout.createSequentialGroup()
                .addGroup(iccContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(iccContentPanelLayout.createSequentialGroup()
                        .addGap(45, 45, 45)
                        .addComponent(iccProfileLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(iccProfileField, javax.swing.GroupLayout.DEFAULT_SIZE, 585, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(browseIccButton))
                    .addComponent(colorManagementCheck, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        iccContentPanelLayout.setVerticalGroup(
            iccContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(iccContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(colorManagementCheck)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(iccContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(iccProfileLabel)
                    .addComponent(iccProfileField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(browseIccButton))
                .addContainerGap())
        );


        // The ICC block keeps its preferred size, and the stretchable trailing gaps of 101 and 459
        // push it into the top-left corner of the tab.
        javax.swing.GroupLayout colorContentPanelLayout = new javax.swing.GroupLayout(colorContentPanel);
        colorContentPanel.setLayout(colorContentPanelLayout);
        colorContentPanelLayout.setHorizontalGroup(
            colorContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(colorContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(iccContentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(101, Short.MAX_VALUE))
        );
        colorContentPanelLayout.setVerticalGroup(
            colorContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(colorContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(iccContentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(459, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout colorTabPanelLayout = new javax.swing.GroupLayout(colorTabPanel);
        colorTabPanel.setLayout(colorTabPanelLayout);
        colorTabPanelLayout.setHorizontalGroup(
            colorTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(colorTabPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(colorContentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        colorTabPanelLayout.setVerticalGroup(
            colorTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(colorTabPanelLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(colorContentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabbedPane.addTab(Messages.get(TextDecoder.decode("")), colorTabPanel);
        colorTabPanel.getAccessibleContext().setAccessibleName("");

        restrictedFoldersList.setModel(restrictedFoldersModel);
        restrictedFoldersScroll.setViewportView(restrictedFoldersList);

        addFolderButton.setIcon(SolvaZoMain.mainWindow.icons.addIcon);
        addFolderButton.setToolTipText(StringDecoder.decode(""));
        // Icon-only buttons with no border. The layout below fixes them at 16 pixels, and linkSize
        // keeps the add and remove buttons the same width.
        addFolderButton.setBorder(null);
        addFolderButton.setHorizontalTextPosition(SwingConstants.CENTER);
        addFolderButton.addActionListener(new AddFolderListener(this));

        removeFolderButton.setIcon(SolvaZoMain.mainWindow.icons.removeIcon);
        removeFolderButton.setToolTipText(TextDecoder.decode(""));
        removeFolderButton.setBorder(null);
        removeFolderButton.setHorizontalTextPosition(SwingConstants.CENTER);
        removeFolderButton.addActionListener(new RemoveFolderListener(this));

        foldersNoteLabel.setFont(foldersNoteLabel.getFont().deriveFont(foldersNoteLabel.getFont().getStyle() | java.awt.Font.ITALIC));
        foldersNoteLabel.setText(Messages.get(StringDecoder.decode(""))); // NOI18N
        foldersNoteLabel.setVerticalAlignment(SwingConstants.TOP);

        restrictFoldersCheck.setText(Messages.get(TextDecoder.decode(""))); // NOI18N
        restrictFoldersCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        restrictFoldersCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        // An ActionListener, which fires on user clicks but not on setSelected. That is why the
        // constructor has to call setRestrictedFoldersEnabled itself after loading the checkbox
        // state.
        restrictFoldersCheck.addActionListener(new RestrictToggleListener(this));

        javax.swing.GroupLayout foldersContentPanelLayout = new javax.swing.GroupLayout(foldersContentPanel);
        foldersContentPanel.setLayout(foldersContentPanelLayout);
        // The checkbox and the remove and add buttons sit in one row above the scrolling list, and
        // the note label sits to the right of both, taking any extra width.
        foldersContentPanelLayout.setHorizontalGroup(
            foldersContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(foldersContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(foldersContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(foldersContentPanelLayout.createSequentialGroup()
                                .addComponent(restrictFoldersCheck)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 175, Short.MAX_VALUE)
                                .addComponent(removeFolderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(addFolderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addComponent(restrictedFoldersScroll))
                    .addGap(18, 18, 18)
                    .addComponent(foldersNoteLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE)
                .addContainerGap())
        );

        foldersContentPanelLayout.linkSize(SwingConstants.HORIZONTAL, new java.awt.Component[] {addFolderButton, removeFolderButton});

        foldersContentPanelLayout.setVerticalGroup(
            foldersContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(foldersContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(foldersContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(removeFolderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(addFolderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(restrictFoldersCheck))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(foldersContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(restrictedFoldersScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 494, Short.MAX_VALUE)
                        .addComponent(foldersNoteLabel))
                .addContainerGap())
        );

        javax.swing.GroupLayout foldersTabPanelLayout = new javax.swing.GroupLayout(foldersTabPanel);
        foldersTabPanel.setLayout(foldersTabPanelLayout);
        // The leading gap, whose preferred size is 1003, is in parallel with the content, so it
        // sets the tab's preferred width; the vertical gap of 559 does the same for its height.
        foldersTabPanelLayout.setHorizontalGroup(
            foldersTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 1003, Short.MAX_VALUE)
            .addGroup(foldersTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(foldersTabPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(foldersContentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap()))
        );
        foldersTabPanelLayout.setVerticalGroup(
            foldersTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 559, Short.MAX_VALUE)
            .addGroup(foldersTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, foldersTabPanelLayout.createSequentialGroup()
                    .addGap(20, 20, 20)
                    .addComponent(foldersContentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap()))
        );

        tabbedPane.addTab(Messages.get(StringDecoder.decode("")), foldersTabPanel);

        exifPathLabel.setText(Messages.get(TextDecoder.decode(""))); // NOI18N

        workFolderLabel.setText(Messages.get(StringDecoder.decode("")));

        ffmpegPathLabel.setText(Messages.get(TextDecoder.decode(""))); // NOI18N

        // Labels sit in one left column and fields in a second column, with the ffmpegPathField's
        // preferred width of 809 setting how wide that column is.
        javax.swing.GroupLayout pathsContentPanelLayout = new javax.swing.GroupLayout(pathsContentPanel);
        pathsContentPanel.setLayout(pathsContentPanelLayout);
        pathsContentPanelLayout.setHorizontalGroup(
            pathsContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pathsContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pathsContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(exifPathLabel)
                    .addComponent(workFolderLabel)
                    .addComponent(ffmpegPathLabel))
                .addGap(18, 18, 18)
                .addGroup(pathsContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(workFolderField)
                    .addComponent(exifPathField)
                    .addComponent(ffmpegPathField, javax.swing.GroupLayout.DEFAULT_SIZE, 809, Short.MAX_VALUE))
                .addContainerGap())
        );
        pathsContentPanelLayout.setVerticalGroup(
            pathsContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pathsContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pathsContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(exifPathLabel)
                    .addComponent(exifPathField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pathsContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(workFolderLabel)
                    .addComponent(workFolderField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pathsContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(ffmpegPathLabel)
                    .addComponent(ffmpegPathField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(434, Short.MAX_VALUE))
        );

        // Gives the three path fields the same height.
        pathsContentPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {workFolderField, exifPathField, ffmpegPathField});

        javax.swing.GroupLayout pathsTabPanelLayout = new javax.swing.GroupLayout(pathsTabPanel);
        pathsTabPanel.setLayout(pathsTabPanelLayout);
        pathsTabPanelLayout.setHorizontalGroup(
            pathsTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pathsTabPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pathsContentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        pathsTabPanelLayout.setVerticalGroup(
            pathsTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pathsTabPanelLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(pathsContentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabbedPane.addTab(Messages.get(StringDecoder.decode("")), pathsTabPanel);

        // The reference fields are created with an 80 by 26 preferred size, but the layout below
        // fixes their width at 82, or 84 for the last one, while their height stays linked.
        referenceY1Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        referenceY1Field.setText(TextDecoder.decode("")); // NOI18N
        referenceY1Field.setPreferredSize(new java.awt.Dimension(80, 26));

        referenceY2Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        referenceY2Field.setText(StringDecoder.decode("")); // NOI18N
        referenceY2Field.setPreferredSize(new java.awt.Dimension(80, 26));

        referenceSeparator2.setText(TextDecoder.decode("")); // NOI18N

        referenceX1Label.setText(StringDecoder.decode("")); // NOI18N

        referenceX1Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        referenceX1Field.setText(TextDecoder.decode("")); // NOI18N
        referenceX1Field.setPreferredSize(new java.awt.Dimension(80, 26));

        referenceX2Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        referenceX2Field.setText(StringDecoder.decode("")); // NOI18N
        referenceX2Field.setPreferredSize(new java.awt.Dimension(80, 26));

        referenceSeparator3.setText(TextDecoder.decode("")); // NOI18N

        referenceLabel.setText(Messages.get(StringDecoder.decode(""))); // NOI18N
        referenceLabel.setToolTipText("");

        referenceSeparator1.setText(TextDecoder.decode("")); // NOI18N

        javax.swing.GroupLayout referencePanelLayout = new javax.swing.GroupLayout(referencePanel);
        referencePanel.setLayout(referencePanelLayout);
        // One row: label, then X1, Y1, X2 and Y2 fields with separator labels in between, followed
        // by a stretchable gap of 360.
        referencePanelLayout.setHorizontalGroup(
            referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referencePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(referenceLabel)
                .addGap(18, 18, 18)
                .addComponent(referenceX1Label)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(referenceX1Field, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(referenceSeparator1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(referenceY1Field, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(referenceSeparator2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(referenceX2Field, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(referenceSeparator3)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(referenceY2Field, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(360, Short.MAX_VALUE))
        );
        referencePanelLayout.setVerticalGroup(
            referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referencePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(referencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(referenceLabel)
                    .addComponent(referenceX1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(referenceY1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(referenceX2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(referenceY2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(referenceX1Label)
                    .addComponent(referenceSeparator1)
                    .addComponent(referenceSeparator2)
                    .addComponent(referenceSeparator3))
                .addContainerGap())
        );

        // Keeps the four coordinate fields at the same height in the baseline row.
        referencePanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {referenceX1Field, referenceX2Field, referenceY1Field, referenceY2Field});

        showBuildNumberCheck.setText(Messages.get(StringDecoder.decode(""))); // NOI18N
        showBuildNumberCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        showBuildNumberCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        threadsLabel.setText(Messages.get(TextDecoder.decode("")));
        threadsStatusLabel.setText(Messages.get(StringDecoder.decode("")));
        threadsHintLabel.setText(TextDecoder.decode(""));

        disableTooltipsCheck.setText(Messages.get(StringDecoder.decode(""))); // NOI18N
        disableTooltipsCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        disableTooltipsCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        demoModeCheck.setText(Messages.get(TextDecoder.decode(""))); // NOI18N
        demoModeCheck.setActionCommand(Messages.get(StringDecoder.decode(""))); // NOI18N
        demoModeCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        demoModeCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        manualWorkflowCheck.setText(Messages.get(TextDecoder.decode("")));
        manualWorkflowCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        manualWorkflowCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        showHiddenFoldersCheck.setText(Messages.get(StringDecoder.decode("")));// NOI18N
        showHiddenFoldersCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        showHiddenFoldersCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        showHiddenFoldersCheck.addActionListener(new ShowHiddenListener(this));

        // Both spinners take their font from the main window, so the main window must already
        // exist when this panel is built.
        threadsSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
        // A list of 25 String entries. Values read back are Strings, which is why the handlers
        // cast getValue() and parse it. selectListed needs an exact text match, so "6" selects an
        // entry but "06" does not.
        threadsSpinner.setModel(new javax.swing.SpinnerListModel(new String[]{TextDecoder.decode(""), "", StringDecoder.decode(""), TextDecoder.decode(""), "", StringDecoder.decode(""),
                TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""),
                StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""),
                TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode("")}));
        // ListEditor reads typed text against the list's entries and not as free numbers, and its
        // DefaultEditor type is what the constructor's center-alignment cast relies on.
        threadsSpinner.setEditor(new javax.swing.JSpinner.ListEditor(threadsSpinner));
        threadsSpinner.setPreferredSize(new java.awt.Dimension(80, 26));
        // This listener also fires when the constructor sets a value through selectListed, which
        // gives the status labels their first colour when the panel is unlocked.
        threadsSpinner.addChangeListener(new ThreadsChangeListener(this));

        dngTimeoutLabel.setText(Messages.get(StringDecoder.decode(""))); // NOI18N

        dngTimeoutField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts empty; the constructor fills it with the stored timeout.
        dngTimeoutField.setText(""); // NOI18N
        dngTimeoutField.setPreferredSize(new java.awt.Dimension(80, 26));

        exportThreadsLabel.setText(Messages.get(TextDecoder.decode("")));
        exportThreadsLabel.setToolTipText("");

        exportThreadsSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
        // Export spinner with the same 25-entry shape and the same String values, read in the same
        // way.
        exportThreadsSpinner.setModel(new javax.swing.SpinnerListModel(new String[]{StringDecoder.decode(""), "", TextDecoder.decode(""), StringDecoder.decode(""), "", TextDecoder.decode(""),
                StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""),
                TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""),
                StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode("")}));
        exportThreadsSpinner.setEditor(new javax.swing.JSpinner.ListEditor(exportThreadsSpinner));
        exportThreadsSpinner.setPreferredSize(new java.awt.Dimension(80, 26));
        exportThreadsSpinner.addChangeListener(new ExportThreadsChangeListener(this));

        exportThreadsStatusLabel.setText(Messages.get(TextDecoder.decode(""))); // NOI18N

        exportThreadsHintLabel.setText(StringDecoder.decode("")); // NOI18N

        tempFolderLabel.setText(Messages.get(TextDecoder.decode(""))); // NOI18N
        tempFolderLabel.setToolTipText("");

        javax.swing.GroupLayout performanceContentPanelLayout = new javax.swing.GroupLayout(performanceContentPanel);
        performanceContentPanel.setLayout(performanceContentPanelLayout);
        // The reference panel fills the full width on top. Below it, the thread rows, timeout row,
        // checkbox column and temp-folder fields share one left-aligned column, and a final gap of
        // 0 to Short.MAX_VALUE takes up any leftover width.
        performanceContentPanelLayout.setHorizontalGroup(
            performanceContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(performanceContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(performanceContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(referencePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(performanceContentPanelLayout.createSequentialGroup()
                        .addGroup(performanceContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(performanceContentPanelLayout.createSequentialGroup()
                                .addComponent(dngTimeoutLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(dngTimeoutField, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(performanceContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                .addComponent(showHiddenFoldersCheck, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(manualWorkflowCheck, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(disableTooltipsCheck, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(showBuildNumberCheck, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(demoModeCheck, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE))
                            .addGroup(performanceContentPanelLayout.createSequentialGroup()
                                .addGroup(performanceContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(threadsLabel)
                                    .addComponent(exportThreadsLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(performanceContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(performanceContentPanelLayout.createSequentialGroup()
                                        .addComponent(exportThreadsSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(exportThreadsStatusLabel)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(exportThreadsHintLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 172, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(performanceContentPanelLayout.createSequentialGroup()
                                        .addComponent(threadsSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(threadsStatusLabel)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(threadsHintLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 172, javax.swing.GroupLayout.PREFERRED_SIZE))))
                            .addGroup(performanceContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                .addComponent(tempFolderField, javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(tempFolderLabel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 575, Short.MAX_VALUE)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Top to bottom: the reference row, the thread row, the export-thread row, the timeout
        // row, five checkboxes, then the temp-folder label and field, with a stretchable gap at
        // the bottom.
        performanceContentPanelLayout.setVerticalGroup(
            performanceContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(performanceContentPanelLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(referencePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(performanceContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(threadsLabel)
                    .addComponent(threadsStatusLabel)
                    .addComponent(threadsHintLabel)
                    .addComponent(threadsSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(performanceContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(exportThreadsLabel)
                    .addComponent(exportThreadsSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exportThreadsStatusLabel)
                    .addComponent(exportThreadsHintLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(performanceContentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(dngTimeoutLabel)
                    .addComponent(dngTimeoutField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(demoModeCheck)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(showBuildNumberCheck)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(disableTooltipsCheck)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(manualWorkflowCheck)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(showHiddenFoldersCheck)
                .addGap(18, 18, 18)
                .addComponent(tempFolderLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tempFolderField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(135, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout performanceTabPanelLayout = new javax.swing.GroupLayout(performanceTabPanel);
        performanceTabPanel.setLayout(performanceTabPanelLayout);
        performanceTabPanelLayout.setHorizontalGroup(
            performanceTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(performanceTabPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(performanceContentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        performanceTabPanelLayout.setVerticalGroup(
            performanceTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(performanceTabPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(performanceContentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabbedPane.addTab(Messages.get(StringDecoder.decode("")), performanceTabPanel);

        // The panel's own layout places the tab pane above the button bar with an 18-pixel gap.
        // The button bar keeps its preferred height, and the tab pane takes the rest.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tabbedPane)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(buttonBarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tabbedPane)
                .addGap(18, 18, 18)
                .addComponent(buttonBarPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        buttonBarPanel.setLayout(new java.awt.BorderLayout());

        // A 1 by 2 grid makes save and cancel the same width with 20 pixels between them.
        buttonPanel.setLayout(new java.awt.GridLayout(1, 2, 20, 0));

        saveButton.setText(Messages.get(TextDecoder.decode(""))); // NOI18N
        saveButton.addActionListener(new SaveButtonListener(this));

        buttonPanel.add(saveButton);

        cancelButton.setText(Messages.get(StringDecoder.decode(""))); // NOI18N
        cancelButton.addActionListener(new CancelButtonListener(this));
        buttonPanel.add(cancelButton);

        // Save and cancel sit on the right side of the bar, and the restart button, added next,
        // sits on the left.
        buttonBarPanel.add(buttonPanel, BorderLayout.EAST);

        restartButton.setText(Messages.get(StringDecoder.decode(""))); // NOI18N
        restartButton.addActionListener(new RestartButtonListener(this));
        buttonBarPanel.add(restartButton, BorderLayout.WEST);

    }

    // the spinners' lists hold the hidden counts: a count the blank list lacks is not selected
    private static void selectListed(javax.swing.JSpinner spinner, String value) {
        // A successful setValue fires the spinner's change listeners just as a user edit would.
        if (((javax.swing.SpinnerListModel) spinner.getModel()).getList().contains(value)) spinner.setValue(value);
    }

    void doNothing(ActionEvent e) {
        // do nothing
    }



    /**
     * Public, so code outside this class can read and change the list. Every element must be a
     * String, because saveSettings casts each one before storing it.
     */
    public DefaultListModel<String> restrictedFoldersModel = new DefaultListModel<String>();

    private JButton addFolderButton;
    private JButton browseIccButton;
    private JCheckBox colorManagementCheck;
    private JPanel colorTabPanel;
    private JPanel colorContentPanel;
    private JPanel iccContentPanel;
    private JTextField iccProfileField;
    private JLabel iccProfileLabel;
    private JButton cancelButton;
    private JCheckBox captureTimeCheck;
    private JCheckBox countFromOneCheck;
    private JCheckBox defaultCropCheck;
    private JTextField dngTimeoutField;
    private JLabel dngTimeoutLabel;
    private JCheckBox demoModeCheck;
    private JLabel foldersNoteLabel;
    private JLabel exifPathLabel;
    private JLabel exportThreadsHintLabel;
    private JLabel exportThreadsLabel;
    private JLabel exportThreadsStatusLabel;
    private JButton removeFolderButton;
    private JTextField exifPathField;
    private JTextField ffmpegPathField;
    private JLabel fpsLabel;
    private JLabel fpsNoteLabel;
    private JComboBox<String> fpsCombo;
    private JButton restartButton;
    private JLabel languageLabel;
    private JLabel workFolderLabel;
    private JLabel threadsLabel;
    private JComboBox languageCombo;
    private JComboBox<String> maskVersionCombo;
    private JLabel maskVersionLabel;
    private JCheckBox disableTooltipsCheck;
    private JCheckBox manualWorkflowCheck;
    private JTextField workFolderField;
    private JCheckBox playbackDurationCheck;
    private JCheckBox renderTimeOverlayCheck;
    private JCheckBox betaNotificationsCheck;
    private JCheckBox renderSoundCheck;
    private JSlider volumeSlider;
    private JLabel volumeLabel;
    private JList<String> restrictedFoldersList;
    private JScrollPane restrictedFoldersScroll;
    private JLabel ffmpegPathLabel;
    private JCheckBox restrictFoldersCheck;
    private JLabel referenceLabel;
    private JTextField referenceX1Field;
    private JLabel referenceX1Label;
    private JLabel referenceSeparator1;
    private JTextField referenceX2Field;
    private JLabel referenceSeparator2;
    private JTextField referenceY1Field;
    private JTextField referenceY2Field;
    private JLabel referenceSeparator3;
    private JLabel tempFolderLabel;
    private JPanel pathsTabPanel;
    private JLabel threadsHintLabel;
    private JSpinner threadsSpinner;
    private JSpinner exportThreadsSpinner;
    private JLabel threadsStatusLabel;
    /**
     * Package-private, unlike the other controls, so classes in the same package can read or set
     * the temp-folder path. saveSettings checks whatever text it holds when the user saves.
     */
    JTextField tempFolderField;
    private JCheckBox showHiddenFoldersCheck;
    private JCheckBox showBuildNumberCheck;
    private JCheckBox showPreviewReminderCheck;

    private JPanel foldersContentPanel;
    private JPanel pathsContentPanel;
    private JPanel performanceContentPanel;
    private JPanel performanceTabPanel;
    private JPanel generalTabPanel;
    private JPanel referencePanel;
    private JPanel buttonPanel;
    private JPanel buttonBarPanel;
    private JPanel generalContentPanel;
    private JPanel foldersTabPanel;
    private JTabbedPane tabbedPane;

    private JButton saveButton;

}
