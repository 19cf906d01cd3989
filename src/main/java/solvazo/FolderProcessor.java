/*
 * Runs batch work over folders of photos for the main window: loading and rendering, deflickering,
 * single-folder jobs, raw conversion and lightbox building. The public entry points check the
 * folder against the one open in the main view, select it in the controller and submit a worker to
 * MainWindow.backgroundQueue. When image subfolders exist, a confirmation dialog first decides
 * whether each subfolder or only the parent is scheduled. The long-running methods
 * (processFolderSequence, deflickerPhotos, convertAndRenameFiles, buildLightbox) run inside those
 * workers and report through controller.setProgress. Per-folder state is read with
 * controller.loadProperties and written with ProcessMarkers; isProcessed reads it to skip finished
 * folders, and the shared taskQueue carries per-file work.
 */
package solvazo;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import solvazo.photo.Photo;
import solvazo.photo.Photo2;
import solvazo.photo.PhotoFilters;
import solvazo.photo.RawConverter;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.DeflickerOperation;
import unnamed.DialogHelper;
import unnamed.DeflickerDialog;
import unnamed.FileNameUtils;
import unnamed.FileVerifier;
import unnamed.ImageException;
import unnamed.ListProperties;
import unnamed.MathUtils;
import unnamed.MetadataBlock;
import unnamed.OptionDialog;
import unnamed.ProcessMarkers;
import unnamed.Strings;
import unnamed.TaskQueue;
import unnamed.Tokens;

/**
 * Handles batch processing of photo folders.
 */
public class FolderProcessor {
    /**
     * Created once in the constructor and reused by every processFolderSequence and
     * deflickerPhotos call on this processor, so per-file tasks from different folders pass
     * through the same queue.
     */
    final TaskQueue taskQueue;
    /**
     * The controller.
     */
    MainWindow controller = null;

    /**
     * Schedules the load or render of one folder. When checkCurrentFolder is set and the folder's
     * path string equals the folder open in the main view, it only shows an information dialog.
     * Otherwise it selects the folder and submits a ProjectSaveWorker carrying all the flags to
     * the shared background queue.
     */
    private void scheduleFolder(String group, File folder, final boolean loadOnly, final boolean overwrite, final boolean markDone, final boolean checkCurrentFolder) {
        if (checkCurrentFolder && this.controller.main.currentFolder() != null && this.controller.main.currentFolder().equals(folder.getPath())) {
            DialogHelper.showInfo(this.controller, Messages.get(Strings.decode("")), Messages.get(Tokens.decode("")), JOptionPane.INFORMATION_MESSAGE);
        } else {
            // deflickerFolder calls selectFolder with false to undo this selection when its
            // options dialog is cancelled.
            this.controller.selectFolder(folder, true);
            File[] files = folder.listFiles(MainWindow.PHOTO_FILTER);
            String message = Messages.get(group);
            BackgroundTask task = new ProjectSaveWorker(this, group, message + "" + folder.getName(), true, group, folder, loadOnly, overwrite, markDone);
            MainWindow.backgroundQueue.submit(task);
        }

    }

    /**
     * Deflickers a folder.
     *
     * @param folder The directory
     */
    public void deflickerFolder(File folder, boolean checkCurrentFolder, boolean askOptions, boolean skipProcessed) {
        // There are three outcomes: a notice for the currently open folder, a silent return when
        // skipProcessed is set and isProcessed reports the folder done, and otherwise collecting
        // options and scheduling a RenderWorker. deflickerFolderTree passes !selection.selected as
        // skipProcessed, so unticking the checkbox skips finished subfolders here as well.
        if (checkCurrentFolder && this.controller.main.currentFolder() != null && this.controller.main.currentFolder().equals(folder.getPath())) {
            DialogHelper.showInfo(this.controller, Messages.get(Strings.decode("")), Messages.get(Tokens.decode("")), JOptionPane.INFORMATION_MESSAGE);
        } else if (skipProcessed && this.isProcessed(folder)) {
        } else {
            this.controller.selectFolder(folder, true);
            ListProperties properties = this.controller.loadProperties(folder);
            // If any of the three stored settings is absent, the options dialog is shown even when
            // askOptions is false, so a folder never deflickered before always asks.
            boolean settingsMissing = properties.get(Strings.decode("")) == null || properties.get(Tokens.decode("")) == null || properties.get(Strings.decode("")) == null;
            // Defaults come from the global settings for passes and accuracy, with a frame rate of
            // 10, no overwrite and zero completed passes. The stored properties below override
            // them.
            int passes = LRTSettings.getInstance().deflickerPasses;
            int frameRate = 10;
            boolean overwrite = false;
            int accuracy = LRTSettings.getInstance().deflickerAccuracy;
            int completedPasses = 0;

            // Each stored value replaces its default only when it is present and parses. A
            // NumberFormatException keeps the default, so a stored "abc" leaves passes at the
            // global setting.
            try {
                if (properties.get(Tokens.decode("")) != null) {
                    passes = Integer.parseInt((String) properties.get(Strings.decode("")));
                }
            } catch (NumberFormatException ignored) {
            }

            try {
                if (properties.get(Tokens.decode("")) != null) {
                    frameRate = Integer.parseInt((String) properties.get(Strings.decode("")));
                }
            } catch (NumberFormatException ignored) {
            }

            // Boolean.parseBoolean returns false for any text other than "true" (ignoring case),
            // so this value needs no exception handling.
            if (properties.get(Tokens.decode("")) != null) {
                overwrite = Boolean.parseBoolean((String) properties.get(Strings.decode("")));
            }

            try {
                if (properties.get(Tokens.decode("")) != null) {
                    accuracy = Integer.parseInt((String) properties.get(Strings.decode("")));
                }
            } catch (NumberFormatException ignored) {
            }

            // Declared outside the try so it can be reused below for the dialog's return code.
            int value;
            try {
                if (properties.get(Tokens.decode("")) != null) {
                    value = Integer.parseInt((String) properties.get(Strings.decode("")));
                    completedPasses = value;
                }
            } catch (NumberFormatException ignored) {
            }

            // The dialog is created even when it is not shown, because it is handed to the
            // RenderWorker in either case.
            DeflickerDialog dialog = new DeflickerDialog(this.controller);
            // The dialog is filled with the current values. The multi-pass option starts ticked
            // only when passes is greater than 1.
            if (settingsMissing || askOptions) {
                dialog.setAccuracyEnabled(true);
                dialog.setAccuracy(accuracy);
                dialog.setMultiPass(passes > 1);
                dialog.setPasses(passes);
                dialog.setFrameRate(frameRate);
                dialog.prepare();
                // Any return code other than 0 counts as a cancel: the folder is deselected and
                // the method returns before any marker is written or task queued.
                value = OptionDialog.show(this.controller, dialog, Messages.get(Tokens.decode("")) + "" + folder.getName(), 2, -1, null);
                if (value != 0) {
                    this.controller.selectFolder(folder, false);
                    return;
                }

                accuracy = dialog.getAccuracyValue();
                // If multi-pass is unticked, passes becomes 1 whatever the pass count field holds.
                passes = dialog.isMultiPass() ? dialog.getPasses() : 1;
                frameRate = dialog.getFrameRate();
                overwrite = dialog.isOverwrite();
            }

            float selectedThreshold;
            // Maps accuracy to a correction threshold. -1 gives 0.005, 1 gives 0.0005, and 0 or
            // any other value gives 0.001, so a stored accuracy of 7 behaves like 0.
            switch (accuracy) {
                case -1:
                    selectedThreshold = 0.005F;
                    break;
                case 0:
                default:
                    selectedThreshold = 0.001F;
                    break;
                case 1:
                    selectedThreshold = 0.0005F;
            }

            float threshold = selectedThreshold;
            // The chosen options are written back before scheduling, so the next run finds all
            // three settings and skips the dialog unless askOptions is set.
            ProcessMarkers.set(folder, Strings.decode(""), "" + passes);
            ProcessMarkers.set(folder, Tokens.decode(""), "" + frameRate);
            ProcessMarkers.set(folder, Strings.decode(""), "" + accuracy);
            Photo2 folderPhoto = new Photo2(folder.getPath());
            folderPhoto.load();
            // The worker gets the completed pass count read from the folder's properties, so
            // passes recorded by deflickerPhotos are carried into the next run.
            BackgroundTask task = new RenderWorker(this, Tokens.decode(""), Messages.get(Strings.decode("")) + "" + folder.getName(), true, folder, threshold, passes, completedPasses, frameRate, overwrite, dialog);
            MainWindow.backgroundQueue.submit(task);
        }
    }

    /**
     * Unlike scheduleFolder, this variant always refuses the folder open in the main view. It
     * first reports an error when SolvaZoMain is not running.
     */
    private void scheduleSingleFolder(File folder) {
        if (!SolvaZoMain.isRunning()) {
            DialogHelper.showInfo(this.controller, Messages.get(Strings.decode("")), Messages.get(Tokens.decode("")), JOptionPane.ERROR_MESSAGE);
        } else if (this.controller.main.currentFolder() != null && this.controller.main.currentFolder().equals(folder.getPath())) {
            DialogHelper.showInfo(this.controller, Messages.get(Strings.decode("")), Messages.get(Tokens.decode("")), JOptionPane.INFORMATION_MESSAGE);
        } else {
            this.controller.selectFolder(folder, true);
            BackgroundTask task = new SingleFolderTask(this, Strings.decode(""), Messages.get(Tokens.decode("")) + "" + folder.getName(), true, folder);
            MainWindow.backgroundQueue.submit(task);
        }
    }

    /**
     * Shows the confirmation dialog for the given subfolders.
     *
     * @param subfolders The subfolders
     */
    public SelectionState showConfirmDialog(File[] subfolders, String listing) {
        int choice = -1;
        // The north label holds the subfolder count and the listing, the centre holds an
        // explanatory label, and the south holds the checkbox that includes already-processed
        // subfolders.
        JPanel panel = new JPanel(new BorderLayout(20, 20));
        JCheckBox includeProcessedBox = new JCheckBox(Messages.get(Strings.decode("")));
        includeProcessedBox.setRolloverIcon(UiDefaultsSetup.rolloverIcon);
        includeProcessedBox.setRolloverSelectedIcon(UiDefaultsSetup.rolloverSelectedIcon);
        panel.add(DialogHelper.createLabel(Messages.get(Messages.get(Tokens.decode("")) + "" + subfolders.length + "" + listing)), BorderLayout.NORTH);
        panel.add(includeProcessedBox, BorderLayout.SOUTH);
        panel.add(DialogHelper.createLabel(Messages.get(Strings.decode(""))), BorderLayout.CENTER);
        // Offers two buttons, with "YES" first. Callers read index 0 as processing every listed
        // subfolder, -1 as dismissal, and any other value as processing the parent folder alone.
        // SelectionState pairs that index with the checkbox state.
        choice = OptionDialog.showOptions(controller, panel, Messages.get(Strings.decode("")), 0, 3, null, new String[]{Messages.get("YES"), Messages.get("")}, Messages.get(""));
        return new SelectionState(this, choice, includeProcessedBox.isSelected());
    }

    /**
     * With image subfolders, "YES" schedules each subfolder that isProcessed rejects, or all of
     * them when the checkbox is ticked. Another non-dismiss choice schedules the parent. Without
     * subfolders the parent is scheduled directly. Example: three subfolders, one processed,
     * checkbox unticked, gives two scheduled folders.
     */
    public void processDirectory(File folder) {
        File[] subfolders = folder.listFiles(PhotoFilters.imageFilter());
        String listing = this.buildFileListing(subfolders);
        if (subfolders.length > 0) {
            SelectionState selection = this.showConfirmDialog(subfolders, listing);
            int choice = selection.index;
            if (choice == 0) {
                int count = subfolders.length;

                for (int i = 0; i < count; ++i) {
                    File subfolder = subfolders[i];
                    if (selection.selected || !this.isProcessed(subfolder)) {
                        this.scheduleSingleFolder(subfolder);
                    }
                }
            } else if (choice != -1) {
                this.scheduleSingleFolder(folder);
            }
        } else {
            this.scheduleSingleFolder(folder);
        }

    }

    /**
     * Builds the text shown in the confirmation dialog. Only the first ten names are added,
     * although the loop visits every file. When there are more than ten, one extra piece is
     * appended; for 14 subfolders the listing shows ten names plus that piece.
     */
    private String buildFileListing(File[] files) {
        String listing = Strings.decode("");

        for (int i = 0; i < files.length; ++i) {
            File file = files[i];
            if (i < 10) {
                listing = listing + "" + file.getName() + "";
            }
        }

        if (files.length > 10) {
            listing = listing + "";
        }
        listing = listing + "";
        return listing;
    }

    /**
     * Processes a folder hierarchy.
     *
     * @param folder  The folder
     */
    public void processFolder(String group, File folder, boolean loadOnly, boolean overwrite, boolean markDone) {
        // Always enables the current-folder check. Callers that need it off call processFolderTree
        // directly.
        this.processFolderTree(group, folder, loadOnly, overwrite, markDone, true);
    }

    /**
     * Checks the completion marker in a folder.
     *
     * @param folder The folder
     * @return true if completed, false if not.
     */
    public boolean isProcessed(File folder) {
        // A folder counts as done only when the marker property is present and the stored status
        // equals the completion token. deflickerPhotos and processFolderSequence write that status
        // through ProcessMarkers.
        ListProperties properties = this.controller.loadProperties(folder);
        return properties.get(Tokens.decode("")) != null && properties.get(Strings.decode("")).equals(Tokens.decode(""));
    }

    /**
     * Deflickers all pictures in a folder.
     *
     * @param folder The directory
     */
    final boolean deflickerPhotos(File folder, BackgroundTask task, float threshold, int passes, int completedPasses, int frameRate, final boolean overwrite) {
        String group = Tokens.decode("");
        File[] files = folder.listFiles(MainWindow.PHOTO_FILTER);
        // The collection uses the default mask version from settings and is anchored to the first
        // listed file before any photo is added.
        Photo photos = new Photo(LRTSettings.getInstance().defaultMaskVersion);
        if (files.length > 0) {
            File first = files[0];
            photos.setFirst(first);
        }

        // Resets the marker, then reruns processFolderSequence with loadOnly, overwrite and
        // markDone all true. The folder's files therefore go through the shared taskQueue and are
        // marked before deflickering starts.
        ProcessMarkers.set(folder, Strings.decode(""), "");
        this.processFolderSequence(group, folder, true, true, true);
        int i = 0;

        try {
            // Loads every file into the collection in list order. An exception here ends the
            // method with false before any correction is applied.
            for (; i < files.length; ++i) {
                File file = files[i];
                Photo2 photo = this.controller.main.loadPhoto(photos, file, null);
                photos.add(photo);
            }

            // The index file is rewritten only if it already exists in the folder.
            File indexFile = new File(folder.getPath() + File.separator + "");
            if (indexFile.exists()) {
                SolvaZoMain.getInstance();
                SolvaZoMain.writeIndex(indexFile, photos, true);
            }

            // The mask is disabled only when the collection's mask flag is set and the stored
            // property does not parse as true. In every other case it is enabled.
            if (photos.hasMaskFlag() && !Boolean.parseBoolean((String) photos.getProperties().get(Tokens.decode("")))) {
                photos.disableMask();
            } else {
                photos.enableMask();
            }

            this.controller.updatePhotos(true, true, photos, true);

            // Each photo gets both field passes, with its own index in the second call. Progress
            // is labelled by whether several passes are planned. Cancelling or interrupting after
            // any photo returns false before any correction runs.
            for (int k = 0; k < photos.size(); ++k) {
                Photo2 photo = photos.get(k);
                photo.applyFields(photos, -1);
                photo.applyFieldsSecond(photos, k, false, true);
                this.controller.setProgress(group,
                        (passes > 1
                        ? Messages.get(Strings.decode(""))
                        : Messages.get(Tokens.decode("")) + ""
                        + Messages.get(Strings.decode(""))) + ""
                        + folder.getName(), k, files.length);
                if (Thread.currentThread().isInterrupted() || task.isCancelled()) {
                    this.controller.setProgress(group, "", 0, 0);
                    return false;
                }
            }
        } catch (InterruptedException e) {
            this.controller.setProgress(group, "", 0, 0);
            return false;
        } catch (Exception e) {
            String errorMessage = Tokens.decode("");
            AppLogger.logError(errorMessage, e);
            this.controller.setProgress(group, "", 0, 0);
            boolean result = false;
            return result;
        } finally {
            this.controller.setProgress(group, "", 0, 0);
        }

        // An initial correction runs at the photo indices. Dividing the frame rate by 80 means 10
        // fps gives 0.125 and 24 fps gives 0.3.
        int[] indices = photos.getIndices();
        DeflickerOperation deflicker = new DeflickerOperation(this.controller, true);
        deflicker.applyCorrectionAt(indices, overwrite, !photos.isSingle(), photos, (double) frameRate / 80.0D);
        // The queue is marked not busy before the passes, and the finally block releases it even
        // if a pass is interrupted.
        this.taskQueue.setBusy(false);
        boolean success = true;

        try {
            // After each pass, completedPasses is incremented and stored, so an interrupted run
            // keeps the count of finished passes. Example: with 1 stored and 2 passes requested,
            // the stored count goes to 2, then 3.
            for (int pass = 0; pass < passes; ++pass) {
                int currentPass = pass;
                AppLogger.debugMessage("" + frameRate);
                deflicker.applyCorrection(indices, overwrite, photos.isFast(), photos, threshold, (double) frameRate / 80.0D);
                this.controller.setProgress(group, Messages.get(Strings.decode("")) + " " + (currentPass + 1) + "" + passes + "" + folder.getName(), 1, photos.size());
                this.controller.updatePhotoPass(group, Messages.get(Tokens.decode("")) + " " + (currentPass + 1) + "" + passes + "" + folder.getName(), photos, true, this.taskQueue, currentPass, passes);
                ++completedPasses;
                ProcessMarkers.set(folder, Strings.decode(""), Tokens.decode(""));
                ProcessMarkers.set(folder, Strings.decode(""), "" + completedPasses);
            }
        } catch (InterruptedException e) {
            AppLogger.logWarning(Tokens.decode(""));
            success = false;
        } finally {
            this.taskQueue.release();
            this.controller.setProgress(group, "", 0, 0);
            // The final status depends on whether the collection reports changes.
            ProcessMarkers.set(folder, Strings.decode(""), photos.isChanged() ? Tokens.decode("") : "");
        }

        return success;
    }

    /**
     * Processes a single folder containing a photo sequence.
     *
     * @param folder The directory
     */
    final void processFolderSequence(final String group, File folder, final boolean loadOnly, final boolean overwrite, final boolean markDone) {
        String message = Messages.get(group);
        AppLogger.logWarning("" + folder.getPath());
        File[] files = folder.listFiles(MainWindow.PHOTO_FILTER);
        Photo photos = new Photo(LRTSettings.getInstance().defaultMaskVersion);
        if (files.length > 0) {
            File first = files[0];
            photos.setFirst(first);
        }

        // Loading takes one progress unit per file. Rendering doubles the total and starts after
        // the loading half. Example: 50 files give a total of 100, and rendering photo 3 is
        // reported as 53.
        int total = loadOnly ? files.length : 2 * files.length;
        int progressOffset = loadOnly ? 0 : files.length;
        long startTime = 0L;
        this.controller.setProgress(group, message + "" + folder.getName(), 0, total);
        startTime = System.currentTimeMillis();
        Photo2 folderPhoto = new Photo2(folder.getPath());
        folderPhoto.load();

        // One BatchItemTask per file is queued with its index, the shared collection and the
        // shared file array. The tasks fill the collection, which the rendering loop reads
        // afterwards.
        for (int i = 0; i < files.length; ++i) {
            final int index = i;
            BackgroundTask task = new BatchItemTask(this, group, message + "" + folder.getName(), true, files, index, photos, loadOnly, markDone, overwrite, group, message, folder, total);
            this.taskQueue.enqueue(task, i);
        }

        ProcessMarkers.set(folder, Strings.decode(""), "");
        // The waitAll result picks the branch. On success the elapsed time is logged and, if
        // markDone is set, the completion token is stored. On failure the path is logged and, if
        // markDone is set, the marker is cleared.
        if (this.taskQueue.waitAll(true)) {
            AppLogger.logWarning("" + MathUtils.formatDuration(System.currentTimeMillis() - startTime));
            if (markDone) {
                ProcessMarkers.set(folder, Tokens.decode(""), Strings.decode(""));
            }
        } else {
            AppLogger.logWarning("" + folder.getPath());
            if (markDone) {
                ProcessMarkers.set(folder, Tokens.decode(""), "");
            }
        }

        // Rendering runs only when loadOnly is false. The sequence is shown first, then each photo
        // is applied with the current mask mode and checked against its metadata. The loop stops
        // early once the thread is interrupted.
        if (!loadOnly) {
            AppLogger.logWarning(Strings.decode(""));
            this.controller.showSequence(photos, true);
            AppLogger.logWarning(Tokens.decode(""));

            for (int i = 0; i < photos.size() && !Thread.currentThread().isInterrupted(); ++i) {
                this.controller.setProgress(group, Messages.get(Strings.decode("")) + "" + folder.getName(), i + progressOffset, total);

                try {
                    Photo2 photo = photos.get(i);
                    if (i == 0) {
                        // Only the first photo gets rotation 4 before it is applied.
                        photo.setRotation(4);
                    }

                    photo.apply(photos, SolvaZoMain.getMaskMode(), true);
                    MetadataBlock metadata = photo.getMetadata();
                    if (!FileVerifier.verify(photo.getRenderedFile(), metadata)) {
                        AppLogger.logWarning("" + files[i].getName());
                    }
                } catch (ImageException e) {
                    // A failing photo is printed and skipped, so the remaining photos still
                    // render.
                    e.printStackTrace();
                }
            }

            AppLogger.logWarning(Tokens.decode(""));
        }

        this.controller.setProgress(group, "", 0, 0);
        // After rendering, all markers are cleared and a single status marker is written, so
        // load-only runs keep their earlier markers.
        if (!loadOnly) {
            ProcessMarkers.clear(folder);
            ProcessMarkers.set(folder, Strings.decode(""), Tokens.decode(""));
        }

    }

    /**
     * Creates a new instance of the processor.
     *
     * @param controller The controller
     */
    public FolderProcessor(MainWindow controller) {
        // The queue is built before the controller is stored. Every method except the constructor
        // dereferences controller.
        this.taskQueue = new TaskQueue(Tokens.decode(""));
        this.controller = controller;
    }

    /**
     * Before anything changes, the whole folder is refused with a message if any file has one of
     * three excluded extensions (two exact, one prefix). After that, each remaining file is
     * rendered and verified, run through the raw converter, and replaced by the converted output.
     */
    void convertAndRenameFiles(File folder, BackgroundTask task) {
        File[] files = folder.listFiles(MainWindow.PHOTO_FILTER);
        File[] filesToCheck = files;
        int n = files.length;

        for (int k = 0; k < n; ++k) {
            File file = filesToCheck[k];
            if (FileNameUtils.getExtension(file).equalsIgnoreCase(Tokens.decode("")) || FileNameUtils.getExtension(file).equalsIgnoreCase(Strings.decode("")) || FileNameUtils.getExtension(file).toLowerCase().startsWith(Tokens.decode(""))) {
                this.controller.showMessage(Messages.get(Strings.decode("")), Messages.get(Tokens.decode("")));
                return;
            }
        }

        Photo photos = new Photo(LRTSettings.getInstance().defaultMaskVersion);
        if (files.length > 0) {
            File first = files[0];
            photos.setFirst(first);
        }

        Photo2 folderPhoto = new Photo2(folder.getPath());
        folderPhoto.load();

        try {
            // n is reused here as the file index.
            for (n = 0; n < files.length; ++n) {
                File file = files[n];
                this.controller.setProgress(Strings.decode(""), Messages.get(Tokens.decode("")) + "" + folder.getName(), n, files.length);
                if (Thread.currentThread().isInterrupted() || task.isCancelled()) {
                    // Throwing jumps to the outer catch, so the remaining files stay untouched and
                    // the finally block clears progress.
                    throw new InterruptedException();
                }

                // Directories and files with the skipped extension are passed over.
                if (file.isFile() && !FileNameUtils.getExtension(file).equalsIgnoreCase(Strings.decode(""))) {
                    try {
                        try {
                            AppLogger.logWarning("" + file.getPath());
                            Photo2 photo = this.controller.main.loadPhoto(photos, file, null);
                            photo.setPrevious(photos);
                            photo.apply(photos, SolvaZoMain.getMaskMode(), true);
                            MetadataBlock metadata = photo.getMetadata();
                            File renderedFile = photo.getRenderedFile();
                            if (FileVerifier.verify(renderedFile, metadata)) {
                                AppLogger.logWarning("" + files[n].getName());
                            } else {
                                AppLogger.logWarning("" + files[n].getName());
                            }
                        } catch (ImageException e) {
                            // A rendering failure is only logged, and conversion of the same file
                            // still goes ahead.
                            AppLogger.logLine(Tokens.decode(""));
                        }

                        AppLogger.logInfo("" + file.getPath());
                        File convertedFile = new File(file.getParent() + File.separator + FileNameUtils.stripExtension(file) + "");
                        AppLogger.logWarning("" + convertedFile.getPath());
                        // A leftover output from an earlier run is deleted so the converter writes
                        // a fresh file.
                        if (convertedFile.exists()) {
                            convertedFile.delete();
                        }

                        int errorCode = RawConverter.runConverterProcess(convertedFile, file, false, false, -1, false);
                        // The original is deleted only when the converter exits with 0 and its
                        // output exists. If the original cannot be deleted, the output keeps its
                        // converted name. A failed rename is logged and leaves the output in
                        // place.
                        if (errorCode == 0) {
                            File renamedFile;
                            if (!convertedFile.exists()) {
                                AppLogger.logWarning("" + convertedFile.getPath());
                            } else {
                                boolean deleted = file.delete();
                                if (deleted) {
                                    AppLogger.logInfo(Strings.decode(""));
                                    // the converted file name carries one extra trailing character
                                    renamedFile = new File(convertedFile.getPath().substring(0, convertedFile.getPath().length() - 1));
                                    boolean renamed = convertedFile.renameTo(renamedFile);
                                    if (!renamed) {
                                        AppLogger.logInfo(Tokens.decode(""));
                                    }
                                } else {
                                    AppLogger.logInfo(Strings.decode(""));
                                }
                            }
                        } else {
                            AppLogger.logLine(Tokens.decode(""));
                        }
                    } catch (IOException e) {
                        AppLogger.logError("" + file, e);
                    }
                }
            }
        } catch (InterruptedException e) {
            AppLogger.logLine(Tokens.decode(""));
        } finally {
            this.controller.setProgress(Strings.decode(""), "", 0, 0);
        }
    }

    /**
     * Queues a worker task.
     *
     * @param group The group id
     * @param folder The directory
     */
    public void queueFolderTask(String group, File folder) {
        // Selects the folder and submits an ImageLoadWorker labelled with the group's message and
        // the folder name. There is no current-folder check and no subfolder prompt.
        this.controller.selectFolder(folder, true);
        BackgroundTask task = new ImageLoadWorker(this, group, Messages.get(group) + "" + folder.getName(), true, group, folder);
        MainWindow.backgroundQueue.submit(task);
    }

    /**
     * Deflickers a directory or the directory hierarchy.
     *
     * @param folder  The directory
     */
    public void deflickerFolderTree(File folder, boolean checkCurrentFolder, boolean askOptions) {
        // Follows the same flow as processDirectory. Subfolders are passed skipProcessed =
        // !selection.selected, so deflickerFolder repeats the isProcessed filter. The parent
        // folder is always passed false.
        File[] subfolders = folder.listFiles(PhotoFilters.imageFilter());
        String listing = this.buildFileListing(subfolders);
        if (subfolders.length > 0) {
            SelectionState selection = this.showConfirmDialog(subfolders, listing);
            int choice = selection.index;
            if (choice == 0) {
                int count = subfolders.length;

                for (int i = 0; i < count; ++i) {
                    File subfolder = subfolders[i];
                    if (selection.selected || !this.isProcessed(subfolder)) {
                        this.deflickerFolder(subfolder, checkCurrentFolder, askOptions, !selection.selected);
                    }
                }
            } else if (choice != -1) {
                this.deflickerFolder(folder, checkCurrentFolder, askOptions, false);
            }
        } else {
            this.deflickerFolder(folder, checkCurrentFolder, askOptions, false);
        }

    }

    /**
     * Processes a directory hierarchy, spawning subtasks for each directory.
     *
     * @param group  The group id
     * @param folder  The directory
     */
    public void processFolderTree(String group, File folder, boolean loadOnly, boolean overwrite, boolean markDone, boolean checkCurrentFolder) {
        // Follows the same flow as processDirectory, but schedules through scheduleFolder and
        // forwards all processing flags and the current-folder check unchanged.
        File[] subfolders = folder.listFiles(PhotoFilters.imageFilter());
        String listing = this.buildFileListing(subfolders);
        if (subfolders.length > 0) {
            SelectionState selection = this.showConfirmDialog(subfolders, listing);
            int choice = selection.index;
            if (choice == 0) {
                int count = subfolders.length;

                for (int i = 0; i < count; ++i) {
                    File subfolder = subfolders[i];
                    if (selection.selected || !this.isProcessed(subfolder)) {
                        this.scheduleFolder(group, subfolder, loadOnly, overwrite, markDone, checkCurrentFolder);
                    }
                }
            } else if (choice != -1) {
                this.scheduleFolder(group, folder, loadOnly, overwrite, markDone, checkCurrentFolder);
            }
        } else {
            this.scheduleFolder(group, folder, loadOnly, overwrite, markDone, checkCurrentFolder);
        }

    }

    /**
     * Used both at the normal end and on interruption of buildLightbox, so an interrupted run also
     * clears progress, writes the status marker and logs its elapsed time.
     */
    private void finishProcessing(String group, File folder, long startTime) {
        this.controller.setProgress(group, "", 0, 0);
        ProcessMarkers.set(folder, Strings.decode(""), Tokens.decode(""));
        AppLogger.logWarning("" + MathUtils.formatDuration(System.currentTimeMillis() - startTime));
        AppLogger.logWarning(Strings.decode(""));
    }

    /**
     * Processes a photo folder and generates the lightbox.
     *
     * @param group The group id
     * @param folder The directory
     */
    public void buildLightbox(String group, File folder) {
        String message = Messages.get(group);
        AppLogger.logWarning("" + folder.getPath());
        // Unlike processFolderSequence, the photos are loaded one by one on the calling thread,
        // without the shared taskQueue.
        File[] files = folder.listFiles(MainWindow.PHOTO_FILTER);
        Photo photos = new Photo(LRTSettings.getInstance().defaultMaskVersion);
        if (files.length > 0) {
            File first = files[0];
            photos.setFirst(first);
        }

        int total = files.length;
        long startTime = 0L;
        this.controller.setProgress(group, message + "" + folder.getName(), 0, total);
        startTime = System.currentTimeMillis();
        Photo2 folderPhoto = new Photo2(folder.getPath());
        folderPhoto.load();
        AppLogger.logWarning(Strings.decode(""));

        for (int i = 0; i < files.length; ++i) {
            // Interruption is checked before each load. It ends the method through
            // finishProcessing without writing the index.
            if (Thread.currentThread().isInterrupted()) {
                this.finishProcessing(group, folder, startTime);
                return;
            }

            File file = files[i];
            Photo2 photo = this.controller.main.loadPhoto(photos, file, null);
            photos.add(photo);
            this.controller.setProgress(group, Messages.get(Tokens.decode("")) + "" + folder.getName(), 0, total);
        }

        // The index file is written whether or not it existed, unlike in deflickerPhotos.
        File indexFile = new File(folder.getPath() + File.separator + "");
        AppLogger.logWarning(Strings.decode(""));
        SolvaZoMain.getInstance();
        SolvaZoMain.writeIndex(indexFile, photos, true);
        // The mask rule is the same as in deflickerPhotos, and a property is recorded on the
        // collection in both branches.
        if (photos.hasMaskFlag() && !Boolean.parseBoolean((String) photos.getProperties().get(Tokens.decode("")))) {
            photos.disableMask();
            photos.getProperties().setProperty(Strings.decode(""), Tokens.decode(""));
        } else {
            photos.enableMask();
            photos.getProperties().setProperty(Strings.decode(""), Tokens.decode(""));
        }

        // The sequence and both views are refreshed before rendering starts; refreshView is called
        // with -1 as its position argument.
        this.controller.refreshSequence(photos, true);
        AppLogger.logWarning(Strings.decode(""));
        SolvaZoMain.getInstance().updateView(photos, true);
        AppLogger.logWarning(Tokens.decode(""));
        SolvaZoMain.getInstance().refreshView(photos, -1, true);
        AppLogger.logWarning(Strings.decode(""));

        for (int i = 0; i < photos.size(); ++i) {
            // An interruption during rendering also goes through finishProcessing, leaving the
            // remaining photos unrendered.
            if (Thread.currentThread().isInterrupted()) {
                this.finishProcessing(group, folder, startTime);
                return;
            }

            this.controller.setProgress(group, Messages.get(Tokens.decode("")) + "" + folder.getName(), i, total);

            try {
                Photo2 photo = photos.get(i);
                photo.apply(photos, SolvaZoMain.getMaskMode(), true);
                MetadataBlock metadata = photo.getMetadata();
                if (!FileVerifier.verify(photo.getRenderedFile(), metadata)) {
                    AppLogger.logWarning("" + files[i].getName());
                }
            } catch (ImageException e) {
                // A failing photo is printed and skipped, and the loop continues with the next
                // one.
                e.printStackTrace();
            }
        }

        this.finishProcessing(group, folder, startTime);
    }

}
