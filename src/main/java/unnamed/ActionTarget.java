/*
 * Builds one composite image from a folder of frames. The user picks a source folder and sets
 * direction, inversion, stripe count, transition, frame range and fade range, then previews and
 * exports the result. Every control change leads to refreshPreview, which copies the control state
 * into the shared CompositeImageBuilder held in settings and derives frame counts, pixel offsets
 * and stripe width from the loaded image size. loadSourceFolder fills that builder from a folder
 * and starts a PreviewWorker through startRender, while startExport saves the choices to
 * LRTSettings and queues a CompositeWorker on MainWindow.taskQueue. The builder calls prepare to
 * show the progress row, and the running flag and task field let a new preview or a cancel stop
 * the previous worker.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.UiDefaultsSetup;
import solvazo.UiScale;
import solvazo.photo.ImageFileFilter;
import solvazo.settings.LRTSettings;

/**
 * A JDialog whose owner is a MainWindow, with the modality chosen by the caller. It keeps one
 * builder for its whole life and rewrites it on every control change, so whatever builder state a
 * worker receives reflects the controls at the moment refreshPreview last ran.
 */
public class ActionTarget extends JDialog
{
    /**
     * Created on the first onChooseFiles call and reused afterwards, so its title, start folder,
     * position and modality are set only once; later calls just show the same chooser again.
     */
    private ActionHandler chooser = null;

    /**
     * Package-private and also returned by getProgressBar. The constructor moves it out of
     * progressPanel into a horizontal box beside the icon cancel button, turns on string painting
     * and starts it with a blank string.
     */
    JProgressBar progressBar;
    private JCheckBox overwriteCheck;
    private JLabel fileInfoLabel;
    private JCheckBox revealCheck;
    private JTextField sourceField;
    private JButton inputBrowseButton;
    private JLabel resolutionLabel;
    private JLabel framesLabel;
    private JLabel outputLabel;
    private JLabel inputLabel;
    private JTextField inputField;
    private JLabel outputCountLabel;
    private JLabel startLabel;
    private JLabel transitionTitleLabel;
    /**
     * Hidden by the constructor and made visible only by prepare, so the progress row appears once
     * a composite build begins; getProgressPanel exposes it.
     */
    JPanel progressPanel;
    /**
     * Created in initComponents as an ImagePanel given this dialog; the constructor pins its
     * preferred, minimum, maximum and current size to panelWidth by panelHeight.
     */
    JPanel previewPanel;
    private JLabel intervalLabel;
    private JButton fadeDownButton;
    private JLabel durationLabel;
    private JRadioButton forwardRadio;
    /**
     * endSlider and startSlider choose the frame range as percentages of the source file count;
     * onStartChanged and onEndSliderChanged keep the start strictly below the end.
     */
    JSlider endSlider;
    private JSlider fadeSlider;
    private JCheckBox reverseCheck;
    private JRadioButton backwardRadio;
    private JButton startDownButton;
    private JPanel controlsPanel;
    private JPanel folderPanel;
    private JSlider transitionSlider;
    JSlider startSlider;
    private JLabel fadeValueLabel;
    private JButton exportButton;
    private JButton startUpButton;
    private JButton transitionUpButton;
    private JLabel fadeEndLabel;
    private JButton fadeUpButton;
    private JButton chooseFilesButton;
    private JLabel startValueLabel;
    private JLabel endValueLabel;
    private JSlider fadeEndSlider;
    private JButton endDownButton;
    private JButton fadeEndDownButton;
    private JButton fadeEndUpButton;
    private JButton endUpButton;
    private JLabel endValueLabelTwo;
    private JLabel hintTextLabel;
    private JButton transitionDownButton;
    private JLabel hintLabel;
    private JLabel transitionValueLabel;
    private JButton cancelButton;
    private JSlider stripesSlider;
    private JButton stripesDownButton;
    private JLabel fadeLabel;
    private JButton stripesUpButton;
    private JLabel transitionLabel;
    private JLabel invertLabel;
    /**
     * Groups forwardRadio and backwardRadio so exactly one direction is selected at a time;
     * forward is selected by default in initComponents.
     */
    private ButtonGroup directionGroup;

    /**
     * The owning MainWindow. initComponents reads icons from it, so it must be assigned before
     * initComponents runs, as the constructor does; startExport also stores the export worker in
     * its compositeWorker field.
     */
    MainWindow renderer = null;

    /**
     * Routes the cursor change through MainWindow.runOnUiThread instead of setting it directly;
     * showDefaultCursor restores the default cursor the same way.
     */
    public void showWaitCursor()
    {
        MainWindow.runOnUiThread(() -> {
                         setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                     });
    }

    /**
     * Seeded from LRTSettings.compositionLastPath in the constructor and used only as the
     * chooser's start folder when the builder has no output directory yet.
     */
    private File lastDirectory;
    /**
     * Set true by prepare and false when a preview is cancelled through startRender or onCancel;
     * startRender checks it before cancelling an older task.
     */
    private boolean running;

    /**
     * Gives callers the panel that prepare reveals.
     */
    public JPanel getProgressPanel()
    {
        return progressPanel;
    }

    /**
     * Export handler. It calls refreshPreview first so the builder holds the current slider,
     * checkbox and text-field values. It then saves overwrite, direction, invert, transition
     * percent and stripe count to LRTSettings so the next dialog starts with them. The worker
     * receives a new CompositeImageBuilder constructed from the dialog's builder, not the dialog's
     * builder itself.
     */
    final void startExport(ActionEvent evt)
    {
        refreshPreview();

        LRTSettings.getInstance().compositionOverwrite = getBuilder().isOverwrite();
        LRTSettings.getInstance().compositionDirection = getBuilder().getDirection();
        LRTSettings.getInstance().compositionInvert = getBuilder().isInvert();
        LRTSettings.getInstance().compositionTransition = getBuilder().getTransitionPercent();
        LRTSettings.getInstance().compositionStripes = getBuilder().getStripeCount();
        // start worker
        CompositeImageBuilder builder = new CompositeImageBuilder(getBuilder());
        // The worker is kept in renderer.compositeWorker as well as being submitted to the queue,
        // so the main window holds a reference to the export in progress.
        renderer.compositeWorker = new CompositeWorker(this, EncodedText.decode(""), Messages.translate(
            EncodedStrings.decode("")), true, builder);
        MainWindow.taskQueue.submit(renderer.compositeWorker);
        // keep the dialog open while the menu shortcut key or shift is held
        if((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) == 0 && (evt.getModifiers() & ActionEvent.SHIFT_MASK) == 0)
        {
            // Reached only for a plain activation. onChooseFiles passes a synthetic event carrying
            // SHIFT_MASK so the dialog stays visible between the folders of a batch.
            this.setVisible(false);
        }
    }

    /**
     * All step handlers follow one rule: a step of 1, or 5 when the event's modifiers include the
     * menu shortcut key mask, or 10 when they include SHIFT_MASK. The shortcut test comes first,
     * so holding both keys gives 5. The slider model clamps the result to its range: 3 minus 10 on
     * a 0 to 100 slider gives 0.
     */
    final void onEndDecrement(ActionEvent evt)
    {
        int increment = 1;
        if((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            increment = 5;
        }
        else if((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
        {
            increment = 10;
        }
        endSlider.setValue(endSlider.getValue() - increment);
    }

    /**
     * Moves the start of the frame range down by the shared step. Lowering the start cannot cross
     * the end, so only the model's minimum of 0 limits it.
     */
    final void onStartDecrement(ActionEvent evt)
    {
        int increment = 1;
        if((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            increment = 5;
        }
        else if((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
        {
            increment = 10;
        }
        startSlider.setValue(startSlider.getValue() - increment);
    }

    /**
     * Starts a fresh preview render. refreshPreview syncs the builder first. Then any older task
     * that is still marked running and is neither done nor cancelled is cancelled with
     * interruption, and the running flag is cleared. Only the newest PreviewWorker is kept in
     * task, so later cancels and renders act on it alone.
     */
    public void startRender(CompositeImageBuilder builder)
    {
        refreshPreview();

        if(isRunning() && task != null && !task.isDone() && !task.isCancelled())
        {
            task.cancel(true);
            setRunning(false);
        }
        // True only when the builder has at least one source file, the first is non-null, and its
        // lowercased extension starts with the decoded prefix. Short-circuit evaluation stops
        // getSourceFiles()[0] from being read on a null or empty array. The flag goes to
        // PreviewWorker.
        final boolean sequence = builder.getSourceFiles() != null && builder.getSourceFiles().length > 0 && builder.getSourceFiles()[0] != null &&
                                 FileUtils.getExtension(builder.getSourceFiles()[0]).toLowerCase().startsWith(EncodedStrings.decode
            (""));

        // PreviewWorker gets null and false in the places where startExport passes a translated
        // message and true to CompositeWorker.
        task = new PreviewWorker(this, EncodedText.decode(""), null, false, builder, sequence);
        task.execute();
    }

    /**
     * The most recent preview worker, or null before the first render; onCancel and startRender
     * read it.
     */
    BackgroundTask task = null;

    /**
     * Cancels the current preview task if it is still running and clears the running flag. The
     * dialog is hidden even when there is no task to cancel.
     */
    final void onCancel(ActionEvent evt)
    {
        if(task != null && !task.isDone() && !task.isCancelled())
        {
            task.cancel(true);
            setRunning(false);
        }
        this.setVisible(false);
    }

    /**
     * Gives callers the bar that sits in the progress row.
     */
    public JProgressBar getProgressBar()
    {
        return progressBar;
    }

    /**
     * paintPreview draws this image when it is non-null. When it is null, paintPreview falls back
     * to SolvaZoMain.getPreviewImage() and then to a blank pixel.
     */
    BufferedImage previewImage;

    /**
     * Browse handler. The chooser starts in the builder's output directory when one is set, and
     * otherwise in lastDirectory; that folder matters only the first time, because the chooser is
     * built once. A result of -1 aborts and changes nothing. A single selected folder is loaded
     * for preview. Several folders trigger a yes/no question and, on yes, each folder is loaded
     * and exported in turn.
     */
    final void onChooseFiles(ActionEvent evt)
    {
        File dir = lastDirectory;
        if(getBuilder() != null && getBuilder().getOutputDir() != null)
        {
            dir = getBuilder().getOutputDir();
        }
        if(chooser == null)
        {
            chooser = new ActionHandler(Messages.translate(EncodedText.decode("")), this, dir);
            chooser.setLocationRelativeTo(inputBrowseButton);
            chooser.setModal(true);
        }
        chooser.setVisible(true);

        // The default cursor is restored as soon as the modal chooser returns, whether or not
        // anything was selected.
        showDefaultCursor();
        int returnVal = chooser.getResult();
        if(returnVal == -1)
        {
            return;
        }

        File file = chooser.getSelectedFile();
        File[] files = chooser.getSelectedFiles();
        if(file != null)
        {
            // Only the single selected file's path is stored as compositionLastPath, even when
            // several folders were picked.
            LRTSettings.getInstance().compositionLastPath = file.getPath();
        }

        // String concatenation writes "null" to the log when no single file was returned.
        AppLogger.logWarning("" + file);
        // With several folders selected, the batch branch runs even if file is null.
        if(files.length > 1)
        {
            String message = "" + Messages.translate(EncodedStrings.decode("")) + "" + files.length +
                             " " +
                             Messages.translate(EncodedText.decode("")) + "" +
                             Messages.translate(EncodedStrings.decode("")) + "";
            // The options are the translated "YES" and a second translated label. Any answer other
            // than YES_OPTION, including closing the question dialog, cancels the whole batch
            // before any folder loads.
            int choice = DialogHelper.showOptionDialog(
                this,
                message,
                Messages.translate(EncodedText.decode("")),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null,
                new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate("")
            );
            if(choice != JOptionPane.YES_OPTION)
            {
                return;
            }
            // export every selected folder, keeping the dialog open in between
            for(int i = 0; i < files.length; i++)
            {
                loadSourceFolder(files[i]);
                // 1001 is ActionEvent.ACTION_PERFORMED, and SHIFT_MASK makes startExport leave the
                // dialog visible. startExport calls refreshPreview, so each export applies the
                // sliders' current values to the folder just loaded.
                startExport(new ActionEvent(this, 1001, "", ActionEvent.SHIFT_MASK));
            }
            // After the batch, the source field is cleared and the dialog hidden, while the
            // builder still holds the last folder loaded.
            sourceField.setText("");
            this.setVisible(false);
        }
        else if(file != null)
        {
            loadSourceFolder(file);
        }
    }

    /**
     * Creates every component and the three GroupLayouts. folderPanel holds the source and output
     * fields, info labels, the progress panel and a button. controlsPanel holds the direction row
     * and four rows of down button, slider, up button and value label. The content pane holds both
     * panels, the preview, the checkboxes, export and cancel. It reads renderer.icons, so renderer
     * must be set first.
     */
    private void initComponents()
    {
        directionGroup = new ButtonGroup();
        folderPanel = new JPanel();
        inputBrowseButton = new JButton();
        inputField = new JTextField();
        sourceField = new JTextField();
        inputLabel = new JLabel();
        outputLabel = new JLabel();
        chooseFilesButton = new JButton();
        fadeEndLabel = new JLabel();
        fadeLabel = new JLabel();
        framesLabel = new JLabel();
        resolutionLabel = new JLabel();
        fileInfoLabel = new JLabel();
        outputCountLabel = new JLabel();
        progressPanel = new JPanel();
        progressBar = new JProgressBar();
        hintTextLabel = new JLabel();
        hintLabel = new JLabel();
        exportButton = new JButton();
        cancelButton = new JButton();
        controlsPanel = new JPanel();
        startLabel = new JLabel();
        transitionTitleLabel = new JLabel();
        intervalLabel = new JLabel();
        durationLabel = new JLabel();
        forwardRadio = new JRadioButton();
        backwardRadio = new JRadioButton();
        invertLabel = new JLabel();
        reverseCheck = new JCheckBox();
        stripesDownButton = new JButton();
        stripesSlider = new JSlider();
        stripesUpButton = new JButton();
        transitionValueLabel = new JLabel();
        transitionLabel = new JLabel();
        transitionSlider = new JSlider();
        transitionUpButton = new JButton();
        transitionDownButton = new JButton();
        startValueLabel = new JLabel();
        startSlider = new JSlider();
        endValueLabelTwo = new JLabel();
        endSlider = new JSlider();
        startDownButton = new JButton();
        endUpButton = new JButton();
        endDownButton = new JButton();
        fadeEndUpButton = new JButton();
        startUpButton = new JButton();
        fadeSlider = new JSlider();
        fadeUpButton = new JButton();
        fadeEndSlider = new JSlider();
        fadeValueLabel = new JLabel();
        endValueLabel = new JLabel();
        fadeEndDownButton = new JButton();
        fadeDownButton = new JButton();
        revealCheck = new JCheckBox();
        overwriteCheck = new JCheckBox();
        // The preview's own GroupLayout asks for a preferred 321 by 317, but the constructor later
        // fixes its size at panelWidth by panelHeight.
        previewPanel = new ImagePanel(this);
        inputBrowseButton.setText(Messages.translate(EncodedStrings.decode("")));
        inputBrowseButton.setToolTipText(Messages.translate(EncodedText.decode("")));
        inputBrowseButton.addActionListener(new ButtonActionListener3(this));

        // Not editable by the user; loadSourceFolder writes the chosen folder's path here and
        // resetForm clears it.
        sourceField.setEditable(false);

        inputLabel.setText(Messages.translate(EncodedStrings.decode("")));

        outputLabel.setText(Messages.translate(EncodedText.decode("")));

        chooseFilesButton.setText(Messages.translate(EncodedStrings.decode("")));
        // Disabled until a folder loads; setControlsEnabled switches it together with the other
        // controls.
        chooseFilesButton.setEnabled(false);
        chooseFilesButton.addActionListener(new ChooseFilesListener(this));

        fadeEndLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        fadeEndLabel.setText(Messages.translate(EncodedText.decode("")));

        fadeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        fadeLabel.setText(Messages.translate(EncodedStrings.decode("")));

        framesLabel.setText(EncodedText.decode(""));

        resolutionLabel.setText(EncodedStrings.decode(""));

        fileInfoLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        fileInfoLabel.setText(Messages.translate(EncodedText.decode("")));

        outputCountLabel.setText(EncodedStrings.decode(""));

        // The progress panel asks for 146 by 40 pixels and centres the bar; the constructor later
        // moves the bar into a box together with a cancel button.
        progressPanel.setPreferredSize(new Dimension(146, 40));
        progressPanel.setLayout(new BorderLayout());
        progressPanel.add(progressBar, BorderLayout.CENTER);

        hintTextLabel.setText(EncodedStrings.decode(""));
        hintTextLabel.setToolTipText("");

        hintLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        hintLabel.setText(EncodedText.decode(""));
        hintLabel.setToolTipText("");

        GroupLayout folderPanelLayout = new GroupLayout(folderPanel);
        folderPanel.setLayout(folderPanelLayout);
        folderPanelLayout.setHorizontalGroup(
            folderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(folderPanelLayout.createSequentialGroup()
                      .addGroup(folderPanelLayout.createParallelGroup(
                GroupLayout.Alignment.TRAILING)
                .addComponent(chooseFilesButton)
                .addGroup(folderPanelLayout.createParallelGroup(
                    GroupLayout.Alignment.TRAILING)
                    .addComponent(progressPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING,
                              folderPanelLayout.createSequentialGroup()
                              .addGroup(folderPanelLayout.createParallelGroup(
                        GroupLayout.Alignment.LEADING)
                        .addComponent(inputLabel)
                        .addComponent(outputLabel))
                                        .addGap(18, 18, 18)
                                        .addGroup(folderPanelLayout.createParallelGroup(
                          GroupLayout.Alignment.LEADING)
                          .addComponent(inputField, GroupLayout.PREFERRED_SIZE, 400, GroupLayout.PREFERRED_SIZE)
                          .addGroup(folderPanelLayout.createSequentialGroup()
                                    .addGroup(folderPanelLayout.createParallelGroup(
                            GroupLayout.Alignment.LEADING)
                            .addComponent(fadeEndLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(hintLabel, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fadeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(fileInfoLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addGap(18, 18, 18)
                                    .addGroup(folderPanelLayout.createParallelGroup(
                            GroupLayout.Alignment.LEADING)
                            .addComponent(outputCountLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(resolutionLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(hintTextLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(framesLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                          .addComponent(sourceField, GroupLayout.PREFERRED_SIZE, 400, GroupLayout.PREFERRED_SIZE))
                                        .addGap(18, 18, 18)
                                        .addComponent(inputBrowseButton))))
                      .addGap(10, 10, 10))
        );

        // Gives the four right-aligned info labels one shared width; the next call does the same
        // for the two 400-pixel text fields, so the columns line up.
        folderPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]{
            hintLabel, fadeLabel, fileInfoLabel, fadeEndLabel});

        folderPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]{
            inputField, sourceField});

        folderPanelLayout.setVerticalGroup(
            folderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(folderPanelLayout.createSequentialGroup()
                      .addContainerGap()
                      .addGroup(folderPanelLayout.createParallelGroup(
                GroupLayout.Alignment.BASELINE)
                .addComponent(inputLabel)
                .addComponent(sourceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(inputBrowseButton))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                      .addGroup(folderPanelLayout.createParallelGroup(
                GroupLayout.Alignment.BASELINE)
                .addComponent(inputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(outputLabel))
                      .addGap(18, 18, 18)
                      .addGroup(folderPanelLayout.createParallelGroup(
                GroupLayout.Alignment.TRAILING)
                .addGroup(folderPanelLayout.createSequentialGroup()
                          .addComponent(framesLabel)
                          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                          .addComponent(hintTextLabel)
                          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                          .addComponent(resolutionLabel)
                          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                          .addComponent(outputCountLabel))
                .addGroup(folderPanelLayout.createSequentialGroup()
                          .addComponent(fadeEndLabel)
                          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                          .addComponent(hintLabel)
                          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                          .addComponent(fadeLabel)
                          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                          .addComponent(fileInfoLabel)))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 62, Short.MAX_VALUE)
                      .addComponent(progressPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(chooseFilesButton)
            )
        );

        // Gives all seven info labels the same height so the two label columns stay aligned row by
        // row.
        folderPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[]{
            fadeLabel, resolutionLabel, hintTextLabel, fileInfoLabel, fadeEndLabel,
            framesLabel, outputCountLabel});

        exportButton.setText(Messages.translate(EncodedStrings.decode("")));
        exportButton.setToolTipText(Messages.translate(EncodedText.decode("")));
        // Starts disabled; refreshPreview later enables it only while the builder has an output
        // directory.
        exportButton.setEnabled(false);
        exportButton.addActionListener(new ActionDelegate(this));

        cancelButton.setText(Messages.translate(EncodedStrings.decode("")));
        // This is the cancel button placed in the content-pane layout; the constructor later
        // assigns a different icon button to the cancelButton field.
        cancelButton.addActionListener(new DelegatingActionListener(this));

        startLabel.setText(Messages.translate(EncodedText.decode("")));

        transitionTitleLabel.setText(Messages.translate(EncodedStrings.decode("")));

        intervalLabel.setText(Messages.translate(EncodedText.decode("")));

        durationLabel.setText(Messages.translate(EncodedStrings.decode("")));

        directionGroup.add(forwardRadio);
        // Forward is the default. The constructor may switch to backwardRadio from stored
        // settings, and refreshPreview reads only forwardRadio to choose both the direction string
        // and the offset axis.
        forwardRadio.setSelected(true);
        forwardRadio.setText(Messages.translate(EncodedText.decode("")));
        forwardRadio.setRolloverIcon(UiDefaultsSetup.radioRolloverIcon);
        forwardRadio.setRolloverSelectedIcon(UiDefaultsSetup.radioRolloverSelectedIcon);

        directionGroup.add(backwardRadio);
        backwardRadio.setText(Messages.translate(EncodedStrings.decode("")));
        backwardRadio.setRolloverIcon(UiDefaultsSetup.radioRolloverIcon);
        backwardRadio.setRolloverSelectedIcon(UiDefaultsSetup.radioRolloverSelectedIcon);

        invertLabel.setText(Messages.translate(EncodedText.decode("")));

        reverseCheck.setText(Messages.translate(EncodedStrings.decode("")));
        reverseCheck.setRolloverIcon(UiDefaultsSetup.checkboxRolloverIcon);
        reverseCheck.setRolloverSelectedIcon(UiDefaultsSetup.checkboxRolloverSelectedIcon);

        // Every step button gets the same setup: an icon with a disabled variant, no border or
        // filled area, zero margin and a 20 by 20 minimum and maximum size, so only the icon
        // shows. The layouts size them at 20 pixels wide.
        stripesDownButton.setIcon(renderer.icons.decreaseIcon);
        stripesDownButton.setBorder(null);
        stripesDownButton.setBorderPainted(false);
        stripesDownButton.setContentAreaFilled(false);
        stripesDownButton.setDefaultCapable(false);
        stripesDownButton.setDisabledIcon(renderer.icons.decreaseDisabledIcon);
        stripesDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        stripesDownButton.setIconTextGap(0);
        stripesDownButton.setMargin(new Insets(0, 0, 0, 0));
        stripesDownButton.setMaximumSize(new Dimension(20, 20));
        stripesDownButton.setMinimumSize(new Dimension(20, 20));
        stripesDownButton.setPreferredSize(new Dimension(20, 0));
        stripesDownButton.setVerticalAlignment(SwingConstants.TOP);
        stripesDownButton.addActionListener(new StripesDownListener(this));

        // The stripe slider runs from 1 to 200 with ticks every 5 and 10. loadSourceFolder lowers
        // the maximum to the file count when a folder has fewer than 200 files, and refreshPreview
        // resets it to 200 when nothing is loaded.
        stripesSlider.setFont(new java.awt.Font(EncodedText.decode(""), Font.PLAIN,
                                                8));
        stripesSlider.setMajorTickSpacing(10);
        stripesSlider.setMaximum(200);
        stripesSlider.setMinimum(1);
        stripesSlider.setMinorTickSpacing(5);
        stripesSlider.setPaintTicks(true);
        stripesSlider.setPreferredSize(new Dimension(150, 27));
        stripesSlider.addChangeListener(new StripesChangeListener(this));

        stripesUpButton.setIcon(renderer.icons.increaseIcon);
        stripesUpButton.setBorder(null);
        stripesUpButton.setBorderPainted(false);
        stripesUpButton.setContentAreaFilled(false);
        stripesUpButton.setDefaultCapable(false);
        stripesUpButton.setDisabledIcon(renderer.icons.increaseDisabledIcon);
        stripesUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        stripesUpButton.setIconTextGap(0);
        stripesUpButton.setMargin(new Insets(0, 0, 0, 0));
        stripesUpButton.setMaximumSize(new Dimension(20, 20));
        stripesUpButton.setMinimumSize(new Dimension(20, 20));
        stripesUpButton.setPreferredSize(new Dimension(20, 0));
        stripesUpButton.setVerticalAlignment(SwingConstants.TOP);
        stripesUpButton.addActionListener(new StripesUpListener(this));

        // The small value labels copy their font from this one, which resizes inputLabel's font to
        // UiScale's small size.
        transitionValueLabel.setFont(inputLabel.getFont().deriveFont(
            UiScale.getInstance().getSmallSize()));
        transitionValueLabel.setText(EncodedStrings.decode(""));
        transitionValueLabel.setToolTipText("");

        transitionLabel.setFont(transitionValueLabel.getFont());
        transitionLabel.setText(EncodedText.decode(""));

        // Unlike stripesSlider, this slider keeps JSlider's default range of 0 to 100, as do the
        // start, end, fade and fade-end sliders, so refreshPreview treats their values as
        // percentages.
        transitionSlider.setFont(new java.awt.Font(EncodedStrings.decode(""), Font.PLAIN,
                                                   8));
        transitionSlider.setMajorTickSpacing(10);
        transitionSlider.setMinorTickSpacing(5);
        transitionSlider.setPaintTicks(true);
        // The default of 100 is replaced in the constructor by the stored compositionTransition.
        transitionSlider.setValue(100);
        transitionSlider.setPreferredSize(new Dimension(150, 27));
        transitionSlider.addChangeListener(new TransitionChangeListener(this));

        transitionUpButton.setIcon(renderer.icons.increaseIcon);
        transitionUpButton.setBorder(null);
        transitionUpButton.setBorderPainted(false);
        transitionUpButton.setContentAreaFilled(false);
        transitionUpButton.setDefaultCapable(false);
        transitionUpButton.setDisabledIcon(renderer.icons.increaseDisabledIcon);
        transitionUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        transitionUpButton.setIconTextGap(0);
        transitionUpButton.setMargin(new Insets(0, 0, 0, 0));
        transitionUpButton.setMaximumSize(new Dimension(20, 20));
        transitionUpButton.setMinimumSize(new Dimension(20, 20));
        transitionUpButton.setPreferredSize(new Dimension(20, 0));
        transitionUpButton.setVerticalAlignment(SwingConstants.TOP);
        transitionUpButton.addActionListener(new HandlerActionListener(this));

        transitionDownButton.setIcon(renderer.icons.decreaseIcon);
        transitionDownButton.setBorder(null);
        transitionDownButton.setBorderPainted(false);
        transitionDownButton.setContentAreaFilled(false);
        transitionDownButton.setDefaultCapable(false);
        transitionDownButton.setDisabledIcon(renderer.icons.decreaseDisabledIcon);
        transitionDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        transitionDownButton.setIconTextGap(0);
        transitionDownButton.setMargin(new Insets(0, 0, 0, 0));
        transitionDownButton.setMaximumSize(new Dimension(20, 20));
        transitionDownButton.setMinimumSize(new Dimension(20, 20));
        transitionDownButton.setPreferredSize(new Dimension(20, 0));
        transitionDownButton.setVerticalAlignment(SwingConstants.TOP);
        transitionDownButton.addActionListener(new TransitionDownListener(this));

        startValueLabel.setFont(transitionValueLabel.getFont());
        startValueLabel.setText(EncodedText.decode(""));

        startSlider.setFont(new java.awt.Font(EncodedStrings.decode(""), Font.PLAIN, 8));
        startSlider.setMajorTickSpacing(10);
        startSlider.setMinorTickSpacing(5);
        startSlider.setPaintTicks(true);
        // A start of 0 and an end of 100 select every frame by default; refreshPreview turns these
        // percentages into frame indexes.
        startSlider.setValue(0);
        startSlider.setPreferredSize(new Dimension(150, 27));
        startSlider.addChangeListener(new StartChangeListener(this));

        endValueLabelTwo.setFont(transitionValueLabel.getFont());
        endValueLabelTwo.setText(EncodedText.decode(""));

        endSlider.setFont(new java.awt.Font(EncodedStrings.decode(""), Font.PLAIN, 8));
        endSlider.setMajorTickSpacing(10);
        endSlider.setMinorTickSpacing(5);
        endSlider.setPaintTicks(true);
        endSlider.setValue(100);
        endSlider.setPreferredSize(new Dimension(150, 27));
        endSlider.addChangeListener(new EndChangeListener(this));

        startDownButton.setIcon(renderer.icons.decreaseIcon);
        startDownButton.setBorder(null);
        startDownButton.setBorderPainted(false);
        startDownButton.setContentAreaFilled(false);
        startDownButton.setDefaultCapable(false);
        startDownButton.setDisabledIcon(renderer.icons.decreaseDisabledIcon);
        startDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        startDownButton.setIconTextGap(0);
        startDownButton.setMargin(new Insets(0, 0, 0, 0));
        startDownButton.setMaximumSize(new Dimension(20, 20));
        startDownButton.setMinimumSize(new Dimension(20, 20));
        startDownButton.setPreferredSize(new Dimension(20, 0));
        startDownButton.setVerticalAlignment(SwingConstants.TOP);
        startDownButton.addActionListener(new ActionDelegate5(this));

        endUpButton.setIcon(renderer.icons.increaseIcon);
        endUpButton.setBorder(null);
        endUpButton.setBorderPainted(false);
        endUpButton.setContentAreaFilled(false);
        endUpButton.setDefaultCapable(false);
        endUpButton.setDisabledIcon(renderer.icons.increaseDisabledIcon);
        endUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        endUpButton.setIconTextGap(0);
        endUpButton.setMargin(new Insets(0, 0, 0, 0));
        endUpButton.setMaximumSize(new Dimension(20, 20));
        endUpButton.setMinimumSize(new Dimension(20, 20));
        endUpButton.setPreferredSize(new Dimension(20, 0));
        endUpButton.setVerticalAlignment(SwingConstants.TOP);
        endUpButton.addActionListener(new StartUpListener(this));

        endDownButton.setIcon(renderer.icons.increaseIcon);
        endDownButton.setBorder(null);
        endDownButton.setBorderPainted(false);
        endDownButton.setContentAreaFilled(false);
        endDownButton.setDefaultCapable(false);
        endDownButton.setDisabledIcon(renderer.icons.increaseDisabledIcon);
        endDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        endDownButton.setIconTextGap(0);
        endDownButton.setMargin(new Insets(0, 0, 0, 0));
        endDownButton.setMaximumSize(new Dimension(20, 20));
        endDownButton.setMinimumSize(new Dimension(20, 20));
        endDownButton.setPreferredSize(new Dimension(20, 0));
        endDownButton.setVerticalAlignment(SwingConstants.TOP);
        endDownButton.addActionListener(new EndUpListener(this));

        fadeEndUpButton.setIcon(renderer.icons.decreaseIcon);
        fadeEndUpButton.setBorder(null);
        fadeEndUpButton.setBorderPainted(false);
        fadeEndUpButton.setContentAreaFilled(false);
        fadeEndUpButton.setDefaultCapable(false);
        fadeEndUpButton.setDisabledIcon(renderer.icons.decreaseDisabledIcon);
        fadeEndUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        fadeEndUpButton.setIconTextGap(0);
        fadeEndUpButton.setMargin(new Insets(0, 0, 0, 0));
        fadeEndUpButton.setMaximumSize(new Dimension(20, 20));
        fadeEndUpButton.setMinimumSize(new Dimension(20, 20));
        fadeEndUpButton.setPreferredSize(new Dimension(20, 0));
        fadeEndUpButton.setVerticalAlignment(SwingConstants.TOP);
        fadeEndUpButton.addActionListener(new ActionForwarder7(this));

        startUpButton.setIcon(renderer.icons.decreaseIcon);
        startUpButton.setBorder(null);
        startUpButton.setBorderPainted(false);
        startUpButton.setContentAreaFilled(false);
        startUpButton.setDefaultCapable(false);
        startUpButton.setDisabledIcon(renderer.icons.decreaseDisabledIcon);
        startUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        startUpButton.setIconTextGap(0);
        startUpButton.setMargin(new Insets(0, 0, 0, 0));
        startUpButton.setMaximumSize(new Dimension(20, 20));
        startUpButton.setMinimumSize(new Dimension(20, 20));
        startUpButton.setPreferredSize(new Dimension(20, 0));
        startUpButton.setVerticalAlignment(SwingConstants.TOP);
        startUpButton.addActionListener(new FadeUpListener(this));

        fadeSlider.setFont(new java.awt.Font(EncodedText.decode(""), Font.PLAIN, 8));
        fadeSlider.setMajorTickSpacing(10);
        fadeSlider.setMinorTickSpacing(5);
        fadeSlider.setPaintTicks(true);
        // A fade start of 0 and a fade end of 100 make the offset range the full width, or full
        // height, of the image by default.
        fadeSlider.setValue(0);
        fadeSlider.setPreferredSize(new Dimension(150, 27));
        fadeSlider.addChangeListener(new FadeChangeListener(this));

        fadeUpButton.setIcon(renderer.icons.increaseIcon);
        fadeUpButton.setBorder(null);
        fadeUpButton.setBorderPainted(false);
        fadeUpButton.setContentAreaFilled(false);
        fadeUpButton.setDefaultCapable(false);
        fadeUpButton.setDisabledIcon(renderer.icons.increaseDisabledIcon);
        fadeUpButton.setHorizontalTextPosition(SwingConstants.CENTER);
        fadeUpButton.setIconTextGap(0);
        fadeUpButton.setMargin(new Insets(0, 0, 0, 0));
        fadeUpButton.setMaximumSize(new Dimension(20, 20));
        fadeUpButton.setMinimumSize(new Dimension(20, 20));
        fadeUpButton.setPreferredSize(new Dimension(20, 0));
        fadeUpButton.setVerticalAlignment(SwingConstants.TOP);
        fadeUpButton.addActionListener(new ActionForwarder9(this));

        fadeEndSlider.setFont(new java.awt.Font(EncodedStrings.decode(""), Font.PLAIN, 8));
        fadeEndSlider.setMajorTickSpacing(10);
        fadeEndSlider.setMinorTickSpacing(5);
        fadeEndSlider.setPaintTicks(true);
        fadeEndSlider.setValue(100);
        fadeEndSlider.setPreferredSize(new Dimension(150, 27));
        fadeEndSlider.addChangeListener(new FadeEndChangeListener(this));

        fadeValueLabel.setFont(transitionValueLabel.getFont());
        fadeValueLabel.setText(EncodedText.decode(""));

        endValueLabel.setFont(transitionValueLabel.getFont());
        endValueLabel.setText(EncodedStrings.decode(""));

        fadeEndDownButton.setIcon(renderer.icons.increaseIcon);
        fadeEndDownButton.setBorder(null);
        fadeEndDownButton.setBorderPainted(false);
        fadeEndDownButton.setContentAreaFilled(false);
        fadeEndDownButton.setDefaultCapable(false);
        fadeEndDownButton.setDisabledIcon(renderer.icons.increaseDisabledIcon);
        fadeEndDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        fadeEndDownButton.setIconTextGap(0);
        fadeEndDownButton.setMargin(new Insets(0, 0, 0, 0));
        fadeEndDownButton.setMaximumSize(new Dimension(20, 20));
        fadeEndDownButton.setMinimumSize(new Dimension(20, 20));
        fadeEndDownButton.setPreferredSize(new Dimension(20, 0));
        fadeEndDownButton.setVerticalAlignment(SwingConstants.TOP);
        fadeEndDownButton.addActionListener(new DelegateActionListener(this));

        fadeDownButton.setIcon(renderer.icons.decreaseIcon);
        fadeDownButton.setBorder(null);
        fadeDownButton.setBorderPainted(false);
        fadeDownButton.setContentAreaFilled(false);
        fadeDownButton.setDefaultCapable(false);
        fadeDownButton.setDisabledIcon(renderer.icons.decreaseDisabledIcon);
        fadeDownButton.setHorizontalTextPosition(SwingConstants.CENTER);
        fadeDownButton.setIconTextGap(0);
        fadeDownButton.setMargin(new Insets(0, 0, 0, 0));
        fadeDownButton.setMaximumSize(new Dimension(20, 20));
        fadeDownButton.setMinimumSize(new Dimension(20, 20));
        fadeDownButton.setPreferredSize(new Dimension(20, 0));
        fadeDownButton.setVerticalAlignment(SwingConstants.TOP);
        fadeDownButton.addActionListener(new FadeEndUpListener(this));

        // The first column holds the four row titles. Next come the down buttons, the first
        // sliders, the up buttons and value labels, then a second set of buttons, sliders and
        // value labels for the paired end controls. The direction radios and the reverse checkbox
        // sit in their own row, 118 pixels in from the left.
        GroupLayout controlsPanelLayout = new GroupLayout(controlsPanel);
        controlsPanel.setLayout(controlsPanelLayout);
        controlsPanelLayout.setHorizontalGroup(
            controlsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(controlsPanelLayout.createSequentialGroup()
                      .addContainerGap()
                      .addGroup(controlsPanelLayout.createParallelGroup(
                GroupLayout.Alignment.LEADING)
                .addComponent(startLabel)
                .addComponent(transitionTitleLabel)
                .addComponent(invertLabel)
                .addGroup(controlsPanelLayout.createParallelGroup(
                    GroupLayout.Alignment.TRAILING)
                    .addComponent(intervalLabel)
                    .addComponent(durationLabel)))
                      .addGap(18, 18, 18)
                      .addGroup(controlsPanelLayout.createParallelGroup(
                GroupLayout.Alignment.LEADING)
                .addComponent(stripesDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(transitionDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(fadeEndUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(fadeDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(controlsPanelLayout.createParallelGroup(
                GroupLayout.Alignment.LEADING)
                .addComponent(stripesSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(transitionSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(startSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(fadeSlider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(controlsPanelLayout.createParallelGroup(
                GroupLayout.Alignment.LEADING)
                .addComponent(transitionUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(stripesUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(endDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(fadeEndDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(controlsPanelLayout.createParallelGroup(
                GroupLayout.Alignment.LEADING)
                .addComponent(transitionValueLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addComponent(transitionLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addComponent(startValueLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addComponent(fadeValueLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                      .addGroup(controlsPanelLayout.createParallelGroup(
                GroupLayout.Alignment.LEADING)
                .addComponent(startDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(startUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                      .addGap(2, 2, 2)
                      .addGroup(controlsPanelLayout.createParallelGroup(
                GroupLayout.Alignment.LEADING)
                .addComponent(endSlider, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(fadeEndSlider, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                      .addGroup(controlsPanelLayout.createParallelGroup(
                GroupLayout.Alignment.LEADING)
                .addComponent(fadeUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(endUpButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(controlsPanelLayout.createParallelGroup(
                GroupLayout.Alignment.LEADING)
                .addComponent(endValueLabelTwo, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addComponent(endValueLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                      .addContainerGap())
            .addGroup(controlsPanelLayout.createSequentialGroup()
                      .addGap(118, 118, 118)
                      .addComponent(forwardRadio)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                      .addComponent(backwardRadio)
                      .addGap(18, 18, 18)
                      .addComponent(reverseCheck)
                      .addGap(618, 618, 618))
        );

        // Width linking keeps the row titles, the three direction toggles and the six value labels
        // each at a common width.
        controlsPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]{
            durationLabel, intervalLabel, startLabel,
            transitionTitleLabel});

        controlsPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]{
            reverseCheck, forwardRadio, backwardRadio});

        controlsPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]{
            endValueLabel, fadeValueLabel, endValueLabelTwo,
            startValueLabel, transitionValueLabel, transitionLabel});

        controlsPanelLayout.setVerticalGroup(
            controlsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(controlsPanelLayout.createSequentialGroup()
                      .addContainerGap()
                      .addGroup(controlsPanelLayout.createParallelGroup(
                GroupLayout.Alignment.BASELINE)
                .addComponent(forwardRadio)
                .addComponent(backwardRadio)
                .addComponent(invertLabel)
                .addComponent(reverseCheck))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                      .addGroup(controlsPanelLayout.createParallelGroup(
                GroupLayout.Alignment.CENTER)
                .addComponent(stripesDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(stripesSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(startLabel)
                .addComponent(stripesUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(transitionValueLabel))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                      .addGroup(controlsPanelLayout.createParallelGroup(
                GroupLayout.Alignment.CENTER)
                .addComponent(transitionTitleLabel)
                .addComponent(transitionDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(transitionSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(transitionUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(transitionLabel))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                      .addGroup(controlsPanelLayout.createParallelGroup(
                GroupLayout.Alignment.CENTER)
                .addComponent(intervalLabel)
                .addComponent(fadeEndUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(startSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(endDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(startValueLabel)
                .addComponent(startDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(endSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(endUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(endValueLabelTwo))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                      .addGroup(controlsPanelLayout.createParallelGroup(
                GroupLayout.Alignment.CENTER)
                .addComponent(durationLabel)
                .addComponent(fadeDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(fadeSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(fadeEndDownButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(fadeValueLabel)
                .addComponent(startUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(fadeEndSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(fadeUpButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addComponent(endValueLabel))
                      .addContainerGap())
        );

        // The four value labels in the first two rows share one height so those rows stay centred
        // alike.
        controlsPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[]{
            endValueLabel, endValueLabelTwo, transitionValueLabel, transitionLabel});

        revealCheck.setText(Messages.translate(EncodedText.decode("")));
        revealCheck.setRolloverIcon(UiDefaultsSetup.checkboxRolloverIcon);
        revealCheck.setRolloverSelectedIcon(UiDefaultsSetup.checkboxRolloverSelectedIcon);

        overwriteCheck.setText(Messages.translate(EncodedStrings.decode("")));
        overwriteCheck.setRolloverIcon(UiDefaultsSetup.checkboxRolloverIcon);
        overwriteCheck.setRolloverSelectedIcon(UiDefaultsSetup.checkboxRolloverSelectedIcon);

        GroupLayout previewPanelLayout = new GroupLayout(previewPanel);
        previewPanel.setLayout(previewPanelLayout);
        previewPanelLayout.setHorizontalGroup(
            previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 321, Short.MAX_VALUE)
        );
        previewPanelLayout.setVerticalGroup(
            previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 317, Short.MAX_VALUE)
        );

        // folderPanel and previewPanel sit side by side above controlsPanel, with the reveal and
        // overwrite checkboxes and the export and cancel buttons along the bottom. Export and
        // cancel share one width, and the preview and folder panels share one height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                      .addContainerGap()
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(controlsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(layout.createSequentialGroup()
                                          .addComponent(folderPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                          .addComponent(previewPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createSequentialGroup()
                                          .addComponent(revealCheck)
                                          .addGap(134, 134, 134)
                                          .addComponent(overwriteCheck)
                                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                          .addComponent(exportButton)
                                          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                          .addComponent(cancelButton)))
                      .addGap(12, 12, 12))
        );

        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]{
            cancelButton, exportButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                      .addContainerGap()
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(folderPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(previewPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(controlsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(cancelButton)
                                .addComponent(exportButton)
                                .addComponent(revealCheck)
                                .addComponent(overwriteCheck))
                      .addContainerGap())
        );

        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[]{
            previewPanel, folderPanel});

        // Sizes the dialog to the layouts' preferred sizes as they stand at this point, before the
        // constructor adds the progress box and fixes the preview size.
        pack();
    }

    /**
     * A change handler that only resyncs the builder and labels through refreshPreview.
     */
    void onSliderChanged(ChangeEvent evt)
    {
        refreshPreview();
    }

    /**
     * The dialog's builder, created in the constructor with this dialog. refreshPreview and
     * loadSourceFolder write into it, and startExport gives workers a builder constructed from it.
     */
    private CompositeImageBuilder settings;

    /**
     * Returns the dialog to its no-folder state. It shows a status message on the main window,
     * disables every control and then re-enables only the browse button, since
     * setControlsEnabled(false) turns that off too. Clearing the builder's sources, target size
     * and output directory makes the next refreshPreview take its empty branch and keep export
     * disabled.
     */
    public void resetForm()
    {
        renderer.showStatus(Messages.translate(EncodedStrings.decode("")), Messages.translate(EncodedText.decode("")));
        AppLogger.logWarning(EncodedStrings.decode(""));
        setControlsEnabled(false);
        inputBrowseButton.setEnabled(true);
        getBuilder().setSourceFiles((File[])null);
        getBuilder().setTargetSize((Dimension)null);
        getBuilder().setOutputDir(null);

        sourceField.setText("");
        resolutionLabel.setText(EncodedText.decode(""));
        framesLabel.setText(EncodedStrings.decode(""));
        outputCountLabel.setText(EncodedText.decode(""));
        hintTextLabel.setText(EncodedStrings.decode(""));
        inputField.setText("");
    }

    /**
     * Every method here reaches the shared builder through this accessor.
     */
    final CompositeImageBuilder getBuilder()
    {
        return settings;
    }

    /**
     * Plain setter; prepare sets true and the cancel paths set false.
     */
    public void setRunning(boolean running)
    {
        this.running = running;
    }

    /** Called by the builder before it builds the composite: the dialog shows its progress. */
    public void prepare()
    {
        // The flag is set before the UI change is handed to runOnUiThread, so isRunning reports
        // true as soon as prepare returns, however soon the panel actually appears.
        setRunning(true);
        MainWindow.runOnUiThread(() -> progressPanel.setVisible(true));
    }

    /**
     * Raises the fade start; refreshPreview turns it into startOffset as a percentage of the width
     * or height.
     */
    final void onFadeIncrement(ActionEvent evt)
    {
        int increment = 1;
        if((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            increment = 5;
        }
        else if((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
        {
            increment = 10;
        }
        fadeSlider.setValue(fadeSlider.getValue() + increment);
    }

    /**
     * Core sync step that every control handler calls. It copies the transition, start, end, fade
     * and fade-end slider values, the overwrite and invert checkboxes, the direction and the
     * output path text into the builder. With no loaded source, or a target width of zero or less,
     * it clears the output directory and restores the stripe maximum. Otherwise it derives the
     * frame range, pixel offsets and stripe width. Finally it posts label updates and enables
     * export only while an output directory is set.
     */
    public void refreshPreview()
    {
        getBuilder().setTransitionPercent(transitionSlider.getValue());
        getBuilder().setFadeOffset(startSlider.getValue());
        // The end slider's percentage is stored as the block size and the fade slider's as the
        // start percent; the frame range below is computed from the same sliders directly.
        getBuilder().setBlockSize(endSlider.getValue());
        getBuilder().setStartPercent(fadeSlider.getValue());
        getBuilder().setEndPercent(fadeEndSlider.getValue());
        getBuilder().setOverwrite(overwriteCheck.isSelected());
        // The direction string depends only on whether forwardRadio is selected; any other state
        // gives the decoded alternative.
        getBuilder().setDirection(forwardRadio.isSelected() ? "" : EncodedText.decode(""));
        getBuilder().setInvert(reverseCheck.isSelected());
        getBuilder().setCompositeFile(new File(inputField.getText()));
        final boolean forward = forwardRadio.isSelected();
        // This branch runs before a folder loads and after resetForm. Clearing the output
        // directory here is what keeps the export button disabled.
        if(getBuilder().getSourceFiles() == null || getBuilder().getTargetSize() == null || getBuilder().getTargetSize().width <= 0)
        {
            getBuilder().setOutputDir(null);
            stripesSlider.setMaximum(200);
        }
        else
        {
            // Integer arithmetic truncates. With 50 files, a start of 20 and an end of 80 give
            // startFrame 10, endFrame 40 and numFrames 30. With 3 files, a start of 10 and an end
            // of 20 both truncate to 0, so numFrames is 0.
            int startFrame = getBuilder().getSourceFiles().length * startSlider.getValue() / 100;
            int endFrame = getBuilder().getSourceFiles().length * endSlider.getValue() / 100;
            int numFrames = endFrame - startFrame;
            MainWindow.runOnUiThread(() -> {
                // Shows the frame count, followed by the total file count when only part of the
                // folder is in range.
                framesLabel.setText(numFrames + (numFrames < getBuilder().getSourceFiles().length ? "" + getBuilder().getSourceFiles().length + "" :
                        ""));
            });

            int width = getBuilder().getTargetSize().width;
            int height = getBuilder().getTargetSize().height;

            // offsets run along the width for one direction and along the height for the other
            getBuilder().setStartOffset(forward ? width * fadeSlider.getValue() / 100 : height *
                                                                                                   fadeSlider
                                                                                                       .getValue() / 100);
            // Offsets are percentages of the target width when forward is selected and of the
            // height otherwise. A 1000-pixel-wide image with fade 10 and fade end 90 gives offsets
            // of 100 and 900.
            getBuilder().setEndOffset(forward ? width * fadeEndSlider.getValue() / 100 : height *
                                                                                                 fadeEndSlider
                                                                                                     .getValue() / 100);

            // diff is the span the stripes share. It is negative when the fade end is below the
            // fade start.
            int diff = getBuilder().getEndOffset() - getBuilder().getStartOffset();
            // The stripe count is capped at numFrames and the slider is pushed down to match. A
            // slider at 50 with 30 frames gives 30 stripes and moves the slider to 30, which
            // notifies its change listeners again. A numFrames of 0 is clamped by the slider to
            // its minimum of 1, while the builder keeps 0 until the check below.
            if(stripesSlider.getValue() < numFrames)
            {
                getBuilder().setStripeCount(stripesSlider.getValue());
            }
            else
            {
                getBuilder().setStripeCount(numFrames);
                stripesSlider.setValue(numFrames);
            }
            // Guards the division below: with numFrames of 0 the stripe count would otherwise stay
            // 0.
            if(getBuilder().getStripeCount() < 1)
            {
                getBuilder().setStripeCount(1);
            }
            // Integer division: a span of 800 over 20 stripes gives 40, and over 30 stripes gives
            // 26. A zero or negative span, or more stripes than pixels, gives less than 1 and is
            // raised to 1.
            getBuilder().setStripeWidth(diff / getBuilder().getStripeCount());
            if(getBuilder().getStripeWidth() < 1)
            {
                getBuilder().setStripeWidth(1);
            }
            // outputCountLabel shows the stripe width in pixels.
            outputCountLabel.setText(getBuilder().getStripeWidth() + "");
        }

        MainWindow.runOnUiThread(() -> {
            transitionLabel.setText(transitionSlider.getValue() + "");
            startValueLabel.setText(startSlider.getValue() + "");
            endValueLabelTwo.setText(endSlider.getValue() + "");
            fadeValueLabel.setText(fadeSlider.getValue() + "");
            endValueLabel.setText(fadeEndSlider.getValue() + "");
            // Export stays enabled only while the builder has an output directory, which
            // loadSourceFolder sets and the empty branch above clears.
            exportButton.setEnabled(
                getBuilder().getOutputDir() != null
            );
        });
    }

    /**
     * Loads a chosen folder. It records the folder as the builder's output directory, lists its
     * image files through ImageFileFilter and resets the form if none are found. Otherwise it
     * reads the target size from the first file, fills the labels and a suggested output path,
     * limits the stripe slider, asks the preview renderer for text about the first file, reads an
     * ICC profile, starts a preview and enables the controls. Every path ends in refreshPreview.
     */
    private void loadSourceFolder(File file)
    {
        getBuilder().setOutputDir(file);
        AppLogger.logWarning(EncodedStrings.decode(""));

        if(getBuilder().getOutputDir() != null)
        {
            // File.listFiles returns null when the path is not a readable directory; the next
            // check treats that like an empty folder.
            getBuilder().setSourceFiles(getBuilder().getOutputDir().listFiles(ImageFileFilter.getInstance()));
        }
        if(getBuilder().getOutputDir() == null || getBuilder().getSourceFiles() == null || getBuilder().getSourceFiles().length <= 0)
        {
            resetForm();
        }
        else
        {
            if(getBuilder().getSourceFiles() == null || getBuilder().getSourceFiles()[0] == null)
            {
                resetForm();
                refreshPreview();
                return;
            }
            // Only the first file's size is read, and every later calculation uses that size for
            // all frames.
            getBuilder().setTargetSize(ImageUtil.getImageSize(getBuilder().getSourceFiles()[0]));
            resolutionLabel.setText(getBuilder().getTargetSize().width + "" + getBuilder().getTargetSize().height + "");
            sourceField.setText(getBuilder().getOutputDir().getPath());
            // The same extension test as in startRender; here it only chooses the suffix appended
            // to the folder name.
            boolean checkRawFilter = FileUtils.getExtension(getBuilder().getSourceFiles()[0]).toLowerCase().startsWith
                (EncodedText.decode(""));
            String fileName = getBuilder().getOutputDir().getName() + "" + (checkRawFilter ? "" : "");
            // A name that starts with the decoded prefix loses its first four characters.
            if(fileName.startsWith(EncodedStrings.decode("")))
            {
                fileName = fileName.substring(4, fileName.length());
            }
            // the output goes next to the chosen folder
            inputField.setText(file.getParentFile().getPath() + File.separator + fileName);

            // Caps the stripe slider at the file count, but no higher than 200: 75 files give a
            // maximum of 75, and 500 files give 200.
            if(getBuilder().getSourceFiles().length > 200)
            {
                stripesSlider.setMaximum(200);
            }
            else
            {
                stripesSlider.setMaximum(getBuilder().getSourceFiles().length);
            }
            // The argument array for the preview renderer: decoded options around the first file's
            // path.
            String[] args = new String[]{
                EncodedText.decode(""),
                EncodedStrings.decode(""),
                getBuilder().getSourceFiles()[0].getPath(),
                EncodedText.decode("")
            };
            // Before the text returned by sendArguments goes into hintTextLabel, its CRLF line
            // breaks are replaced and surrounding whitespace is trimmed.
            String preview = SolvaZoMain.getInstance().getPreviewRenderer().sendArguments(args).replace("\r\n",
                EncodedStrings.decode(""));

            preview = preview.trim();
            hintTextLabel.setText(
                "" +
                preview +
                ""
            );

            // Any exception from reading the ICC profile is logged and swallowed, so a file
            // without a readable profile still loads. A null profile is logged separately.
            try
            {
                getBuilder().setIccProfile(ExifReader2.readIccProfile(getBuilder().getSourceFiles()[0]));
                if(getBuilder().getIccProfile() == null)
                {
                    AppLogger.logLine(EncodedText.decode(""));
                }
            }
            catch(Exception ex)
            {
                AppLogger.logLine("" + ex);
            }
            // The preview starts only after the size, labels and profile are in the builder, so
            // the worker sees the newly loaded folder.
            startRender(getBuilder());

            // Controls are enabled after the preview starts; the final refreshPreview then sets
            // the export button according to the output directory.
            setControlsEnabled(true);
        }
        refreshPreview();
    }

    /**
     * Switches every interactive control and value label together, including the browse and export
     * buttons. resetForm relies on this and then turns the browse button back on by itself.
     */
    private void setControlsEnabled(boolean pEnabled)
    {
        chooseFilesButton.setEnabled(pEnabled);
        startLabel.setEnabled(pEnabled);
        transitionValueLabel.setEnabled(pEnabled);
        invertLabel.setEnabled(pEnabled);

        transitionTitleLabel.setEnabled(pEnabled);
        transitionLabel.setEnabled(pEnabled);

        durationLabel.setEnabled(pEnabled);
        endValueLabel.setEnabled(pEnabled);
        fadeValueLabel.setEnabled(pEnabled);
        startValueLabel.setEnabled(pEnabled);
        endValueLabelTwo.setEnabled(pEnabled);

        intervalLabel.setEnabled(pEnabled);
        stripesSlider.setEnabled(pEnabled);
        stripesDownButton.setEnabled(pEnabled);
        stripesUpButton.setEnabled(pEnabled);
        transitionUpButton.setEnabled(pEnabled);
        transitionDownButton.setEnabled(pEnabled);
        fadeEndUpButton.setEnabled(pEnabled);
        endDownButton.setEnabled(pEnabled);
        startDownButton.setEnabled(pEnabled);
        endUpButton.setEnabled(pEnabled);
        fadeDownButton.setEnabled(pEnabled);
        fadeEndDownButton.setEnabled(pEnabled);
        startUpButton.setEnabled(pEnabled);
        fadeUpButton.setEnabled(pEnabled);
        transitionSlider.setEnabled(pEnabled);
        startSlider.setEnabled(pEnabled);
        endSlider.setEnabled(pEnabled);
        fadeSlider.setEnabled(pEnabled);
        fadeEndSlider.setEnabled(pEnabled);
        forwardRadio.setEnabled(pEnabled);
        backwardRadio.setEnabled(pEnabled);
        reverseCheck.setEnabled(pEnabled);
        exportButton.setEnabled(pEnabled);
        revealCheck.setEnabled(pEnabled);
        overwriteCheck.setEnabled(pEnabled);
        inputBrowseButton.setEnabled(pEnabled);
    }

    /**
     * Lowers the transition percentage by the shared step; a value already at 0 stays at 0 because
     * the model clamps.
     */
    final void onTransitionDecrement(ActionEvent evt)
    {
        int increment = 1;
        if((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            increment = 5;
        }
        else if((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
        {
            increment = 10;
        }
        transitionSlider.setValue(transitionSlider.getValue() - increment);
    }

    /**
     * Lowers the fade end, which shrinks endOffset in refreshPreview. Taking it below the fade
     * start makes the stripe span negative, which ends as a stripe width of 1.
     */
    final void onFadeEndDecrement(ActionEvent evt)
    {
        int increment = 1;
        if((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            increment = 5;
        }
        else if((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
        {
            increment = 10;
        }
        fadeEndSlider.setValue(fadeEndSlider.getValue() - increment);
    }

    /**
     * The fixed preview area, 450 by 300, set in the constructor. paintPreview paints within this
     * area rather than the panel's current size.
     */
    private final int panelWidth;
    private final int panelHeight;

    /**
     * Creates the dialog.
     */
    public ActionTarget(MainWindow owner, boolean modal)
    {
        // The owner and the modality pass straight to JDialog.
        super(owner, modal);
        lastDirectory = new File(LRTSettings.getInstance().compositionLastPath);
        // The builder is created before initComponents, so every handler that later calls
        // getBuilder finds it in place.
        settings = new CompositeImageBuilder(this);
        panelWidth = 450;
        panelHeight = 300;

        task = null;
        running = false;
        // renderer has to be set here, before initComponents reads renderer.icons.
        renderer = owner;
        initComponents();
        ((javax.swing.JPanel)this.getContentPane()).setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        setTitle(Messages.translate(EncodedStrings.decode("")));
        // Turns off ImageIO's disk-based cache for image streams, so they are buffered in memory.
        ImageIO.setUseCache(false);

        // This reassigns the cancelButton field to an icon-only button wired to
        // CancelActionListener. The text button from initComponents stays in the main layout with
        // its own listener, and only this new one goes into the progress row.
        cancelButton = new javax.swing.JButton(owner.icons.cancelIcon);
        cancelButton.setBorder(BorderFactory.createEmptyBorder());
        cancelButton.addActionListener(new CancelActionListener(this));
        progressBar.setStringPainted(true);
        progressBar.setString("");
        progressBar.setFont((progressBar.getFont()).deriveFont(UiScale.getInstance().getSmallSize()));
        Box progressContentPanel = Box.createVerticalBox();
        progressContentPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 10, 5));
        progressContentPanel.add(Box.createVerticalGlue());
        progressContentPanel.add(Box.createVerticalStrut(5));
        javax.swing.Box progressComponentBox = Box.createHorizontalBox();
        // Adding progressBar to the box removes it from progressPanel, since a Swing component has
        // only one parent; the box then goes into the centre of progressPanel.
        progressComponentBox.add(progressBar);
        progressComponentBox.add(cancelButton);
        progressContentPanel.add(progressComponentBox);
        progressContentPanel.add(Box.createVerticalGlue());

        // Stays hidden until prepare runs.
        progressPanel.setVisible(false);
        progressPanel.add(
            progressContentPanel,
            BorderLayout.CENTER
        );

        // The reveal checkbox label gets a platform-specific part chosen by SolvaZoMain.isMac().
        revealCheck.setText(
            Messages.translate(EncodedStrings.decode("")) +
            " " +
            (SolvaZoMain.isMac() ? EncodedText.decode("") : EncodedStrings.decode(""))
        );
        revealCheck.setSelected(LRTSettings.getInstance().renderReveal);
        overwriteCheck.setSelected(LRTSettings.getInstance().compositionOverwrite);
        // Backward is selected only when the decoded backward name is non-empty and the stored
        // direction matches it, ignoring case; otherwise forward stays selected.
        if(!EncodedText.decode("").isEmpty() && LRTSettings.getInstance().compositionDirection.equalsIgnoreCase(EncodedText.decode("")))
        {
            backwardRadio.setSelected(true);
        }
        reverseCheck.setSelected(LRTSettings.getInstance().compositionInvert);

        // The slider models clamp stored values: transition to 0 through 100 and stripes to 1
        // through 200.
        transitionSlider.setValue(LRTSettings.getInstance().compositionTransition);
        stripesSlider.setValue(LRTSettings.getInstance().compositionStripes);

        this.renderer = owner;

        // Pinning the preferred, minimum, maximum and current size keeps the preview exactly the
        // area that paintPreview draws.
        previewPanel.setPreferredSize(new Dimension(panelWidth, panelHeight));
        previewPanel.setMinimumSize(new Dimension(panelWidth, panelHeight));
        previewPanel.setMaximumSize(new Dimension(panelWidth, panelHeight));
        previewPanel.setSize(new Dimension(panelWidth, panelHeight));
    }

    /**
     * Reports the flag that prepare sets and the cancel paths clear.
     */
    public boolean isRunning()
    {
        return running;
    }

    /**
     * Raises the transition percentage; values past 100 clamp to 100.
     */
    final void onTransitionIncrement(ActionEvent evt)
    {
        int increment = 1;
        if((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            increment = 5;
        }
        else if((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
        {
            increment = 10;
        }
        transitionSlider.setValue(transitionSlider.getValue() + increment);
    }

    /**
     * Raises the fade end, widening the stripe span that refreshPreview divides among the stripes.
     */
    final void onFadeEndIncrement(ActionEvent evt)
    {
        int increment = 1;
        if((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            increment = 5;
        }
        else if((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
        {
            increment = 10;
        }
        fadeEndSlider.setValue(fadeEndSlider.getValue() + increment);
    }

    /**
     * Resyncs without any clamping, unlike onStartChanged.
     */
    void onStartSliderChanged(ChangeEvent evt)
    {
        refreshPreview();
    }

    /**
     * Resyncs; refreshPreview may itself lower the stripe slider to the frame count, which
     * triggers another change notification.
     */
    void onStripesSliderChanged(ChangeEvent evt)
    {
        refreshPreview();
    }

    /**
     * Raises the start of the frame range. onStartChanged holds the rule that keeps the start
     * below the end.
     */
    void onStartIncrement(ActionEvent evt)
    {
        int increment = 1;
        if((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            increment = 5;
        }
        else if((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
        {
            increment = 10;
        }
        startSlider.setValue(startSlider.getValue() + increment);
    }

    /**
     * Unlike the other change handlers, it also copies the event slider's value into
     * transitionValueLabel before resyncing; refreshPreview then puts the same value into
     * transitionLabel.
     */
    void onTransitionChanged(ChangeEvent evt)
    {
        JSlider sliderChanged = (JSlider)evt.getSource();
        transitionValueLabel.setText("" + sliderChanged.getValue());
        refreshPreview();
    }

    /**
     * Lowers the fade start, stopping at the model's minimum of 0.
     */
    void onFadeDecrement(ActionEvent evt)
    {
        int increment = 1;
        if((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            increment = 5;
        }
        else if((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
        {
            increment = 10;
        }
        fadeSlider.setValue(fadeSlider.getValue() - increment);
    }

    /**
     * Restarts the preview with the current builder, which startRender syncs first.
     */
    void onPreviewClicked(ActionEvent evt)
    {
        startRender(getBuilder());
    }

    /**
     * Restores the default cursor; onChooseFiles calls this once its chooser closes.
     */
    public void showDefaultCursor()
    {
        MainWindow.runOnUiThread(() -> {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        });
    }

    void onEndSliderChanged(ChangeEvent evt)
    {
        // the end must stay behind the start
        JSlider sliderChanged = (JSlider)evt.getSource();
        // An end dragged to or below the start is pushed to the start plus one: with the start at
        // 40, dragging the end to 35 gives 41. The setValue notifies the slider's listeners again,
        // and refreshPreview then runs with the corrected value.
        if(sliderChanged.getValue() <= startSlider.getValue())
        {
            endSlider.setValue(startSlider.getValue() + 1);
        }
        refreshPreview();
    }

    /**
     * Paints the preview area: a dark background, then the image fitted inside panelWidth by
     * panelHeight and centred, then a darker border. The fallback image gets a scale of 0.1, which
     * leaves a 10 percent margin on each axis; a set previewImage uses the full area. Images are
     * only shrunk, never enlarged, and their aspect ratio is kept.
     */
    final void paintPreview(final Graphics g, final JPanel component)
    {
        Graphics2D g2d = (Graphics2D)g;
        int w = panelWidth;
        int h = panelHeight;

        g2d.setColor(new Color(60, 60, 60));
        g2d.fillRect(0, 0, w, h);
        BufferedImage mImage = previewImage;
        float scale = 0f;
        if(mImage == null)
        {
            mImage = SolvaZoMain.getPreviewImage();
            // With a scale of 0.1, the limits become 405 by 270 pixels inside the 450 by 300 area.
            scale = .1f;
        }
        if(mImage == null) // the logo's resource name is hidden: a blank placeholder
        {
            mImage = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        }
        int iw = mImage.getWidth();
        int ih = mImage.getHeight();
        // ratio is height over width, used to derive one side from the other.
        float ratio = ((float)mImage.getHeight() / (float)mImage.getWidth());
        // Width is fitted first, then height. A 1000 by 500 image becomes 450 wide and 225 high,
        // which already fits the 300-pixel height. A 400 by 800 image keeps its width, then its
        // height is capped at 300 and its width becomes 150.
        if(iw > w - (w * scale))
        {
            iw = w - (int)(w * scale);
            ih = (int)(iw * ratio);
        }
        if(ih > h - (h * scale))
        {
            ih = h - (int)(h * scale);
            iw = (int)(ih / ratio);
        }
        if(mImage != null)
        {
            // The image is centred with a one-pixel offset and drawn one pixel smaller on each
            // axis, so it sits inside the border drawn last. The 450 by 225 case draws at 1, 39
            // with size 449 by 224.
            g2d.drawImage(
                mImage,
                w / 2 - iw / 2 + 1,
                h / 2 - ih / 2 + 1,
                iw - 1,
                ih - 1,
                this
            );
        }
        g2d.setColor(new Color(30, 30, 30));
        // The border is drawn after the image so it stays visible over the image's edges.
        g2d.drawRect(0, 0, w - 1, h - 1);
    }

    /**
     * Raises the stripe count. The slider maximum clamps it, and refreshPreview can lower it
     * further to the frame count.
     */
    void onStripesIncrement(ActionEvent evt)
    {
        int increment = 1;
        if((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            increment = 5;
        }
        else if((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
        {
            increment = 10;
        }
        stripesSlider.setValue(stripesSlider.getValue() + increment);
    }

    /**
     * Lowers the stripe count, stopping at the slider's minimum of 1.
     */
    void onStripesDecrement(ActionEvent evt)
    {
        int increment = 1;
        if((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            increment = 5;
        }
        else if((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
        {
            increment = 10;
        }
        stripesSlider.setValue(stripesSlider.getValue() - increment);
    }

    void onStartChanged(ChangeEvent evt)
    {
        // the start must stay before the end
        JSlider sliderChanged = (JSlider)evt.getSource();
        // A start dragged to or past the end is pulled back to the end minus one: with the end at
        // 40, dragging the start to 45 gives 39.
        if(sliderChanged.getValue() >= endSlider.getValue())
        {
            sliderChanged.setValue(endSlider.getValue() - 1);
        }
        refreshPreview();
    }

    /**
     * Raises the end of the frame range. It stops at 100, which with truncation includes every
     * file in the range.
     */
    void onEndIncrement(ActionEvent evt)
    {
        int increment = 1;
        if((evt.getModifiers() & java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            increment = 5;
        }
        else if((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
        {
            increment = 10;
        }
        endSlider.setValue(endSlider.getValue() + increment);
    }

 }
