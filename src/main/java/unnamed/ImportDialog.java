/*
 * Runs a two-tab Swing dialog that imports either a folder of images (tab 0) or video files (tab
 * 1) into a destination folder picked in a second chooser. previewFile takes a source folder: it
 * saves the path, counts the images below it recursively with countImages, and loads a preview of
 * the first image found, which paintPreview then draws. The count and the chosen video drive
 * updateStartButton, together with the shared fields busy, imageCount and selectedFile. Start
 * calls onConfirm, which picks startConversion or startImport by tab. Each of these may create a
 * subfolder, then passes the job to MainWindow.importImages or importVideo and keeps the returned
 * task. Code that may run off the UI thread sends its component updates through
 * MainWindow.runInUiThread, and LRTSettings keeps the last paths and the width between sessions.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.ChangeEvent;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.UiDefaultsSetup;
import solvazo.UiScale;
import solvazo.photo.VisibleDirectoryFilter;
import solvazo.photo.ExtensionFileFilter;
import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;

/**
 * Holds both tabs' controls, the two directory choosers and the scan state; most state fields are
 * public, so listener and task classes given this dialog can read and change them.
 */
public class ImportDialog extends JDialog {

    public ExtendedFileChooser getSourceChooser() {
        return this.sourceChooser;
    }

    /**
     * Starts the job for the selected tab (index 0 images, 1 video), then clears the subfolder and
     * video inputs. The clearing comes after the start call because startConversion and
     * startImport read those fields. Last, the width field is saved to the settings.
     */
    final void onConfirm(final ActionEvent actionEvent) {
        if (tabs.getSelectedIndex() == 0) {
            startConversion();
        } else {
            startImport();
        }

        // Unselecting the subfolder box and calling updateSubfolderControls with it unselected
        // leaves the name field and auto-name box disabled for the next job.
        MainWindow.runInUiThread(() -> {
            subfolderCheck.setSelected(false);
            updateSubfolderControls(null);
            subfolderField.setText("");
            videoNameField.setText("");
        });

        // Dropping the chosen video means the video tab needs a new choice before
        // updateStartButton will enable Start there again.
        selectedFile = null;
        // The default is used when the text does not parse; an empty field makes parseInt throw,
        // so 3840 is stored.
        int width = 3840;
        try {
            width = Integer.parseInt(widthField.getText());
        } catch (final NumberFormatException ex) {
        }
        LRTSettings.getInstance().importConvertToDNGWidth = width;
    }

    /**
     * Makes the label and the lock-width box follow resizeCheck; unselecting resize also unselects
     * lock width. The width field is made read-only and disabled on every call, so only
     * onLockWidthToggled turns it back on.
     */
    final void onConvertToggled(final ActionEvent actionEvent) {
        this.delayLabel.setEnabled(this.resizeCheck.isSelected());
        this.lockWidthCheck.setEnabled(this.resizeCheck.isSelected());
        if (!this.resizeCheck.isSelected()) {
            this.lockWidthCheck.setSelected(false);
        }
        this.widthField.setEditable(false);
        this.widthField.setEnabled(false);
    }

    /**
     * Submits a FilterChangeTask to the application's task queue and keeps it in task, replacing
     * any earlier reference; the item event itself is not read.
     */
    void showTask(final java.awt.event.ItemEvent itemEvent) {
        this.task = new FilterChangeTask(this, Tile.resolve(""), null, true);
        this.app.taskQueue.submit(this.task);
    }

    /**
     * Restores the normal cursor and re-enables the source chooser holder, undoing beginBusy. The
     * work is queued to the UI thread, so a worker thread can call this.
     */
    public void endBusy() {
        MainWindow.runInUiThread(() -> {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            this.sourcePreviewHolder.setEnabled(true);
        });
    }

    /**
     * The order is fixed: initComponents must build the controls before they are styled or filled.
     * The choosers are created next and opened at the saved paths. Their property-change listeners
     * are added only after the initial selectDirectory calls, so those first selections reach no
     * listener of this dialog.
     */
    public ImportDialog(final MainWindow newParent) {
        super(newParent);
        this.selectedFile = null;
        this.imageCount = 0;
        this.task = null;
        this.progressPanel = new JPanel(new BorderLayout());
        this.progressBar = new JProgressBar();
        this.foundFiles = new Vector();
        this.busy = false;
        // The first count in a scan that passes the warning threshold asks the user; countImages
        // clears this flag once the user agrees.
        this.askOnLargeCount = true;
        this.app = newParent;
        AppLogger.logWarning(StringResolver.resolve(""));
        this.initComponents();

        this.tabs.setUI(new TabbedPaneStyler(new Color(70, 70, 70)));
        TabbedPaneStyler.decorateTabs(this.tabs);
        ((JPanel) this.getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // The DNG option is usable only when SolvaZoMain reports an installation, and the media
        // label is shown only when it does not.
        this.convertToDngCheck.setEnabled(SolvaZoMain.isInstalled());
        this.mediaLabel.setVisible(!SolvaZoMain.isInstalled());
        // This button sits to the right of the progress bar and is handled by a ResetListener
        // bound to this dialog.
        this.folderButton = new JButton(newParent.icons.resetIcon);
        this.folderButton.setBorder(null);
        this.folderButton.addActionListener(new ResetListener(this));
        // Painting the string with empty text keeps the bar free of a percentage until code sets a
        // text.
        this.progressBar.setStringPainted(true);
        this.progressBar.setString("");
        this.progressBar.setFont(this.progressBar.getFont().deriveFont(UiScale.getInstance().getSmallSize()));

        // Glue above and below centres the progress row vertically; the whole panel starts hidden
        // and is reached through getProgressPanel.
        final Box vBox1 = Box.createVerticalBox();
        vBox1.setBorder(BorderFactory.createEmptyBorder(0, 5, 10, 5));
        vBox1.add(Box.createVerticalGlue());
        vBox1.add(Box.createVerticalStrut(5));
        final Box horizontalBox = Box.createHorizontalBox();
        horizontalBox.add(this.progressBar);
        horizontalBox.add(this.folderButton);
        vBox1.add(horizontalBox);
        vBox1.add(Box.createVerticalGlue());
        this.progressPanel = new JPanel(new BorderLayout());
        this.progressPanel.setVisible(false);
        this.progressPanel.add(vBox1, BorderLayout.CENTER);
        this.bottomPanel.add(this.progressPanel, BorderLayout.CENTER);
        // Setting the size after pack replaces the packed size, and the minimum keeps the dialog
        // from shrinking below 1200 by 670.
        this.setSize(new Dimension(1200, 670));
        this.setMinimumSize(new Dimension(1200, 670));
        this.setLocationRelativeTo(newParent);
        (this.sourceChooser = new ExtendedFileChooser(LRTSettings.getInstance().importerSourcePath)).setMultiSelectionEnabled(false);
        final File file1 = this.sourceChooser.selectDirectory(new File(LRTSettings.getInstance().importerSourcePath));
        this.sourcePathField.setText(file1.getPath());
        (this.destChooser = new ExtendedFileChooser(LRTSettings.getInstance().importerDestPath)).setMultiSelectionEnabled(false);
        final File file2 = this.destChooser.selectDirectory(new File(LRTSettings.getInstance().importerDestPath));
        this.destPathField.setText(file2.getPath());
        this.sourceChooser.addPropertyChangeListener(new SourceChooserListener(this));
        this.destChooser.addPropertyChangeListener(new DestChooserListener(this));
        this.sourcePreviewHolder.setLayout(new BorderLayout());
        this.sourcePreviewHolder.add(this.sourceChooser, BorderLayout.CENTER);
        this.destPanel.setLayout(new BorderLayout());
        this.destPanel.add(this.destChooser, BorderLayout.CENTER);
        // FolderNameDocumentListener watches every edit of the subfolder name; the field is usable
        // only while the subfolder box is ticked.
        this.subfolderField.getDocument().addDocumentListener(new FolderNameDocumentListener(this.subfolderField));
        this.subfolderField.setEnabled(this.subfolderCheck.isSelected());
        // Shows the saved DNG width, which onConfirm writes back after each start.
        widthField.setText(""+ LRTSettings.getInstance().importConvertToDNGWidth);
    }


    /**
     * Filter, convert and DNG options apply only to the image tab, so they are disabled on tab 1.
     * The count label shows imageCount only on tab 0. The source path field then shows the
     * chooser's folder on tab 0, and the chosen video or blank text on tab 1.
     */
    void onTabChanged( ChangeEvent e ) {
        int selectedIndex = tabs.getSelectedIndex();
        this.filterCheck.setEnabled( selectedIndex == 0 );
        this.convertCheck.setEnabled( selectedIndex == 0 );
        this.convertToDngCheck.setEnabled( selectedIndex == 0 );
        this.countLabel.setText( selectedIndex == 0 ? Messages.get( Tile.resolve( "" ) ) + "" + this.imageCount : StringResolver.resolve( "" ) );
        this.subfolderField.setText( "" );

        // Without a chooser selection the method returns here and skips updateStartButton, so
        // Start keeps its previous state.
        if ( this.sourcePathField == null || this.sourceChooser == null || this.sourceChooser.getSelectedFile() == null )
            return;
        if ( selectedIndex == 0 )
            this.sourcePathField.setText( this.sourceChooser.getSelectedFile().getPath() );
        else if ( this.selectedFile != null )
            this.sourcePathField.setText( this.selectedFile.getPath() );
        else
            this.sourcePathField.setText( "" );

        // For example, switching to tab 1 with no video chosen leaves selectedFile null, so Start
        // is disabled.
        updateStartButton();
    }

    public ExtendedFileChooser getDestChooser() {
        return this.destChooser;
    }

    /**
     * The width can be typed only while lock width is ticked; unticking makes the field read-only
     * and disabled again.
     */
    void onLockWidthToggled( final ActionEvent actionEvent ) {
        this.widthField.setEnabled( this.lockWidthCheck.isSelected() );
        this.widthField.setEditable( this.lockWidthCheck.isSelected() );
    }

    /**
     * Shows the wait cursor and disables the source chooser holder while previewFile scans; queued
     * to the UI thread so a worker thread may call it.
     */
    public void beginBusy() {
        MainWindow.runInUiThread(() -> {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            this.sourcePreviewHolder.setEnabled(false);
        });
    }

    /**
     * Imports the video in selectedFile, which chooseVideos or onPathKeyTyped set, into the
     * destination path, or into a new subfolder when the box is ticked and a name is given.
     */
    public void startImport() {
        String destPathString = this.destPathField.getText();
        if (this.subfolderCheck.isSelected() && !this.subfolderField.getText().isEmpty()) {
            String namePrefix = "";
            // For example, destination "/out" and name "clip" give "/out/clip" with the platform
            // separator.
            destPathString = destPathField.getText() + File.separator + namePrefix + subfolderField.getText();
            File destFolder = new File(destPathString);
            // An existing folder is first passed to FileNameUtils.handleExistingFolder; mkdir then
            // returns false if the folder is still there or its parent is missing, and the error
            // dialog stops the import.
            if ( destFolder.exists() )
                FileNameUtils.handleExistingFolder( destFolder );
            final boolean successFlag = destFolder.mkdir();
            if ( !successFlag ) {
                DialogHelper.showMessageDialog( this, Messages.get( Tile.resolve( "" ) ) + "\n" + destFolder.getPath(), Messages.get( StringResolver.resolve( "" ) ), JOptionPane.ERROR_MESSAGE );
                return;
            }
            // Rescanning lets the destination chooser list the folder that was just created.
            this.destChooser.rescanCurrentDirectory();
        }
        // The returned task replaces the one in task; the three flags are the DNG, convert and
        // resize boxes as they stand now.
        this.task = this.app.importVideo(this.selectedFile, destPathString, this.convertToDngCheck.isSelected(), this.convertCheck.isSelected(), this.resizeCheck.isSelected());
    }

    /**
     * Resize is offered only with DNG on, and lock width and the width field only with both on.
     * Turning DNG off also unticks resize and lock width and greys the label, so no hidden option
     * stays selected.
     */
    final void onDngToggled( final ActionEvent actionEvent ) {
        MainWindow.runInUiThread( () -> {
            this.resizeCheck.setEnabled( convertToDngCheck.isSelected() );
            this.lockWidthCheck.setEnabled( this.convertToDngCheck.isSelected() && this.resizeCheck.isSelected() );
            this.widthField.setEnabled( this.convertToDngCheck.isSelected() && this.resizeCheck.isSelected() );
            if ( this.convertToDngCheck.isSelected() ) return;
            this.resizeCheck.setSelected( false );
            this.lockWidthCheck.setSelected( false );
            this.delayLabel.setEnabled( false );
        } );
    }

    /**
     * Fills the panel dark grey and draws previewImage stretched to the panel size. When there is
     * no preview, it draws the placeholder instead, shrunk to keep a 10 % margin and centred. A
     * one-pixel darker border goes on last.
     */
    public void paintPreview( final Graphics2D g, final JPanel panel ) {

        int width = panel.getSize().width;
        int height = panel.getSize().height;
        g.setColor( new Color( 60, 60, 60 ) );
        g.fillRect( 0, 0, width, height );

        if ( this.previewImage != null ) {
            final BufferedImage image0 = Photo2.scale(this.previewImage, panel.getSize().width, panel.getSize().height, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false );
            g.drawImage( image0, 0, 0, this.getBackground(), this );
        } else {
            // The placeholder is fetched once and cached in its field; the 1 by 1 fallback keeps
            // the size arithmetic below from dividing by zero.
            if ( this.placeholderImage == null )
                this.placeholderImage = SolvaZoMain.getPlaceholderImage();
            if ( this.placeholderImage == null ) // its resource name is hidden: a blank placeholder
                this.placeholderImage = new BufferedImage( 1, 1, BufferedImage.TYPE_INT_ARGB );

            int dw = this.placeholderImage.getWidth();
            int dh = this.placeholderImage.getHeight();
            // Height over width; for example, 600 by 400 gives 0.667.
            float aspect = (float) this.placeholderImage.getHeight() / this.placeholderImage.getWidth();

            float marginX = 0.1F;
            float marginY = 0.1F;

            // Shrink the placeholder so it keeps a margin inside the panel
            if ( dw > width - width * marginX ) {
                dw = width - (int) ( width * marginX );
                dh = (int) ( dw * aspect );
            }
            // The second check covers images still too tall after the width fit. For example, on a
            // 450 by 300 panel a 600 by 400 image first becomes 405 by 270; 270 is not above 270,
            // so it stays and is drawn at (24, 16).
            if ( dh > height - height * marginY ) {
                dh = height - (int) ( height * marginY );
                dw = (int) ( dh / aspect );
            }
            if ( this.placeholderImage != null )
                g.drawImage( placeholderImage, width / 2 - dw / 2 + 1, height / 2 - dh / 2 + 1, dw, dh, this );
        }
        // Drawn last, so the border sits on top of the image at the panel's outer pixels.
        g.setColor( new Color( 30, 30, 30 ) );
        g.drawRect( 0, 0, width - 1, height - 1 );

    }

    public JButton getFolderButton() {
        return this.folderButton;
    }

    /**
     * Lets the user pick one or more videos, starting from the last saved video path; cancelling
     * changes nothing. With one file the fields are only filled and the user presses Start later.
     * With several, the method asks once and then imports each file at once into its own
     * subfolder.
     */
    void chooseVideos(ActionEvent actionEvent) {
        int options;
        
        JFileChooser fileChooser = new JFileChooser(LRTSettings.getInstance().importVideoLastPath);
        fileChooser.setMultiSelectionEnabled(true);
        fileChooser.setBorder(BorderFactory.createEmptyBorder( 5, 5, 5, 5 ));
        fileChooser.setSize(new Dimension(800, 600));
        fileChooser.setPreferredSize(new Dimension(800, 600));
        
        int button = fileChooser.showOpenDialog(this);
        if(button != JFileChooser.APPROVE_OPTION)
            return;

        // The question shows the file count and destination; any answer other than the first
        // button (index 0) cancels every import.
        if (fileChooser.getSelectedFiles().length > 1) {
             options = DialogHelper.showOptionDialog(this, "" 
                     + Messages.get(Tile.resolve("")) 
                     + "" + fileChooser.getSelectedFiles().length + " " 
                     + Messages.get(StringResolver.resolve("")) 
                     + "" + destPathField.getText() + "" 
                     + Messages.get(Tile.resolve("")) + "", 
                     Messages.get(StringResolver.resolve("")), 0, 3, null, new String[]{Messages.get("YES"), Messages.get("")}, Messages.get(""));
             
             if(options != 0)
                 return;
        }
        // For each file: remember it, fill the path fields, tick the subfolder box and name the
        // subfolder from FileNameUtils.getBaseName. Picking three files therefore makes three
        // startImport calls, each with its own subfolder name.
        for(int i=0; i < fileChooser.getSelectedFiles().length; i++) {
            selectedFile = fileChooser.getSelectedFiles()[i];
            // The saved path is the file's own path, while onPathKeyTyped saves the parent folder.
            LRTSettings.getInstance().importVideoLastPath = selectedFile.getPath();
            if(selectedFile != null) {
                videoNameField.setText(selectedFile.getPath());
                sourcePathField.setText(selectedFile.getPath());
            } else {
                sourcePathField.setText("");
            }
            subfolderCheck.setSelected(true);
            subfolderField.setText(FileNameUtils.getBaseName(selectedFile));
            if (fileChooser.getSelectedFiles().length > 1) {
                startImport();
            }
        }
        // After a batch the inputs and selectedFile are cleared, so updateStartButton leaves Start
        // disabled on the video tab.
        if (fileChooser.getSelectedFiles().length > 1) {
            subfolderCheck.setSelected(false);
            subfolderField.setText("");
            videoNameField.setText("");
            sourcePathField.setText("");
            selectedFile = null;
        }
        updateStartButton();
    }

    public void showImageTab() {
        tabs.setSelectedIndex(0);
    }

    /**
     * The flag is set before updateStartButton queues its check, so the check reads the new value.
     * While busy, both choosers, the tabs and both path fields are disabled.
     */
    public void setBusy( final boolean busy ) {
        this.busy = busy;
        this.updateStartButton();
        MainWindow.runInUiThread(() -> {
            this.sourceChooser.setEnabled( !busy );
            this.destChooser.setEnabled( !busy );
            tabs.setEnabled( !busy );
            sourcePathField.setEnabled( !busy );
            destPathField.setEnabled( !busy );
        });
    }

    /**
     * The auto-name box and name field follow the subfolder box. The field is cleared only when
     * the subfolder box itself is disabled; otherwise it takes focus so the user can type a name.
     */
    void updateSubfolderControls(ActionEvent actionEvent) {
        MainWindow.runInUiThread(() -> {
            this.autoNameCheck.setEnabled( this.subfolderCheck.isSelected() );
            this.subfolderField.setEnabled( this.subfolderCheck.isSelected() );
            if ( !this.subfolderCheck.isEnabled() ) {
                subfolderField.setText("");
            } else {
                subfolderField.requestFocus();
            }
        });
    }

    /**
     * Start is enabled when not busy and either tab 0 has counted images or tab 1 has a video. For
     * example, tab 0 with imageCount 12 enables it unless busy is true. The fields are read when
     * the queued task runs, not when this is called.
     */
    public void updateStartButton() {
        MainWindow.runInUiThread(() -> this.startButton.setEnabled( !this.busy && ( ( this.tabs.getSelectedIndex() == 0 && this.imageCount > 0 ) || ( this.tabs.getSelectedIndex() == 1 && this.selectedFile != null ) ) ));
    }


    /**
     * Builds an image import from the found files and the options on tab 0. It checks the file
     * count, may create a subfolder, checks the width and asks for confirmation where needed, then
     * passes everything to MainWindow.importImages. Every dialog answer other than the first
     * button stops the method before the import starts.
     */
    public void startConversion() {
        Vector files = getFoundFiles(new File(this.sourcePathField.getText()));
        // When SolvaZoMain.checker.verify() returns false and the list is longer than a count
        // built at run time, the application shows a message and nothing starts.
        if (!SolvaZoMain.checker.verify() && files.size() > Integer.parseInt(new StringDecoder2(new long[]{-6567892116040843544L, 3433539276790523832L}).toString())) {
            this.app.showMessage(Messages.get(new StringDecoder2(new long[]{}).toString()), null, false);
            return;
        }
        // Lists above 4000 files need confirmation; for example, 4001 asks and 4000 does not.
        if (files.size() > 4000) {
            final int options = DialogHelper.showOptionDialog(this, "" 
                    + Messages.get(StringResolver.resolve("")) 
                    + "" + files.size() + "" 
                    + Messages.get(Tile.resolve("")) + "", Messages.get(StringResolver.resolve("")), 0, 3, null, new String[]{Messages.get("YES"), Messages.get("")}, Messages.get(""));
            if (options != 0) {
                return;
            }
        }
        // With no counted images, a ConversionScanTask is submitted first; the method then goes on
        // with the current file list.
        if (this.imageCount == 0) {
            this.task = new ConversionScanTask(this, Tile.resolve(""), Messages.get(StringResolver.resolve("")), true);
            this.app.taskQueue.submit(this.task);
        }
        String s = this.destPathField.getText();
        // With auto-name, the prefix comes from MainWindow.getFolderPrefix. If no name is typed,
        // its last character is dropped, so a prefix "abc-" with an empty name gives folder "abc".
        if (this.subfolderCheck.isSelected()) {
            final String namePrefix = "";
            String prefix = namePrefix;
            if (this.autoNameCheck.isSelected()) {
                prefix = this.app.getFolderPrefix(files);
                if (this.subfolderField.getText().isEmpty() && !prefix.isEmpty()) {
                    prefix = prefix.substring(0, prefix.length() - 1);
                }
            }
            s = this.destPathField.getText() + File.separator + prefix + this.subfolderField.getText();
            final File file = new File(s);
            // An existing folder is reused. A new one that mkdir fails to create shows the error
            // and stops. After a successful mkdir the destination chooser selects the parent so
            // the new folder shows up.
            if (!file.exists()) {
                if ( !file.mkdir() ) {
                    DialogHelper.showMessageDialog( this, Messages.get( Tile.resolve( "" ) ) + "\n" + file.getPath(), Messages.get( StringResolver.resolve( "" ) ), JOptionPane.ERROR_MESSAGE );
                    return;
                }
                MainWindow.runInUiThread(() -> destChooser.selectDirectory(file.getParentFile()));
            }
        }
        // Width 0 is passed when the text does not parse; in that case the field is reset and lock
        // width is unticked, so the confirmation below is skipped.
        int width = 0;
        try {
            width = Integer.parseInt(this.widthField.getText());
        } catch (final NumberFormatException ex2) {
            this.widthField.setText(Tile.resolve(""));
            this.lockWidthCheck.setSelected(false);
        }
        // A locked width always needs one more confirmation before the import starts.
        if (this.lockWidthCheck.isSelected()) {
            final int options2 = DialogHelper.showOptionDialog(this, "" + Messages.get(StringResolver.resolve("")) + "" + Messages.get(Tile.resolve("")) + "", Messages.get(StringResolver.resolve("")), 0, 3, null, new String[] { Messages.get("YES"), Messages.get("") }, Messages.get(""));
            if (options2 != 0) {
                return;
            }
        }
        AppLogger.logWarning("" + this.sourcePathField.getText());
        AppLogger.logWarning("" + s);
        // The returned task replaces the one in task; the width, lock and filter flags go along
        // with the other options.
        this.task = this.app.importImages(files, s, this.convertToDngCheck.isSelected(), this.convertCheck.isSelected(), this.resizeCheck.isSelected(), this.lockWidthCheck.isSelected(), width, this.filterCheck.isSelected());
    }


    public int getImageCount() {
        return this.imageCount;
    }

    public JPanel getProgressPanel() {
        return this.progressPanel;
    }

    /**
     * Shows the new destination and saves it as the importer destination path for the next time
     * the dialog opens.
     */
    void setDestination(final File destinationPath) {
        this.destPathField.setText(destinationPath.getPath());
        LRTSettings.getInstance().importerDestPath = destinationPath.getPath();
    }

    public void showVideoTab() {
        this.tabs.setSelectedIndex(1);
    }

    // Recursively counts the images below the folder, starting from m; -1 means cancelled
    public int countImages(final File file, int m) {
        // Returns -1 when a deeper call was already cancelled (m is -1), when the path has fewer
        // than 5 characters such as "/a/b", or when the thread is interrupted. The -1 travels back
        // up through every recursive call.
        if (m == -1 || file.getPath().length() < 5 || Thread.currentThread().isInterrupted()) {
            return -1;
        }
        // Asks once per scan when the running count passes the configured warning level. The first
        // button clears askOnLargeCount so later calls go on without asking; any other answer
        // cancels with -1.
        if (this.askOnLargeCount && m > LRTSettings.getInstance()._importerImageCountWarn) {
            final int options = DialogHelper.showOptionDialog( this, ""
                    + Messages.get( Tile.resolve( "" ) )
                    + "" + LRTSettings.getInstance()._importerImageCountWarn + ""
                    + Messages.get( StringResolver.resolve( "" ) ) + "",
                    Messages.get( Tile.resolve( "" ) ), 0, 3, null,
                    new String[]{Messages.get( "YES" ), Messages.get( "" )}, Messages.get( "" ) );
            if ( options != 0 ) {
                return -1;
            }
            this.askOnLargeCount = false;
        }
        // A final copy is needed because the queued label update cannot capture m, which changes
        // below.
        final int shown = m;
        MainWindow.runInUiThread( () -> this.countLabel.setText( Messages.get( StringResolver.resolve( "" ) ) + "" + shown ) );
        // The filter box is read here for each directory and passed to ImageCountFilter.
        final boolean filterForSubItems = this.filterCheck.isSelected();
        final Vector<File> subDirectories = new Vector<>();
        // list() is null for non-directories and unreadable folders; the count so far is returned
        // unchanged.
        if ( file.list() == null )
            return m;
        final Integer maxFilesInDirLive = file.list().length;
        // ImageCountFilter gets the entry count and the subDirectories vector that the loop below
        // walks; the accepted files are the ones added to the count.
        final File[] fileArray = file.listFiles( new ImageCountFilter( this, maxFilesInDirLive, subDirectories, filterForSubItems ) );
        if ( Thread.currentThread().isInterrupted() ) {
            return -1;
        }
        if ( fileArray != null ) {
            // Adds this folder's matches, then recurses into each subfolder in turn, carrying m
            // along and stopping at the first -1. For example, 3 images in the root and subfolders
            // with 2 and 4 give 3, 5, then 9.
            m += fileArray.length;
            for ( int i = 0; i < subDirectories.size() && (m = this.countImages( (File) subDirectories.get( i ), m )) != -1; ++i ) {}
        }
        return m;
    }

    /**
     * Showing the dialog submits an InitialScanTask, keeps it in task and refreshes both choosers;
     * hiding it does nothing more.
     */
    @Override
    public void setVisible(final boolean visible) {
        super.setVisible(visible);
        if (visible) {
            this.task = new InitialScanTask( this, Tile.resolve( "" ), null, false );
            this.app.taskQueue.submit( this.task );
            this.sourceChooser.refresh();
            this.destChooser.refresh();
        }
    }

    // Takes the first image in the folder, otherwise descends into the first subfolder only
    private File findFirstImage(final File rootDirectory) {
        // The first entry is taken in the order File.listFiles returns, and that order is not
        // sorted.
        final File[] listFiles1 = rootDirectory.listFiles( ExtensionFileFilter.getInstance() );
        if (listFiles1 != null && listFiles1.length != 0) {
            return listFiles1[0];
        }
        final File[] listFiles2 = rootDirectory.listFiles( VisibleDirectoryFilter.getInstance() );
        if (listFiles2 == null || listFiles2.length == 0) {
            return null;
        }
        for (final File file : listFiles2) {
            return this.findFirstImage(file);
        }
        return null;
    }

    /**
     * Builds a preview for one file. Names not ending in any of the three suffixes resolved here
     * go to the SolvaZoMain preview renderer, which returns null when unavailable or failing.
     * Matching names are read by ImageLoader into a box previewWidth wide and previewWidth / 1.5
     * high; with a width of 600 the box is 600 by 400.
     */
    private BufferedImage loadPreview(final File previewFile) {
        BufferedImage image = null;
        final String name = previewFile.getName();
        if (!name.toLowerCase().endsWith( StringResolver.resolve( "" )) && !name.toLowerCase().endsWith( Tile.resolve( "" )) && !name.toLowerCase().endsWith( StringResolver.resolve( "" )) ) {
            SolvaZoMain.getPreviewRenderer();
            if (!SolvaZoMain.isPreviewRendererAvailable()) {
                return null;
            }
            try {
                image = SolvaZoMain.getPreviewRenderer().readBestImage( previewFile );
            } catch (final EmptyStringSupplier e) {
                AppLogger.logError( Tile.resolve( "" ), (Throwable) e );
                return null;
            }
        } else {
            try {
                final ImageLoader imageDecoder = new ImageLoader();
                image = imageDecoder.readScaled( previewFile, LRTSettings.getInstance().previewWidth, (int) ( LRTSettings.getInstance().previewWidth / 1.5f ), false );
            } catch (Exception e2) {
                // A decoding failure is logged and leaves image null, so the panel draws the
                // placeholder.
                AppLogger.logError( "" + name, (Throwable) e2);
            }
        }
        // Anything still wider than previewWidth is scaled into the same box.
        if ( image != null && image.getWidth() > LRTSettings.getInstance().previewWidth ) {
            final BufferedImage resizedImage = Photo2.scale(image, LRTSettings.getInstance().previewWidth, (int) ( LRTSettings.getInstance().previewWidth / 1.5f ), RenderingHints.VALUE_INTERPOLATION_BILINEAR, false );
            image = resizedImage;
        }
        return image;
    }

    /**
     * Text that does not parse is replaced with 3840. Widths from 1 to 639 show an error and reset
     * the field, and 0 passes. For example, 500 shows the error, while "abc" becomes 3840 without
     * one.
     */
    void onWidthFocusLost( final FocusEvent e ) {
        int w = 3840;
        try {
            w = Integer.parseInt( this.widthField.getText() );
        } catch ( final NumberFormatException ex ) {
            this.widthField.setText( "" + w );
        }
        if ( w < 640 && w != 0 ) {
            DialogHelper.showMessageDialog( this, Messages.get( StringResolver.resolve( "" ) ), Messages.get( Tile.resolve( "" ) ), JOptionPane.ERROR_MESSAGE );
            this.widthField.setText( StringResolver.resolve( "" ) );
        }
    }

    /**
     * Returns the shared foundFiles vector, which scanFolder replaces with a new one on each scan;
     * startConversion takes its file list from here.
     */
    public Vector getFoundFiles( final File target ) {
        return this.foundFiles;
    }

    /**
     * Handles a newly chosen source folder. Blocked paths return before any busy state. Otherwise
     * it saves and scans the folder through setSourcePath, then loads a preview of the first image
     * found, or clears it. The scan runs on the calling thread, which is why the repaint is queued
     * to the UI thread.
     */
    public void previewFile( final File file ) {
        if (SolvaZoMain.isBlockedPath(file.getPath())) {
            return;
        }
        this.beginBusy();
        try {
            this.setSourcePath(file);
            final File firstImage = this.findFirstImage(file);
            if (firstImage != null) {
                this.previewImage = this.loadPreview(firstImage);
            } else {
                this.previewImage = null;
            }
            MainWindow.runInUiThread(() -> this.previewPanel.repaint());
        } catch (final Exception e) {
            // A failure is logged, and endBusy still runs after the try, so the cursor and chooser
            // come back.
            AppLogger.logError(Tile.resolve(""), e);
        }
        this.endBusy();
    }

    public void setPreview(final BufferedImage bufferedImage) {
        this.previewImage = bufferedImage;
        this.previewPanel.repaint();
    }

    /**
     * Only hides the dialog; setVisible(false) submits no scan, and the choices stay for the next
     * time it opens.
     */
    void onClose(final ActionEvent e) {
        this.setVisible(false);
    }

    /**
     * Creates and lays out every control. The constructor needs them before it styles tabs or adds
     * the progress panel. In the layouts, -2 and -1 are GroupLayout's preferred and default sizes,
     * and 32767 lets a part grow.
     */
    private void initComponents() {
        this.bottomPanel = new JPanel();
        this.sourcePanel = new JPanel();
        this.convertToDngCheck = new JCheckBox();
        this.countLabel = new JLabel();
        this.previewPanel = new ImportPreviewPanel(this);
        this.convertCheck = new JCheckBox();
        this.subfolderCheck = new JCheckBox();
        this.subfolderField = new JTextField();
        this.resizeCheck = new JCheckBox();
        this.widthField = new JTextField();
        this.delayLabel = new JLabel();
        this.lockWidthCheck = new JCheckBox();
        this.autoNameCheck = new JCheckBox();
        this.mediaLabel = new JLabel();
        this.filterCheck = new JCheckBox();
        this.buttonPanel = new JPanel();
        this.closeButton = new JButton();
        this.startButton = new JButton();
        this.leftPanel = new JPanel();
        this.tabs = new JTabbedPane();
        this.imageTabPanel = new JPanel();
        this.sourcePreviewHolder = new JPanel();
        this.videoTabPanel = new JPanel();
        this.browseVideoButton = new JButton();
        this.videoNameField = new JTextField();
        this.hintLabel = new JLabel();
        this.sourcePathField = new JTextField();
        this.titlePanel = new JPanel();
        this.destHintLabel = new JLabel();
        this.rightPanel = new JPanel();
        this.destPanel = new JPanel();
        this.captionPanel = new JPanel();
        this.destLabel = new JLabel();
        this.destPathField = new JTextField();
        this.setTitle(Messages.get(Tile.resolve("")));
        this.bottomPanel.setMinimumSize(new Dimension(4, 10));
        this.bottomPanel.setPreferredSize(new Dimension(90, 10));
        this.bottomPanel.setLayout(new BorderLayout());
        this.convertToDngCheck.setText(Messages.get(StringResolver.resolve("")));
        this.convertToDngCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        this.convertToDngCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        this.convertToDngCheck.addActionListener(new DngCheckListener(this));
        // Style bit 2 is Font.ITALIC, so the count label keeps its style with italic added.
        this.countLabel.setFont(this.countLabel.getFont().deriveFont(this.countLabel.getFont().getStyle() | 0x2));
        this.countLabel.setText(Messages.get(Tile.resolve("")));
        this.previewPanel.setPreferredSize(new Dimension(450, 300));
        final GroupLayout previewPanelLayout = new GroupLayout(this.previewPanel);
        this.previewPanel.setLayout(previewPanelLayout);
        previewPanelLayout.setHorizontalGroup(previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 450, 32767));
        previewPanelLayout.setVerticalGroup(previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 300, 32767));
        // Conversion starts ticked; resize, lock width and auto-name start disabled until their
        // parent boxes enable them.
        this.convertCheck.setSelected(true);
        this.convertCheck.setText(Messages.get(StringResolver.resolve("")));
        this.convertCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        this.convertCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        this.subfolderCheck.setText(Messages.get(Tile.resolve("")));
        this.subfolderCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        this.subfolderCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        this.subfolderCheck.addActionListener(new SubfolderCheckListener(this));
        this.lockWidthCheck.setText(Messages.get(StringResolver.resolve("")));
        this.lockWidthCheck.setEnabled(false);
        this.lockWidthCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        this.lockWidthCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        this.lockWidthCheck.addActionListener(new LockWidthCheckListener(this));
        this.widthField.setEditable(false);
        // Alignment 4 is SwingConstants.RIGHT, so the width lines up to the right.
        this.widthField.setHorizontalAlignment(4);
        this.widthField.setText("");
        this.widthField.setEnabled(false);
        this.widthField.addFocusListener(new WidthFocusListener(this));
        this.delayLabel.setText(Tile.resolve(""));
        this.delayLabel.setEnabled(false);
        this.resizeCheck.setText(Messages.get(StringResolver.resolve("")));
        this.resizeCheck.setEnabled(false);
        this.resizeCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        this.resizeCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        this.resizeCheck.addActionListener(new ResizeCheckListener(this));
        this.autoNameCheck.setText(Messages.get(Tile.resolve("")));
        this.autoNameCheck.setEnabled(false);
        this.autoNameCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        this.autoNameCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        this.mediaLabel.setFont(this.mediaLabel.getFont().deriveFont(this.mediaLabel.getFont().getStyle() | 0x2));
        this.mediaLabel.setText(Messages.get(StringResolver.resolve("")));
        this.filterCheck.setText(Messages.get(Tile.resolve("")));
        this.filterCheck.setRolloverIcon(UiDefaultsSetup.font16c);
        this.filterCheck.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        this.filterCheck.addItemListener(new FilterCheckListener(this));
        final GroupLayout sourcePanelLayout = new GroupLayout(this.sourcePanel);
        this.sourcePanel.setLayout(sourcePanelLayout);
        sourcePanelLayout.setHorizontalGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, sourcePanelLayout.createSequentialGroup().addContainerGap().addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.filterCheck).addComponent(this.convertCheck).addComponent(this.countLabel).addComponent(this.previewPanel, -2, -1, -2).addGroup(sourcePanelLayout.createSequentialGroup().addGap(21, 21, 21).addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.autoNameCheck).addComponent(this.resizeCheck))).addGroup(sourcePanelLayout.createSequentialGroup().addComponent(this.convertToDngCheck).addGap(18, 18, 18).addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(sourcePanelLayout.createSequentialGroup().addComponent(this.lockWidthCheck).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.widthField, -2, 64, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.delayLabel)).addComponent(this.mediaLabel))).addGroup(sourcePanelLayout.createSequentialGroup().addComponent(this.subfolderCheck).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.subfolderField))).addContainerGap()));
        sourcePanelLayout.setVerticalGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(sourcePanelLayout.createSequentialGroup().addComponent(this.previewPanel, -2, -1, -2).addGap(18, 18, 18).addComponent(this.countLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.subfolderCheck).addComponent(this.subfolderField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.autoNameCheck).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.filterCheck).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.convertCheck).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.convertToDngCheck).addComponent(this.mediaLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.resizeCheck).addComponent(this.lockWidthCheck).addComponent(this.widthField, -2, -1, -2).addComponent(this.delayLabel)).addGap(0, 0, 32767)));
        this.closeButton.setText(Messages.get(StringResolver.resolve("")));
        this.closeButton.addActionListener(new CloseButtonListener(this));
        this.startButton.setText(Messages.get(Tile.resolve("")));
        // Start stays disabled until a scan finds images or a video is chosen.
        this.startButton.setEnabled(false);
        this.startButton.addActionListener(new StartButtonListener(this));
        final GroupLayout buttonPanelLayout = new GroupLayout(this.buttonPanel);
        this.buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.startButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.closeButton).addContainerGap(-1, 32767)));
        // Axis 0 is SwingConstants.HORIZONTAL, so both buttons get the same width.
        buttonPanelLayout.linkSize(0, this.closeButton, this.startButton);
        buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(buttonPanelLayout.createSequentialGroup().addContainerGap().addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.startButton).addComponent(this.closeButton)).addContainerGap()));
        this.tabs.addChangeListener(new ImportTabListener(this));
        this.imageTabPanel.setRequestFocusEnabled(false);
        this.sourcePreviewHolder.setPreferredSize(new Dimension(400, 400));
        this.sourcePreviewHolder.setRequestFocusEnabled(false);
        final GroupLayout sourcePreviewHolderLayout = new GroupLayout(this.sourcePreviewHolder);
        this.sourcePreviewHolder.setLayout(sourcePreviewHolderLayout);
        sourcePreviewHolderLayout.setHorizontalGroup(sourcePreviewHolderLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767));
        sourcePreviewHolderLayout.setVerticalGroup(sourcePreviewHolderLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767));
        final GroupLayout imageTabPanelLayout = new GroupLayout(this.imageTabPanel);
        this.imageTabPanel.setLayout(imageTabPanelLayout);
        imageTabPanelLayout.setHorizontalGroup(imageTabPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(imageTabPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.sourcePreviewHolder, -1, 458, 32767).addContainerGap()));
        imageTabPanelLayout.setVerticalGroup(imageTabPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(imageTabPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.sourcePreviewHolder, -1, 453, 32767).addContainerGap()));
        // The image tab is added first, so it is index 0 and the video tab index 1; every
        // getSelectedIndex test in this class depends on that order.
        this.tabs.addTab(Messages.get(StringResolver.resolve("")), this.imageTabPanel);
        this.browseVideoButton.setText(Messages.get(Tile.resolve("")));
        this.browseVideoButton.addActionListener(new BrowseVideoListener(this));
        this.videoNameField.setToolTipText("");
        this.videoNameField.addKeyListener(new VideoPathKeyListener(this));
        this.hintLabel.setText(Messages.get(StringResolver.resolve("")));
        this.hintLabel.setToolTipText("");
        final GroupLayout videoTabPanelLayout = new GroupLayout(this.videoTabPanel);
        this.videoTabPanel.setLayout(videoTabPanelLayout);
        videoTabPanelLayout.setHorizontalGroup(videoTabPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(videoTabPanelLayout.createSequentialGroup().addContainerGap().addGroup(videoTabPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.videoNameField, -1, 458, 32767).addComponent(this.browseVideoButton).addComponent(this.hintLabel)).addContainerGap()));
        videoTabPanelLayout.setVerticalGroup(videoTabPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(videoTabPanelLayout.createSequentialGroup().addGap(40, 40, 40).addComponent(this.browseVideoButton).addGap(18, 18, 18).addComponent(this.hintLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.videoNameField, -2, -1, -2).addContainerGap(-1, 32767)));
        this.tabs.addTab(Messages.get(Tile.resolve("")), this.videoTabPanel);
        this.sourcePathField.setEditable(false);
        this.sourcePathField.setPreferredSize(new Dimension(350, 24));
        // Style bit 1 is Font.BOLD for the header labels.
        this.destHintLabel.setFont(this.destHintLabel.getFont().deriveFont(this.destHintLabel.getFont().getStyle() | 0x1));
        this.destHintLabel.setForeground(SolvaZoMain.headerColor);
        this.destHintLabel.setText(Messages.get(StringResolver.resolve("")));
        final GroupLayout titlePanelLayout = new GroupLayout(this.titlePanel);
        this.titlePanel.setLayout(titlePanelLayout);
        titlePanelLayout.setHorizontalGroup(titlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(titlePanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(this.destHintLabel, -1, -1, 32767).addContainerGap()));
        titlePanelLayout.setVerticalGroup(titlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(titlePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.destHintLabel).addContainerGap()));
        final GroupLayout leftPanelLayout = new GroupLayout(this.leftPanel);
        this.leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(leftPanelLayout.createSequentialGroup().addContainerGap().addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabs).addComponent(this.sourcePathField, -1, -1, 32767).addComponent(this.titlePanel, -1, -1, 32767)).addContainerGap()));
        leftPanelLayout.setVerticalGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, leftPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.titlePanel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.sourcePathField, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.tabs).addContainerGap()));
        this.destPanel.setPreferredSize(new Dimension(400, 400));
        final GroupLayout destPanelLayout = new GroupLayout(this.destPanel);
        this.destPanel.setLayout(destPanelLayout);
        destPanelLayout.setHorizontalGroup(destPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767));
        destPanelLayout.setVerticalGroup(destPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, 32767));
        this.destLabel.setFont(this.destLabel.getFont().deriveFont(this.destLabel.getFont().getStyle() | 0x1));
        this.destLabel.setForeground(SolvaZoMain.headerColor);
        this.destLabel.setText(Messages.get(Tile.resolve("")));
        final GroupLayout captionPanelLayout = new GroupLayout(this.captionPanel);
        this.captionPanel.setLayout(captionPanelLayout);
        captionPanelLayout.setHorizontalGroup(captionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(captionPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(this.destLabel, -1, 466, 32767).addContainerGap()));
        captionPanelLayout.setVerticalGroup(captionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(captionPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.destLabel).addContainerGap()));
        this.destPathField.setEditable(false);
        this.destPathField.setPreferredSize(new Dimension(350, 24));
        final GroupLayout rightPanelLayout = new GroupLayout(this.rightPanel);
        this.rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(rightPanelLayout.createSequentialGroup().addContainerGap().addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.destPanel, -1, 472, 32767).addComponent(this.captionPanel, -1, -1, 32767).addComponent(this.destPathField, -1, -1, 32767)).addContainerGap()));
        rightPanelLayout.setVerticalGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, rightPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.captionPanel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.destPathField, -2, -1, -2).addGap(9, 9, 9).addComponent(this.destPanel, -1, 505, 32767).addGap(0, 0, 0)));
        final GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(layout.createSequentialGroup().addComponent(this.leftPanel, -1, -1, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(this.bottomPanel, -2, 0, 32767).addComponent(this.sourcePanel, -1, -1, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.rightPanel, -1, -1, 32767)).addGroup(layout.createSequentialGroup().addContainerGap(-1, 32767).addComponent(this.buttonPanel, -2, -1, -2))).addContainerGap()));
        // The bottom panel with the progress bar gets the same width as the options panel above
        // it.
        layout.linkSize(0, this.bottomPanel, this.sourcePanel);
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(32, 32, 32).addComponent(this.sourcePanel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(this.bottomPanel, -2, 25, -2).addGap(8, 8, 8)).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.rightPanel, -1, -1, 32767).addComponent(this.leftPanel, -1, -1, 32767)).addGap(12, 12, 12))).addComponent(this.buttonPanel, -2, -1, -2).addContainerGap()));
        this.pack();
    }

    /**
     * On every typed key the field text becomes selectedFile. The source field, the saved video
     * folder and the subfolder name follow it, and Start is re-evaluated.
     */
    void onPathKeyTyped( final KeyEvent keyEvent ) {
        String path = this.videoNameField.getText();
        if ( !"".isEmpty() && path.startsWith( "" ) ) {
            path = path.substring( 1, path.length() );
            this.videoNameField.setText( path );
        }
        if ( !"".isEmpty() && path.endsWith( "" ) ) {
            path = path.substring( 0, path.length() - 1 );
            this.videoNameField.setText( path );
        }
        this.selectedFile = new File( path );
        this.sourcePathField.setText( this.selectedFile.getPath() );
        // Only a path with a parent saves a folder; "clip.mp4" alone has none, so the saved path
        // keeps its old value.
        if ( this.selectedFile.getParent() != null )
            LRTSettings.getInstance().importVideoLastPath = this.selectedFile.getParentFile().getPath();
        this.subfolderCheck.setSelected( true );

        subfolderField.setText(FileNameUtils.getBaseName( selectedFile ));

        this.updateStartButton();
    }

    /**
     * The field update is queued to the UI thread; the setting is saved and the folder is scanned
     * right away on the calling thread.
     */
    private void setSourcePath( final File sourceFolderPath ) {
        MainWindow.runInUiThread(() -> sourcePathField.setText(sourceFolderPath.getPath()));
        LRTSettings.getInstance().importerSourcePath = sourceFolderPath.getPath();
        this.scanFolder(sourceFolderPath);
    }

    /**
     * Counts images below the folder and publishes the result. Start is disabled during the count,
     * the found-files list is renewed and the large-count question re-armed. A cancelled count
     * (-1) keeps the previous imageCount; for example, after 120 images a cancel leaves the label
     * at 120.
     */
    public void scanFolder(final File path) {
        MainWindow.runInUiThread(() -> startButton.setEnabled(false));
        this.foundFiles = new Vector();
        this.askOnLargeCount = true;
        final int countImages = this.countImages(path, 0);
        if (countImages > -1) {
            this.imageCount = countImages;
        }
        MainWindow.runInUiThread(() -> {
            this.countLabel.setText(Messages.get(Tile.resolve("")) + "" + this.imageCount);
            this.getProgressBar().setString("");
            // The progress maximum equals the image count, so progress can be reported per image.
            this.getProgressBar().setMaximum(this.imageCount);
            this.startButton.setEnabled(this.imageCount > 0);
        });
        this.app.setStatus(StringResolver.resolve(""), "", 0, 0);
    }

    public JProgressBar getProgressBar() {
        return this.progressBar;
    }

    private JLabel delayLabel;

    private JCheckBox lockWidthCheck;
    private JPanel bottomPanel;
    private JPanel sourcePanel;
    private JTabbedPane tabs;
    private JPanel imageTabPanel;
    /**
     * Package visible; updateStartButton and scanFolder switch it on and off.
     */
    JButton startButton;
    private JPanel videoTabPanel;
    /**
     * Read-only display of the current source; startConversion scans the folder named in it.
     */
    JTextField sourcePathField;
    private JPanel previewPanel;
    private JCheckBox convertCheck;
    private JCheckBox filterCheck;
    private JCheckBox convertToDngCheck;
    private JCheckBox subfolderCheck;
    private JTextField subfolderField;
    private JCheckBox resizeCheck;
    private JTextField widthField;
    private JCheckBox autoNameCheck;
    private JLabel mediaLabel;
    private JPanel buttonPanel;
    private JButton closeButton;
    private JPanel leftPanel;
    private JPanel titlePanel;
    private JLabel destHintLabel;
    private JPanel rightPanel;
    private JPanel destPanel;
    private JTextField destPathField;
    private JPanel captionPanel;
    private JLabel destLabel;
    private JButton browseVideoButton;
    private JTextField videoNameField;
    private JLabel hintLabel;
    /**
     * The video for tab 1; null means none chosen and keeps Start disabled on that tab.
     */
    public File selectedFile;
    public ExtendedFileChooser sourceChooser;
    public ExtendedFileChooser destChooser;
    private JLabel countLabel;
    public MainWindow app;
    private JPanel progressPanel;
    /**
     * When null, paintPreview draws the cached placeholder instead.
     */
    public BufferedImage previewImage;
    public BufferedImage placeholderImage = null;
	private JPanel sourcePreviewHolder;
	private JButton folderButton;
	private JProgressBar progressBar;

    /**
     * Result of the last completed count; cancelled scans leave it unchanged, and zero disables
     * Start on tab 0.
     */
    public int imageCount;
    public Vector foundFiles;
    /**
     * The latest task this dialog submitted or received; each new start or scan replaces it.
     */
    public BackgroundTask task;
    /**
     * Set through setBusy; while true updateStartButton keeps Start disabled.
     */
    public boolean busy;
    public boolean askOnLargeCount;

}
