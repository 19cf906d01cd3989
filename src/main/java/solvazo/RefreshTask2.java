/*
 * Background task that reloads the main window after the photo list changes. First, on the event
 * thread and waiting for it to finish, it shows the message, marks the window as refreshing,
 * disables options and toolbar buttons, and resets progress, slider, selection and the info panel.
 * Then it runs the controller's cleanup and sets the selected and preview indices in the list's
 * view state. It loads the photos, picks the view and compatibility modes, and, when photos exist,
 * runs charts, analysis and metadata updates. A finally block re-enables controls according to the
 * photo count and clears the refreshing flag, whatever happened before.
 */
package solvazo;

import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;
import solvazo.settings.RenderPreset;

import unnamed.BackgroundTask;
import unnamed.FileNameUtils;
import unnamed.LabelPool;

class RefreshTask2 extends BackgroundTask<String, Void> {
        final MainWindow window;
        final String message;
        final boolean selectFirst;

        RefreshTask2(MainWindow window, String label, String indeterminateText, boolean cancelAndWait, String message, boolean selectFirst) {
            super(label, indeterminateText, cancelAndWait);
            this.window = window;
            this.message = message;
            this.selectFirst = selectFirst;
        }

        @Override
        public String doInBackground() {

            try {
                final String msg = message;
                // runAndWait blocks this worker until the reset has run on the event thread, so
                // loading below never overlaps the disabling of controls. The outer catch covers
                // failures of runAndWait itself.
                MainWindow.runAndWait(() -> {
                    SolvaZoMain.messageBar.clear();
                    try {
                        window.statusLabel.setText(msg);
                        // Set on the event thread here and cleared in the finally below, so other
                        // code can see that a refresh is under way.
                        window.refreshing = true;
                        window.setOptionsEnabled(false); // disable main options
                        window.refreshButton.setEnabled(false);
                        window.compatibilityCheckBox.setEnabled(false);
                        window.toolbar.saveButton.setEnabled(false);
                        window.toolbar.renderButton.setEnabled(false);
                        window.toolbar.exportButton.setEnabled(false);
                        window.toolbar.analyzeButton.setEnabled(false);
                        window.toolbar.deflickerButton.setEnabled(false);
                        window.toolbar.transitionButton.setEnabled(false);
                        window.toolbar.reopenButton.setEnabled(false);

                        // Reset Progress displays
                        window.statusIcon.setIcon(window.icons.idle);
                        // Each component is null-checked, and a missing one is only logged, so the
                        // reset continues with the next step.
                        if (window.progressDisplay != null) {
                            window.progressDisplay.reset();
                        } else {
                            AppLogger.logLine(LabelPool.decode(""));
                        }
                        if (window.frameSlider != null) {
                            window.frameSlider.setValue(0);
                        } else {
                            AppLogger.logLine(RenderPreset.decode((Object) ""));
                        }

                        if (window.photoTable != null && window.photoTable.getSelectionModel() != null) {
                            // Selects the first table row and notifies the window, just as a user
                            // selection would.
                            window.photoTable.getSelectionModel().setSelectionInterval(0, 0);
                            window.onSelectionChanged();
                        } else {
                            AppLogger.logLine(LabelPool.decode(""));
                        }
                        window.playToggle.setSelected(false);
                        window.infoPanel.setVisible(false);
                        window.infoPanel.repaint();
                    } catch (Exception e) {
                        AppLogger.logError(RenderPreset.decode((Object) ""), e);
                    }
                });
            } catch (Exception e1) {
                AppLogger.logError(LabelPool.decode(""), e1);
            }

            // perform general cleanups
            try {
                // Cleanup failures are logged and the refresh continues.
                window.main.cleanup();
            } catch (Exception e) {
                AppLogger.logError(RenderPreset.decode((Object) ""), e);
            }

            try {
                final boolean hasSelection = window.getPhotos().hasSelection();
                if (!hasSelection) {
                    // -1 means nothing selected. Otherwise the selected index is 1 when the list
                    // reports a first keyframe and 0 when it does not; the preview index is
                    // likewise 1 or 0 depending on isPreviewEnabled.
                    window.getPhotos().getViewState().setSelectedIndex(-1);
                } else {
                    window.getPhotos().getViewState().setSelectedIndex(window.getPhotos().isFirstKeyframe() ? 1 : 0);
                }
                window.getPhotos().getViewState().setPreviewIndex(window.getPhotos().isPreviewEnabled() ? 1 : 0);

                // Queued without waiting, so it may run after the loading below has started.
                MainWindow.runLater(() -> {
                    // reminder is only visible when photos are present
                    window.infoPanel.setVisible(window.getPhotos().size() > 0);
                    window.infoPanel.repaint();
                    window.previewReminder.setVisible(window.getPhotos().size() > 0 && LRTSettings.getInstance().showPreviewReminder);
                    window.previewReminder.repaint();
                });

                if (window.getPhotos().size() > 0) {
                    window.expandPanels();

                    window.loadPhotos(window.getPhotos(), false);

                    // View mode 1 when the list has edits or keyframes, otherwise mode 0.
                    if (window.getPhotos().hasEdits() || window.getPhotos().hasKeyframes()) {
                        window.setViewMode(1);
                    } else {
                        window.setViewMode(0);
                    }

                    if (window.getPhotos().needsMetadataCheck()) {
                        AppLogger.logInfo(LabelPool.decode(""));
                        window.getPhotos().checkMetadata();
                    }

                    // Compatibility is switched off only when the list is incompatible and the
                    // looked-up property is not the text true. Boolean.parseBoolean returns false
                    // for a null or missing value, so a missing property counts as not set. Every
                    // other case turns compatibility on.
                    if (window.getPhotos().isIncompatible() && !Boolean.parseBoolean(
                            (String) window.getPhotos().getProperties().get(RenderPreset.decode((Object) "")))) {
                        AppLogger.logWarning(LabelPool.decode(""));
                        if (window.compatibilityCheckBox.isSelected()) {
                            AppLogger.logWarning(RenderPreset.decode((Object) ""));
                            // The checkbox is changed on the event thread and the worker waits,
                            // because setCompatibilityMode reads the checkbox right afterwards.
                            MainWindow.runAndWait(() -> window.compatibilityCheckBox.setSelected(false));
                        }
                    } else {
                        if (Boolean.parseBoolean(
                                (String) window.getPhotos().getProperties().get(LabelPool.decode("")))) {
                            AppLogger.logWarning(RenderPreset.decode((Object) ""));
                        } else {
                            AppLogger.logWarning(LabelPool.decode(""));
                        }
                        if (!window.compatibilityCheckBox.isSelected()) {
                            MainWindow.runAndWait(() -> window.compatibilityCheckBox.setSelected(true));
                            AppLogger.logWarning(RenderPreset.decode((Object) ""));
                        }
                    }

                    // Reads the checkbox after the adjustments above, so the mode follows the
                    // decision just made.
                    window.setCompatibilityMode(window.compatibilityCheckBox.isSelected());
                    window.updateControls();
                    window.setOptionsEnabled(true);// finished loading photos
                } else {
                    // With no photos, options stay disabled; the finally block still re-enables
                    // the refresh button.
                    window.setOptionsEnabled(false);// no photos, nothing to do
                }

                window.applyPreviewSettings();

                window.repaint();

                // Re-enabled again in the finally block; this call only makes it available earlier
                // on success.
                MainWindow.runLater(() -> window.refreshButton.setEnabled(true));

                if (window.getPhotos().size() > 0) {
                    window.selectFirstPhoto(selectFirst);
                    window.updateCharts(window.getPhotos());
                    window.updateLayout();
                    window.main.analyzePhotos(window.getPhotos());
                    window.getPhotos().recalculate();
                    // Only row 0 is reported as updated to the table.
                    MainWindow.runLater(() -> window.getTableModel().fireTableRowsUpdated(0, 0));
                    window.main.updateMetadata(window.getPhotos());

                    // show some example metadata of first photo
                    if (window.getPhotos() != null && window.getPhotos().size() > 0) {
                        Photo2 first = window.getPhotos().get(0);
                        AppLogger.logWarning(""
                                + FileNameUtils.getExtension(first.getSourceFile()).toUpperCase()
                                + ""
                                + first.getWidth()
                                + ""
                                + first.getHeight()
                                + ""
                                + first.getCaption()
                                + ""
                                + first.getCreator()
                                + ""
                                + first.getKeywords()
                                + ""
                        );
                    }
                }
            } finally {
                // after refresh has finished, re-enable
                MainWindow.runLater(() -> {
                    // Runs even when loading throws, so refresh is never left disabled. Most
                    // buttons follow the photo count: render also needs at least one preset, and
                    // reopen needs a last project folder. The analyze, deflicker and transition
                    // buttons disabled at the start are not re-enabled here.
                    window.refreshButton.setEnabled(true);
                    window.compatibilityCheckBox.setEnabled(window.getPhotos() != null && window.getPhotos().size() > 0);
                    window.toolbar.saveButton.setEnabled(window.getPhotos() != null && window.getPhotos().size() > 0);
                    window.toolbar.renderButton.setEnabled(window.getPhotos() != null && window.getPhotos().size() > 0 && SolvaZoMain.presets.count() > 0);
                    window.toolbar.exportButton.setEnabled(window.getPhotos() != null && window.getPhotos().size() > 0);
                    window.toolbar.reopenButton.setEnabled(window.lastProjectFolder != null);
                });

                // Cleared on the worker thread right after the re-enabling is queued, so it can
                // read false before that queued code has run.
                window.refreshing = false;
            }

            return null;
        }
    }
