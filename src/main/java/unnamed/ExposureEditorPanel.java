/*
 * Edits the white-balance, tone, presence, sharpening and noise-reduction settings of one photo
 * from the main window's table. The panel holds a preview, a bar of keyframe navigation and copy
 * buttons, a radio group for white-balance mode, and a scrolling stack of value controls.
 * Selection changes come in through update and selectPhoto, which set currentPhoto, load every
 * registered control from it, and refresh the preview and buttons. Edits come back through
 * applyValue, which writes into currentPhoto, marks it with flag 4, disables the panel and queues
 * preview work. The copy actions move the table selection first, then copy settings from the photo
 * that was shown before the move.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.UiDefaultsSetup;
import solvazo.UiScale;
import solvazo.photo.Photo;
import solvazo.photo.PhotoList;
import solvazo.settings.LRTSettings;

public class ExposureEditorPanel extends JPanel {
    private ToggleButton nextButton;
    private JRadioButton manualButton;
    private JPanel sharpeningSection;
    private NumericField dehazeSlider;
    private NumericField saturationSlider;
    private ToggleButton copyNextButton;
    /**
     * Every ValueControl registered through addControl, in registration order; setEnabled,
     * selectPhoto and clearEdits walk this list.
     */
    private final ArrayList<ValueControl> controls;
    private JRadioButton autoButton;
    private JPanel noiseReductionSection;
    private NumericField sharpenRadiusSlider;
    private NumericField highlightsSlider;
    private NumericField tintSlider;
    private JPanel buttonBar;
    /**
     * The absolute temperature control is a DelaySlider, unlike the other fields, so its value is
     * read through getValueSlider() rather than getSlider().
     */
    private DelaySlider temperatureSlider;
    /**
     * Photo that the panel shows and edits. It stays null until selectPhoto gets a row inside the
     * photo list. applyValue and updateFieldVisibility return early on null; pushFieldsToPhoto and
     * selectCurrentPhoto assume it is set.
     */
    Photo currentPhoto = null;
    private ButtonGroup modeGroup;
    private final PreviewPanel previewPanel;
    private NumericField textureSlider;
    private ToggleButton copyPreviousButton;
    private NumericField exposureSlider;
    private NumericField colorNoiseSlider;
    private NumericField sharpenDetailSlider;
    private JPanel presenceSection;
    private NumericField whitesSlider;
    private JPanel toneSection;
    private NumericField shadowsSlider;
    private NumericField contrastSlider;
    private NumericField claritySlider;
    private ToggleButton keyframeButton;
    private JPanel previewContainer;
    private JRadioButton lockButton;
    private NumericField sharpenAmountSlider;
    private NumericField temperatureOffsetSlider;
    private JPanel whiteBalanceSection;
    private JPanel modePanel;
    private NumericField vibranceSlider;
    /**
     * Set once in the constructor, before initComponents, because initButtons reads its icons; it
     * also supplies the table, the photo list and the copy and refresh calls.
     */
    public MainWindow mainWindow;
    private NumericField tintOffsetSlider;
    private NumericField blacksSlider;
    private NumericField luminanceNoiseSlider;
    private ToggleButton previousButton;
    private NumericField sharpenMaskingSlider;

    // Copies the current settings to every photo of the segment after the selected row.
    private void applyToSegment(ActionEvent event) {
        int selectedRow = mainWindow.getTable().getSelectedRow();
        // There is no row after the last one, so nothing is copied. Example: with 10 rows and row
        // 9 selected, 9 >= 9 returns at once.
        if (selectedRow >= this.mainWindow.getTable().getRowCount() - 1) {
            return;
        }
        int nextRow = selectedRow + 1;
        // The list returned for the row after the selection both receives the copies and is the
        // set whose previews are rebuilt after the loop.
        PhotoList segment = mainWindow.getPhotos().getSegment(nextRow);
        Iterator it = segment.iterator();
        while (it.hasNext()) {
            Photo photo = (Photo) it.next();
            try {
                // Each segment photo is passed first and the shown photo second, the same order
                // the step methods use with the newly selected photo and the one shown before the
                // move.
                mainWindow.copySettings(photo, this.currentPhoto, false);
            } catch (Exception e) {
                // A failure on one photo is reported and logged, and the loop then continues with
                // the remaining photos, so one bad copy does not stop the rest.
                mainWindow.showError(Messages.get(TextDecoder.decode("")), Messages.get(KeyDecoder.decode("")) + "" + Messages.get(TextDecoder.decode("")));
                AppLogger.logError(KeyDecoder.decode(""), e);
            }
        }
        // Previews are requested once for the whole segment, after all copies, rather than once
        // per photo.
        SolvaZoMain.getPreviewManager().updatePreviews(segment);
        mainWindow.selectNext(false);
        // selectNext only moves the table selection; selectPhoto then reloads the editor and
        // controls from the row that is now selected.
        selectPhoto(mainWindow.getTable().getSelectedRow());
        mainWindow.refreshSelection();
        mainWindow.refreshDisplay();
        updateButtonStates();
    }

    /**
     * Sets the tooltip, normal and disabled icon and action listener of the five buttons, then
     * lays them out in a row. BoxLayout axis 0 is X_AXIS. The two glue struts push the keyframe
     * button to the middle, with previous and copy-previous at the left end and copy-next and next
     * at the right end.
     */
    private void initButtons() {
        this.copyPreviousButton.setToolTipText(Messages.get(KeyDecoder.decode("")));
        this.copyPreviousButton.setIcon(this.mainWindow.icons.copyPreviousIcon);
        this.copyPreviousButton.setDisabledIcon(this.mainWindow.icons.copyPreviousDisabledIcon);
        this.copyPreviousButton.addActionListener(new CopyPreviousAction(this));
        this.copyNextButton.setToolTipText(Messages.get(TextDecoder.decode("")));
        this.copyNextButton.setIcon(this.mainWindow.icons.copyNextIcon);
        this.copyNextButton.setDisabledIcon(this.mainWindow.icons.copyNextDisabledIcon);
        this.copyNextButton.addActionListener(new CopyNextAction(this));
        this.previousButton.setToolTipText(Messages.get(KeyDecoder.decode("")));
        this.previousButton.setIcon(this.mainWindow.icons.previousIcon);
        this.previousButton.setDisabledIcon(this.mainWindow.icons.previousDisabledIcon);
        this.previousButton.addActionListener(new PreviousKeyframeAction(this));
        this.keyframeButton.setToolTipText(Messages.get(TextDecoder.decode("")));
        this.keyframeButton.setIcon(this.mainWindow.icons.keyframeIcon);
        this.keyframeButton.setDisabledIcon(this.mainWindow.icons.keyframeDisabledIcon);
        this.keyframeButton.addActionListener(new KeyframeToggleAction(this));
        this.nextButton.setToolTipText(Messages.get(KeyDecoder.decode("")));
        this.nextButton.setIcon(this.mainWindow.icons.nextIcon);
        this.nextButton.setDisabledIcon(this.mainWindow.icons.nextDisabledIcon);
        this.nextButton.addActionListener(new NextKeyframeAction(this));
        // Needs mainWindow to be assigned, since the icons above come from mainWindow.icons; the
        // constructor sets it before calling initComponents.
        this.buttonBar.setLayout(new BoxLayout(this.buttonBar, 0));
        this.buttonBar.setBorder(UiScale.getInstance().createBorder(3));
        this.buttonBar.add(this.previousButton);
        this.buttonBar.add(this.copyPreviousButton);
        this.buttonBar.add(Box.createHorizontalGlue());
        this.buttonBar.add(this.keyframeButton);
        this.buttonBar.add(Box.createHorizontalGlue());
        this.buttonBar.add(this.copyNextButton);
        this.buttonBar.add(this.nextButton);
    }

    final void stepForwardAndCopy(ActionEvent e) {
        // Shift held: apply to the whole following segment instead
        if ((e.getModifiers() & 1) != 0) {
            applyToSegment(e);
            return;
        }
        // The shown photo is captured before the selection moves, so it stays the copy source
        // whatever the move does to currentPhoto.
        Photo previousPhoto = this.currentPhoto;
        this.mainWindow.selectNext(false);
        try {
            // Copies into currentPhoto as it stands after selectNext; on failure, the error dialog
            // and log entry replace the copy, and the panel still moves on.
            this.mainWindow.copySettings(this.currentPhoto, previousPhoto, false);
        } catch (Exception ex) {
            this.mainWindow.showError(Messages.get(TextDecoder.decode("")), Messages.get(KeyDecoder.decode("")) + "" + Messages.get(TextDecoder.decode("")));
            AppLogger.logError(KeyDecoder.decode(""), ex);
        }
        // Only after the copy does selectPhoto reload the editor from the new row.
        // selectCurrentPhoto then queues its preview, and the main window and buttons are
        // refreshed last.
        selectPhoto(this.mainWindow.getTable().getSelectedRow());
        selectCurrentPhoto();
        this.mainWindow.refreshSelection();
        this.mainWindow.refreshDisplay();
        updateButtonStates();
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        Iterator<ValueControl> it = this.controls.iterator();
        while (it.hasNext()) {
            ValueControl next = it.next();
            if (next.isEnabled() != z) {
                next.setEnabled(z);
            }
        }
        this.autoButton.setEnabled(z);
        this.lockButton.setEnabled(z);
        this.manualButton.setEnabled(isManualSelected());
        updateButtonStates();
    }

    /**
     * Mirror of stepForwardAndCopy for the previous row. It has no Shift branch, so it always
     * copies to the single neighbouring photo.
     */
    final void stepBackAndCopy(ActionEvent event) {
        Photo previousPhoto = this.currentPhoto;
        this.mainWindow.selectPrevious(false);
        try {
            this.mainWindow.copySettings(this.currentPhoto, previousPhoto, false);
        } catch (Exception ex) {
            this.mainWindow.showError(Messages.get(TextDecoder.decode("")), Messages.get(KeyDecoder.decode("")) + "" + Messages.get(TextDecoder.decode("")));
            AppLogger.logError(KeyDecoder.decode(""), ex);
        }
        selectPhoto(this.mainWindow.getTable().getSelectedRow());
        selectCurrentPhoto();
        this.mainWindow.refreshSelection();
        this.mainWindow.refreshDisplay();
        updateButtonStates();
    }

    /**
     * Recomputes the five bar buttons. All five are turned off when there is no photo list, the
     * list is empty, no row is selected, editing is disabled or this panel is disabled.
     */
    public void updateButtonStates() {
        if (this.mainWindow.getPhotos() == null || this.mainWindow.getPhotos().size() == 0 || this.mainWindow.getTable().getSelectedRow() < 0 || !this.mainWindow.isEditingEnabled() || !isEnabled()) {
            this.copyNextButton.setEnabled(false);
            this.copyPreviousButton.setEnabled(false);
            this.nextButton.setEnabled(false);
            this.previousButton.setEnabled(false);
            this.keyframeButton.setEnabled(false);
            return;
        }
        int selectedRow = this.mainWindow.getTable().getSelectedRow();
        Photo photo = null;
        // Guards against a selected row past the end of the photo list; photo then stays null and
        // the else branch below turns the four navigation and copy buttons off.
        if (selectedRow >= 0 && selectedRow < this.mainWindow.getPhotos().size()) {
            photo = this.mainWindow.getPhotos().get(selectedRow);
        }
        if (photo != null) {
            // Previous and next are on when a keyframe exists before or after the selected row.
            // The copy buttons additionally need the selected photo to carry flag 4. Example: row
            // 3 flagged, a keyframe at row 7, none before row 3 gives next and copy-next on,
            // previous and copy-previous off.
            boolean hasNext = this.mainWindow.getPhotos().findNextKeyframe(selectedRow) != null;
            boolean hasPrevious = this.mainWindow.getPhotos().findPreviousKeyframe(selectedRow) != null;
            this.previousButton.setEnabled(hasPrevious);
            this.nextButton.setEnabled(hasNext);
            if (photo.hasFlag(4)) {
                this.copyPreviousButton.setEnabled(hasPrevious);
                this.copyNextButton.setEnabled(hasNext);
            } else {
                this.copyPreviousButton.setEnabled(false);
                this.copyNextButton.setEnabled(false);
            }
            // The keyframe button's icon pair shows whether the selected photo carries flag 4, the
            // same flag toggleKeyframe sets.
            if (photo.hasFlag(4)) {
                this.keyframeButton.setIcon(this.mainWindow.icons.keyframeIcon);
                this.keyframeButton.setDisabledIcon(this.mainWindow.icons.keyframeDisabledIcon);
            } else {
                this.keyframeButton.setIcon(this.mainWindow.icons.noKeyframeIcon);
                this.keyframeButton.setDisabledIcon(this.mainWindow.icons.noKeyframeDisabledIcon);
            }
        } else {
            this.copyPreviousButton.setEnabled(false);
            this.copyNextButton.setEnabled(false);
            this.previousButton.setEnabled(false);
            this.nextButton.setEnabled(false);
        }
        // Reached whenever the early guard passes, so the keyframe button is enabled even when the
        // row lies outside the photo list.
        this.keyframeButton.setEnabled(true);
    }

    public void reloadPhotos(RefreshCallback callback, boolean force) {
        // The preview refresh is skipped while the main window is busy or playing, unless force is
        // set. When it runs, it is deferred through MainWindow.runLater.
        if (force || (!SolvaZoMain.mainWindow.isBusy() && !SolvaZoMain.mainWindow.isPlaying())) {
            MainWindow.runLater(() -> {
                previewPanel.refresh(mainWindow.getPhotos(), callback, force);
            });
        }
        // The panel should be editable only with a loaded current photo, editing enabled and
        // exactly one table row selected. The value is computed now, but setEnabled is deferred
        // and queued only when the state would change.
        boolean shouldBeEnabled = currentPhoto != null && mainWindow.isEditingEnabled() && currentPhoto.isLoaded() && SolvaZoMain.mainWindow.getTable().getSelectedRowCount() == 1;
        if (isEnabled() != shouldBeEnabled) {
            MainWindow.runLater(() -> {
                setEnabled(shouldBeEnabled);
            });
        }
    }
    public void reloadPreview(boolean force) {
        reloadPhotos(null, force);
    }

    // The table's selection changed: the editor shows the selected frame, or refreshes the one it shows
    public void update(MainWindow.RowSelection selection) {
        int row = mainWindow.getTable().getSelectedRow();
        // An identity comparison: if the selected row still holds the shown photo, only the
        // preview is reloaded, without force. A row of -1 goes to selectPhoto, which returns at
        // once.
        if (row >= 0 && mainWindow.getPhotos().get(row) == currentPhoto) {
            reloadPreview(false);
        } else {
            selectPhoto(row);
        }
    }

    public void selectPhoto(final int row) {
        // With no selection, the controls, enabled state and buttons are left as they are.
        if (row == -1) {
            return;
        }
        // A row past the end of the list skips loading but still falls through to the enabled,
        // visibility, preview and button updates below.
        if (mainWindow.getPhotos() != null && mainWindow.getPhotos().size() > 0 && row < mainWindow.getPhotos().size()) {
            currentPhotoIndex = row;
            currentPhoto = mainWindow.getPhotos().get(row);
            // Clears the four saved white-balance values, so the lock-mode branch of
            // updateFieldVisibility does not restore values saved during an earlier visit to this
            // or another photo.
            currentPhoto.setSavedTemperature((Integer)null);
            currentPhoto.setSavedTint((Integer)null);
            currentPhoto.setSavedTemperatureOffset((Integer)null);
            currentPhoto.setSavedTintOffset((Integer)null);
            previewPanel.showPhoto(mainWindow.getPhotos(), currentPhoto);
            // Picks the mode radio from the photo's WB_MODE. One value selects lock, a second
            // selects auto, and any other non-null value selects manual. A missing WB_MODE falls
            // back to auto.
            if (currentPhoto.getValue(Photo.WB_MODE) != null) {
                if (((String)currentPhoto.getValue(Photo.WB_MODE)).equalsIgnoreCase(KeyDecoder.decode(""))) {
                    if (!this.lockButton.isSelected()) {
                        this.lockButton.setSelected(true);
                    }
                } else if (((String)currentPhoto.getValue(Photo.WB_MODE)).equalsIgnoreCase(TextDecoder.decode(""))) {
                    if (!this.autoButton.isSelected()) {
                        this.autoButton.setSelected(true);
                    }
                } else if (!this.manualButton.isSelected()) {
                    this.manualButton.setSelected(true);
                }
            } else if (!this.autoButton.isSelected()) {
                this.autoButton.setSelected(true);
            }
            // Each registered control reads its own value from the newly current photo.
            for (ValueControl control : controls) {
                control.loadFrom(currentPhoto);
            }
        }
        // Editing needs editing enabled in the main window and exactly one selected row.
        // updateFieldVisibility then writes the mode's white-balance values into the photo before
        // the preview refresh.
        setEnabled(mainWindow.isEditingEnabled() && SolvaZoMain.mainWindow.getTable().getSelectedRowCount() == 1);
        updateFieldVisibility();
        refreshPreview();
        updateButtonStates();
    }

    /**
     * Builds the vertical layout; BoxLayout axis 1 is Y_AXIS. The preview sits on top with the
     * button bar under it, then an 8-pixel strut, then the scrolling stack of sections. The mode
     * radios end up above the white-balance sliders because the constructor adds modePanel to that
     * section before this method runs.
     */
    private void initComponents() {
        setLayout(new BoxLayout(this, 1));
        this.previewContainer.setBackground(new Color(55, 55, 55));
        this.previewContainer.setBorder(BorderFactory.createMatteBorder(8, 8, 3, 8, new Color(70, 70, 70)));
        this.previewContainer.setMinimumSize(new Dimension(100, 100));
        // Minimum, preferred and maximum height are all 100, so the preview keeps a fixed height
        // while its width can grow up to 1000.
        this.previewContainer.setMaximumSize(new Dimension(1000, 100));
        this.previewContainer.setPreferredSize(new Dimension(100, 100));
        this.previewContainer.setLayout(new BorderLayout());
        this.previewContainer.add(this.previewPanel, BorderLayout.CENTER);
        this.whiteBalanceSection.add(this.temperatureSlider);
        this.whiteBalanceSection.add(this.tintSlider);
        this.whiteBalanceSection.add(this.temperatureOffsetSlider);
        this.whiteBalanceSection.add(this.tintOffsetSlider);
        this.toneSection.add(this.exposureSlider);
        this.toneSection.add(this.contrastSlider);
        this.toneSection.add(this.highlightsSlider);
        this.toneSection.add(this.shadowsSlider);
        this.toneSection.add(this.whitesSlider);
        this.toneSection.add(this.blacksSlider);
        this.presenceSection.add(this.textureSlider);
        this.presenceSection.add(this.claritySlider);
        this.presenceSection.add(this.dehazeSlider);
        this.presenceSection.add(this.vibranceSlider);
        this.presenceSection.add(this.saturationSlider);
        this.sharpeningSection.add(this.sharpenAmountSlider);
        this.sharpeningSection.add(this.sharpenRadiusSlider);
        this.sharpeningSection.add(this.sharpenDetailSlider);
        this.sharpeningSection.add(this.sharpenMaskingSlider);
        this.noiseReductionSection.add(this.luminanceNoiseSlider);
        this.noiseReductionSection.add(this.colorNoiseSlider);
        initButtons();
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, 1));
        mainPanel.add(this.previewContainer);
        mainPanel.add(this.buttonBar);
        JPanel controlsPanel = new JPanel();
        controlsPanel.setLayout(new BoxLayout(controlsPanel, 1));
        controlsPanel.add(this.whiteBalanceSection);
        controlsPanel.add(this.toneSection);
        controlsPanel.add(this.presenceSection);
        controlsPanel.add(this.sharpeningSection);
        controlsPanel.add(this.noiseReductionSection);
        controlsPanel.add(Box.createVerticalGlue());
        // The horizontal scrollbar is never shown, so the section panels are laid out to the
        // viewport width and only scroll vertically.
        JScrollPane scrollPane = new JScrollPane(controlsPanel, 
                                                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
                                                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.getVerticalScrollBar().setUnitIncrement(LRTSettings.getInstance().scrollbarUnitIncrement);
        scrollPane.setBorder(null);
        
        add(mainPanel);
        add(Box.createVerticalStrut(8));
        add(scrollPane);
        add(Box.createVerticalGlue());
    }
    public boolean isAutoSelected() {
        return this.autoButton.isSelected();
    }
    public void selectCurrentPhoto() {
        // Builds a PhotoList from the main window's sequence and adds the current photo only when
        // it needs a preview, then hands the list to the preview manager. currentPhoto must not be
        // null here.
        PhotoList photos = new PhotoList(mainWindow.getPhotos().getSequence());
        if (currentPhoto.needsPreview()) {
            photos.add(currentPhoto);
        }
        SolvaZoMain.getPreviewManager().updatePreviews(photos);
    }
    /**
     * Writes a value for metric into currentPhoto. A null metric skips the write but still runs
     * the flagging and refresh steps after the metric block.
     */
    public void applyValue(final Metric metric, double value) {
        if (currentPhoto == null) {
            return;
        }
        if (metric != null) {
            String name = metric.getName();
            String type = metric.getType();
            // For a non-incremental photo, two particular setting names switch the photo into
            // absolute white balance. WB_MODE is set, temperature and tint are taken from their
            // fields, offsets are cleared, and pushFieldsToPhoto snapshots the result.
            if (!currentPhoto.isIncremental() && (name.equals(KeyDecoder.decode("")) || name.equals(TextDecoder.decode("")))) {
                currentPhoto.setValue(Photo.WB_MODE, KeyDecoder.decode(""));
                currentPhoto.setValue(Photo.TEMPERATURE, Integer.valueOf(temperatureSlider.getValueSlider().getValue()));
                currentPhoto.setValue(Photo.TINT, Integer.valueOf(tintSlider.getSlider().getValue()));
                currentPhoto.setValue(Photo.TEMPERATURE_OFFSET, null);
                currentPhoto.setValue(Photo.TINT_OFFSET, null);
                pushFieldsToPhoto();
            }
            // The value is stored by its type unless the photo is incremental and the name is one
            // of those two. The int branch truncates, so 2.7 becomes 2; the other type check
            // stores the double unchanged.
            if (!currentPhoto.isIncremental() || (!name.equals(TextDecoder.decode("")) && !name.equals(KeyDecoder.decode(""))))  {
                if (type.equalsIgnoreCase(KeyDecoder.decode(""))) {
                    currentPhoto.setIntSetting(name, (int)value);
                }
                if (type.equalsIgnoreCase("")) {
                    currentPhoto.setDoubleSetting(name, value);
                }
            } else {
                // For an incremental photo, those two names store offsets from the offset fields
                // instead, clear the absolute pair and snapshot the four values.
                currentPhoto.setValue(Photo.WB_MODE, TextDecoder.decode(""));
                currentPhoto.setValue(Photo.TEMPERATURE_OFFSET, Integer.valueOf(temperatureOffsetSlider.getSlider().getValue()));
                currentPhoto.setValue(Photo.TINT_OFFSET, Integer.valueOf(tintOffsetSlider.getSlider().getValue()));
                currentPhoto.setValue(Photo.TEMPERATURE, null);
                currentPhoto.setValue(Photo.TINT, null);
                pushFieldsToPhoto();
            }
            // With the debug setting on, previews are also refreshed for the single setting index
            // that changed.
            if (LRTSettings.getInstance()._debug) {
                SolvaZoMain.getPreviewManager().refreshPreviews(mainWindow.getPhotos(), Photo.indexOfSetting(name), false);
            }
        }
        // Any edit marks the photo with flag 4, the flag the keyframe button toggles.
        if (!currentPhoto.hasFlag(4)) {
            currentPhoto.setFlag(4);
        }
        // The panel is disabled after each edit; reloadPhotos or selectPhoto can turn it back on
        // once their conditions hold.
        setEnabled(false);
        selectCurrentPhoto();
        // Repaints the table row recorded by selectPhoto in currentPhotoIndex.
        SolvaZoMain.mainWindow.getTableModel().fireTableRowsUpdated(currentPhotoIndex, currentPhotoIndex);
        SolvaZoMain.mainWindow.refreshDisplay();
        // If the table has lost its selection, the row at the frame slider's position is selected
        // again.
        if (mainWindow.getTable().getSelectedRow() < 0) {
            mainWindow.getTable().getSelectionModel().setSelectionInterval(mainWindow.getFrameSlider().getValue(), mainWindow.getFrameSlider().getValue());
        }
    }
    void toggleKeyframe(ActionEvent event) {
        // Needs a selected row, since get(-1) is never guarded here; updateButtonStates keeps the
        // button disabled when no row is selected. A flagged photo gets setFlag(0). An unflagged
        // photo gets flag 4 only when it is not locked, so a locked photo can lose the mark but
        // not gain it.
        int selectedRow = mainWindow.getTable().getSelectedRow();
        Photo photo = mainWindow.getPhotos().get(selectedRow);
        if (photo.hasFlag(4)) {
            photo.setFlag(0);
        } else if (!photo.isLocked()) {
            photo.setFlag(4);
        }
        // Table columns 0 and 1 are repainted so the change shows in the row.
        mainWindow.getTableModel().fireTableCellUpdated(selectedRow, 0);
        mainWindow.getTableModel().fireTableCellUpdated(selectedRow, 1);
        updateButtonStates();
    }
    // Moves to the next keyframe of the sequence
    final void onNextAction(ActionEvent event) {
        Integer row = mainWindow.getPhotos().findNextKeyframe(mainWindow.getTable().getSelectedRow());
        // A null or negative result means no keyframe in that direction, and nothing changes.
        // Otherwise the table selection is set to that single row before the editor loads it.
        if (row != null && row >= 0) {
            mainWindow.getTable().getSelectionModel().setSelectionInterval(row, row);
            selectPhoto(row);
        }
    }

    // Moves to the previous keyframe of the sequence
    final void onPreviousAction(ActionEvent event) {
        Integer row = mainWindow.getPhotos().findPreviousKeyframe(mainWindow.getTable().getSelectedRow());
        if (row != null && row >= 0) {
            mainWindow.getTable().getSelectionModel().setSelectionInterval(row, row);
            selectPhoto(row);
        }
    }

    public boolean isManualSelected() {
        return this.manualButton.isSelected();
    }
    public boolean isLockMode() {
        return this.lockButton.isSelected();
    }
    /**
     * Applies the selected white-balance mode to currentPhoto, then shows only the fields that
     * mode uses.
     */
    public void updateFieldVisibility() {
        if (currentPhoto == null) {
            return;
        }
        // Lock mode fills in the value pair that matches the photo's kind. Each value is chosen in
        // this order: the saved value if present, then the field's current value if the photo
        // already has one, then a default. The defaults are 0 for offsets and 5850 and 8 for
        // temperature and tint, the same defaults the constructor registers.
        if (isLockMode()) {
            this.manualButton.setEnabled(false);
            currentPhoto.setValue(Photo.WB_MODE, TextDecoder.decode(""));
            if (currentPhoto.isIncremental()) {
                currentPhoto.setValue(Photo.TEMPERATURE_OFFSET, Integer.valueOf(currentPhoto.getSavedTemperatureOffset() != null ? currentPhoto.getSavedTemperatureOffset().intValue() : currentPhoto.getValue(Photo.TEMPERATURE_OFFSET) != null ? temperatureOffsetSlider.getSlider().getValue() : 0));
                currentPhoto.setValue(Photo.TINT_OFFSET, Integer.valueOf(currentPhoto.getSavedTintOffset() != null ? currentPhoto.getSavedTintOffset().intValue() : currentPhoto.getValue(Photo.TINT_OFFSET) != null ? tintOffsetSlider.getSlider().getValue() : 0));
            } else {
                currentPhoto.setValue(Photo.TEMPERATURE, Integer.valueOf(currentPhoto.getSavedTemperature() != null ? currentPhoto.getSavedTemperature().intValue() : currentPhoto.getValue(Photo.TEMPERATURE) != null ? temperatureSlider.getValueSlider().getValue() : 5850));
                currentPhoto.setValue(Photo.TINT, Integer.valueOf(currentPhoto.getSavedTint() != null ? currentPhoto.getSavedTint().intValue() : currentPhoto.getValue(Photo.TINT) != null ? tintSlider.getSlider().getValue() : 8));
            }
        } else if (isAutoSelected()) {
            this.manualButton.setEnabled(false);
            pushFieldsToPhoto();
            if (this.currentPhoto.getMetadata() == null) {
                AppLogger.logWarning(KeyDecoder.decode(""));
                SolvaZoMain.getPreviewManager().loadPreview(this.mainWindow.getPhotos(), this.currentPhoto.getIndex(), this.currentPhoto);
            }
            currentPhoto.setValue(Photo.WB_MODE, TextDecoder.decode(""));
            if (currentPhoto.isIncremental()) {
                currentPhoto.setValue(Photo.TEMPERATURE_OFFSET, null);
                currentPhoto.setValue(Photo.TINT_OFFSET, null);
                if (currentPhoto.getMetadata() != null) {
                    currentPhoto.getMetadata().removeEntry(MetadataScope.SETTINGS, KeyDecoder.decode(""));
                    currentPhoto.getMetadata().removeEntry(MetadataScope.SETTINGS, TextDecoder.decode(""));
                }
            } else {
                currentPhoto.setValue(Photo.TEMPERATURE, null);
                currentPhoto.setValue(Photo.TINT, null);
                if (currentPhoto.getMetadata() != null) {
                    currentPhoto.getMetadata().removeEntry(MetadataScope.SETTINGS, KeyDecoder.decode(""));
                    currentPhoto.getMetadata().removeEntry(MetadataScope.SETTINGS, TextDecoder.decode(""));
                }
            }
        } else {
            this.manualButton.setEnabled(true);
        }
        // Absolute temperature and tint are visible only in lock mode for non-incremental photos;
        // the offset pair is visible only in lock mode for incremental photos.
        tintSlider.setVisible(isLockMode() && (currentPhoto == null || !this.currentPhoto.isIncremental()));
        temperatureSlider.setVisible(isLockMode() && (currentPhoto == null || !this.currentPhoto.isIncremental()));
        temperatureOffsetSlider.setVisible(isLockMode() && currentPhoto != null && this.currentPhoto.isIncremental());
        tintOffsetSlider.setVisible(isLockMode() && currentPhoto != null && this.currentPhoto.isIncremental());
    }

    /**
     * Copies the four white-balance values into the photo's saved slots, nulls included. The
     * values must be Integer or null for the casts to succeed. The lock branch of
     * updateFieldVisibility prefers these slots, and selectPhoto clears them.
     */
    public void pushFieldsToPhoto() {
        currentPhoto.setSavedTemperature((Integer)currentPhoto.getValue(Photo.TEMPERATURE));
        currentPhoto.setSavedTint((Integer)currentPhoto.getValue(Photo.TINT));
        currentPhoto.setSavedTemperatureOffset((Integer)currentPhoto.getValue(Photo.TEMPERATURE_OFFSET));
        currentPhoto.setSavedTintOffset((Integer)currentPhoto.getValue(Photo.TINT_OFFSET));
    }

    /**
     * Sets every registered control to 0.0, including those registered with 5850 and 8, then
     * disables the panel.
     */
    public void clearEdits() {
        Iterator<ValueControl> it = this.controls.iterator();
        while (it.hasNext()) {
            it.next().setValue(Double.valueOf(0.0d));
        }
        setEnabled(false);
    }

    public void refreshPreview() {
        reloadPhotos(null, false);
    }

    public final void addControl(ValueControl valueControl, String label, String key, int defaultValue) {
        // The control is set up with this panel as its owner; list order follows call order, which
        // is the constructor's order, not the layout's.
        valueControl.setup(label, key, this, defaultValue);
        this.controls.add(valueControl);
    }

    /**
     * Table row of currentPhoto, set by selectPhoto and used by applyValue to repaint that row; it
     * starts at 0.
     */
    private int currentPhotoIndex = 0;

    /**
     * Creates every component before initComponents lays them out. mainWindow is assigned first
     * because initButtons needs its icons, and modePanel is added so the radios sit at the top of
     * the white-balance section.
     */
    public ExposureEditorPanel(MainWindow parentFrame) {
        this.controls = new ArrayList<>();
        this.previewPanel = new PreviewPanel();
        this.copyPreviousButton = new ToggleButton();
        this.copyNextButton = new ToggleButton();
        this.previousButton = new ToggleButton();
        this.nextButton = new ToggleButton();
        this.keyframeButton = new ToggleButton();
        this.buttonBar = new JPanel();
        this.previewContainer = new JPanel();
        this.whiteBalanceSection = new LabelPanel(Messages.get(TextDecoder.decode("")));
        this.presenceSection = new LabelPanel(Messages.get(KeyDecoder.decode("")));
        this.toneSection = new LabelPanel(Messages.get(TextDecoder.decode("")));
        this.sharpeningSection = new LabelPanel(Messages.get(KeyDecoder.decode("")));
        this.noiseReductionSection = new LabelPanel(Messages.get(TextDecoder.decode("")));
        this.temperatureSlider = new DelaySlider();
        this.tintSlider = new NumericField();
        this.temperatureOffsetSlider = new NumericField();
        this.tintOffsetSlider = new NumericField();
        this.blacksSlider = new NumericField();
        this.contrastSlider = new NumericField();
        this.exposureSlider = new NumericField();
        this.highlightsSlider = new NumericField();
        this.saturationSlider = new NumericField();
        this.shadowsSlider = new NumericField();
        this.vibranceSlider = new NumericField();
        this.whitesSlider = new NumericField();
        this.claritySlider = new NumericField();
        this.textureSlider = new NumericField();
        this.dehazeSlider = new NumericField();
        this.sharpenAmountSlider = new NumericField();
        this.sharpenRadiusSlider = new NumericField();
        this.sharpenDetailSlider = new NumericField();
        this.sharpenMaskingSlider = new NumericField();
        this.luminanceNoiseSlider = new NumericField();
        this.colorNoiseSlider = new NumericField();
        this.lockButton = new JRadioButton(Messages.get(KeyDecoder.decode("")));
        this.autoButton = new JRadioButton(Messages.get(TextDecoder.decode("")));
        this.manualButton = new JRadioButton(Messages.get(KeyDecoder.decode("")));
        this.modeGroup = new ButtonGroup();
        this.modePanel = new JPanel();
        this.mainWindow = parentFrame;
        this.autoButton.setRolloverIcon(UiDefaultsSetup.rolloverIcon);
        this.autoButton.setRolloverSelectedIcon(UiDefaultsSetup.rolloverSelectedIcon);
        this.lockButton.setRolloverIcon(UiDefaultsSetup.rolloverIcon);
        this.lockButton.setRolloverSelectedIcon(UiDefaultsSetup.rolloverSelectedIcon);
        this.manualButton.setRolloverIcon(UiDefaultsSetup.rolloverIcon);
        this.manualButton.setRolloverSelectedIcon(UiDefaultsSetup.rolloverSelectedIcon);
        this.modeGroup.add(this.autoButton);
        this.modeGroup.add(this.lockButton);
        this.modeGroup.add(this.manualButton);
        this.modePanel.add(this.autoButton);
        this.modePanel.add(this.lockButton);
        this.modePanel.add(this.manualButton);
        this.modePanel.setMaximumSize(new Dimension(250, 40));
        this.modePanel.setPreferredSize(new Dimension(250, 40));
        this.modePanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 10, 5));
        this.whiteBalanceSection.add(this.modePanel);

        initComponents();

        // Auto is selected before any listener is attached, so this initial selection fires
        // neither the mode action listener nor the item listener. All four white-balance fields
        // start hidden, matching what updateFieldVisibility shows in auto mode.
        this.autoButton.setSelected(true);
        this.tintSlider.setVisible(false);
        this.temperatureSlider.setVisible(false);
        this.temperatureOffsetSlider.setVisible(false);
        this.tintOffsetSlider.setVisible(false);
        ActionListener modeListener = new ModeActionListener(this);
        this.autoButton.addActionListener(modeListener);
        this.lockButton.addActionListener(modeListener);
        this.manualButton.addActionListener(modeListener);
        ItemListener modeItemListener = new ItemListenerStub(this);
        this.autoButton.addItemListener(modeItemListener);
        this.lockButton.addItemListener(modeItemListener);
        this.manualButton.addItemListener(modeItemListener);
        // Registers the 21 controls with their labels, setting keys and defaults. Temperature is
        // given 5850 and tint 8, and every other control is given 0.
        addControl(this.temperatureSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 5850);
        addControl(this.tintSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 8);
        addControl(this.temperatureOffsetSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.tintOffsetSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.exposureSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.contrastSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.highlightsSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.shadowsSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.whitesSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.blacksSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.vibranceSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.saturationSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.textureSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.claritySlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.dehazeSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.sharpenAmountSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.sharpenRadiusSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.sharpenDetailSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.sharpenMaskingSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.luminanceNoiseSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        addControl(this.colorNoiseSlider, Messages.get(TextDecoder.decode("")), KeyDecoder.decode(""), 0);
        // The panel starts disabled until selectPhoto or reloadPhotos finds a single selected,
        // loaded photo.
        setEnabled(false);
    }
}
