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
    final TaskQueue taskQueue;
    /**
     * The controller.
     */
    MainWindow controller = null;

    private void scheduleFolder(String var1, File var2, final boolean var3, final boolean var4, final boolean var5, final boolean var6) {
        if (var6 && this.controller.main.currentFolder() != null && this.controller.main.currentFolder().equals(var2.getPath())) {
            DialogHelper.showInfo(this.controller, Messages.get(Strings.decode("")), Messages.get(Tokens.decode("")), JOptionPane.INFORMATION_MESSAGE);
        } else {
            this.controller.selectFolder(var2, true);
            MainWindow var10000 = this.controller;
            File[] var7 = var2.listFiles(MainWindow.PHOTO_FILTER);
            String var8 = Messages.get(var1);
            BackgroundTask var9 = new ProjectSaveWorker(this, var1, var8 + "" + var2.getName(), true, var1, var2, var3, var4, var5);
            var10000 = this.controller;
            MainWindow.backgroundQueue.submit(var9);
        }

    }

    /**
     * Deflickers a folder.
     *
     * @param var1 The directory
     */
    public void deflickerFolder(File var1, boolean var2, boolean var3, boolean var4) {
        if (var2 && this.controller.main.currentFolder() != null && this.controller.main.currentFolder().equals(var1.getPath())) {
            DialogHelper.showInfo(this.controller, Messages.get(Strings.decode("")), Messages.get(Tokens.decode("")), JOptionPane.INFORMATION_MESSAGE);
        } else if (var4 && this.isProcessed(var1)) {
        } else {
            this.controller.selectFolder(var1, true);
            ListProperties var10 = this.controller.loadProperties(var1);
            boolean var6 = var10.get(Strings.decode("")) == null || var10.get(Tokens.decode("")) == null || var10.get(Strings.decode("")) == null;
            int var7 = LRTSettings.getInstance().deflickerPasses;
            int var8 = 10;
            boolean var5 = false;
            int var14 = LRTSettings.getInstance().deflickerAccuracy;
            int var12 = 0;

            try {
                if (var10.get(Tokens.decode("")) != null) {
                    var7 = Integer.parseInt((String) var10.get(Strings.decode("")));
                }
            } catch (NumberFormatException var13) {
            }

            try {
                if (var10.get(Tokens.decode("")) != null) {
                    var8 = Integer.parseInt((String) var10.get(Strings.decode("")));
                }
            } catch (NumberFormatException var13) {
            }

            if (var10.get(Tokens.decode("")) != null) {
                var5 = Boolean.parseBoolean((String) var10.get(Strings.decode("")));
            }

            try {
                if (var10.get(Tokens.decode("")) != null) {
                    var14 = Integer.parseInt((String) var10.get(Strings.decode("")));
                }
            } catch (NumberFormatException var13) {
            }

            int var15;
            try {
                if (var10.get(Tokens.decode("")) != null) {
                    var15 = Integer.parseInt((String) var10.get(Strings.decode("")));
                    var12 = var15;
                }
            } catch (NumberFormatException var13) {
            }

            DeflickerDialog var9 = new DeflickerDialog(this.controller);
            if (var6 || var3) {
                var9.setAccuracyEnabled(true);
                var9.setAccuracy(var14);
                var9.setMultiPass(var7 > 1);
                var9.setPasses(var7);
                var9.setFrameRate(var8);
                var9.prepare();
                var15 = OptionDialog.show(this.controller, var9, Messages.get(Tokens.decode("")) + "" + var1.getName(), 2, -1, null);
                if (var15 != 0) {
                    this.controller.selectFolder(var1, false);
                    return;
                }

                var14 = var9.getAccuracyValue();
                var7 = var9.isMultiPass() ? var9.getPasses() : 1;
                var8 = var9.getFrameRate();
                var5 = var9.isOverwrite();
            }

            float var10003;
            switch (var14) {
                case -1:
                    var10003 = 0.005F;
                    break;
                case 0:
                default:
                    var10003 = 0.001F;
                    break;
                case 1:
                    var10003 = 0.0005F;
            }

            float var11 = var10003;
            ProcessMarkers.set(var1, Strings.decode(""), "" + var7);
            ProcessMarkers.set(var1, Tokens.decode(""), "" + var8);
            ProcessMarkers.set(var1, Strings.decode(""), "" + var14);
            Photo2 var17 = new Photo2(var1.getPath());
            var17.load();
            BackgroundTask var16 = new RenderWorker(this, Tokens.decode(""), Messages.get(Strings.decode("")) + "" + var1.getName(), true, var1, var11, var7, var12, var8, var5, var9);
            MainWindow var10000 = this.controller;
            MainWindow.backgroundQueue.submit(var16);
        }
    }

    private void scheduleSingleFolder(File var1) {
        SolvaZoMain var10000 = this.controller.main;
        if (!SolvaZoMain.isRunning()) {
            DialogHelper.showInfo(this.controller, Messages.get(Strings.decode("")), Messages.get(Tokens.decode("")), JOptionPane.ERROR_MESSAGE);
        } else if (this.controller.main.currentFolder() != null && this.controller.main.currentFolder().equals(var1.getPath())) {
            DialogHelper.showInfo(this.controller, Messages.get(Strings.decode("")), Messages.get(Tokens.decode("")), JOptionPane.INFORMATION_MESSAGE);
        } else {
            this.controller.selectFolder(var1, true);
            BackgroundTask var10 = new SingleFolderTask(this, Strings.decode(""), Messages.get(Tokens.decode("")) + "" + var1.getName(), true, var1);
            MainWindow var11 = this.controller;
            MainWindow.backgroundQueue.submit(var10);
        }
    }

    /**
     * Shows the confirmation dialog for the given subfolders.
     *
     * @param var1 The subfolders
     */
    public SelectionState showConfirmDialog(File[] var1, String var2) {
        int var3 = -1;
        JPanel var4 = new JPanel(new BorderLayout(20, 20));
        JCheckBox var5 = new JCheckBox(Messages.get(Strings.decode("")));
        var5.setRolloverIcon(UiDefaultsSetup.rolloverIcon);
        var5.setRolloverSelectedIcon(UiDefaultsSetup.rolloverSelectedIcon);
        var4.add(DialogHelper.createLabel(Messages.get(Messages.get(Tokens.decode("")) + "" + var1.length + "" + var2)), Strings.decode(""));
        var4.add(var5, Tokens.decode(""));
        var4.add(DialogHelper.createLabel(Messages.get(Strings.decode(""))), Tokens.decode(""));
        var3 = OptionDialog.showOptions(controller, var4, Messages.get(Strings.decode("")), 0, 3, null, new String[]{Messages.get("YES"), Messages.get("")}, Messages.get(""));
        return new SelectionState(this, var3, var5.isSelected());
    }

    public void processDirectory(File var1) {
        File[] var2 = var1.listFiles(PhotoFilters.imageFilter());
        String var3 = this.buildFileListing(var2);
        if (var2.length > 0) {
            SelectionState var8 = this.showConfirmDialog(var2, var3);
            int var9 = var8.index;
            if (var9 == 0) {
                int var5 = var2.length;

                for (int var6 = 0; var6 < var5; ++var6) {
                    File var7 = var2[var6];
                    if (var8.selected || !this.isProcessed(var7)) {
                        this.scheduleSingleFolder(var7);
                    }
                }
            } else if (var9 != -1) {
                this.scheduleSingleFolder(var1);
            }
        } else {
            this.scheduleSingleFolder(var1);
        }

    }

    private String buildFileListing(File[] var1) {
        String var2 = Strings.decode("");

        for (int var3 = 0; var3 < var1.length; ++var3) {
            File var4 = var1[var3];
            if (var3 < 10) {
                var2 = var2 + "" + var4.getName() + "";
            }
        }

        if (var1.length > 10) {
            var2 = var2 + "";
        }
        var2 = var2 + "";
        return var2;
    }

    /**
     * Processes a folder hierarchy.
     *
     * @param var2  The folder
     */
    public void processFolder(String var1, File var2, boolean var3, boolean var4, boolean var5) {
        this.processFolderTree(var1, var2, var3, var4, var5, true);
    }

    /**
     * Checks the completion marker in a folder.
     *
     * @param var1 The folder
     * @return true if completed, false if not.
     */
    public boolean isProcessed(File var1) {
        ListProperties var2 = this.controller.loadProperties(var1);
        return var2.get(Tokens.decode("")) != null && var2.get(Strings.decode("")).equals(Tokens.decode(""));
    }

    /**
     * Deflickers all pictures in a folder.
     *
     * @param var1 The directory
     */
    final boolean deflickerPhotos(File var1, BackgroundTask var2, float var3, int var4, int var5, int var6, final boolean var7) {
        String var8 = Tokens.decode("");
        MainWindow var10000 = this.controller;
        File[] var9 = var1.listFiles(MainWindow.PHOTO_FILTER);
        Photo var10 = new Photo(LRTSettings.getInstance().defaultMaskVersion);
        if (var9.length > 0) {
            File var11 = var9[0];
            var10.setFirst(var11);
        }

        ProcessMarkers.set(var1, Strings.decode(""), "");
        this.processFolderSequence(var8, var1, true, true, true);
        int var19 = 0;

        try {
            for (; var19 < var9.length; ++var19) {
                File var11 = var9[var19];
                Photo2 var28 = this.controller.main.loadPhoto(var10, var11, null);
                var10.add(var28);
            }

            File var12 = new File(var1.getPath() + File.separator + "");
            if (var12.exists()) {
                SolvaZoMain.getInstance();
                SolvaZoMain.writeIndex(var12, var10, true);
            }

            if (var10.hasMaskFlag() && !Boolean.parseBoolean((String) var10.getProperties().get(Tokens.decode("")))) {
                var10.disableMask();
            } else {
                var10.enableMask();
            }

            this.controller.updatePhotos(true, true, var10, true);

            for (int var21 = 0; var21 < var10.size(); ++var21) {
                Photo2 var14 = var10.get(var21);
                var14.applyFields(var10, -1);
                var14.applyFieldsSecond(var10, var21, false, true);
                this.controller.setProgress(var8,
                        (var4 > 1
                        ? Messages.get(Strings.decode(""))
                        : Messages.get(Tokens.decode("")) + ""
                        + Messages.get(Strings.decode(""))) + ""
                        + var1.getName(), var21, var9.length);
                if (Thread.currentThread().isInterrupted() || var2.isCancelled()) {
                    this.controller.setProgress(var8, "", 0, 0);
                    return false;
                }
            }
        } catch (InterruptedException var26) {
            this.controller.setProgress(var8, "", 0, 0);
            return false;
        } catch (Exception var27) {
            String var29 = Tokens.decode("");
            AppLogger.logError(var29, var27);
            this.controller.setProgress(var8, "", 0, 0);
            boolean var30 = false;
            return var30;
        } finally {
            this.controller.setProgress(var8, "", 0, 0);
        }

        int[] var22 = var10.getIndices();
        DeflickerOperation var23 = new DeflickerOperation(this.controller, true);
        var23.applyCorrectionAt(var22, var7, !var10.isSingle(), var10, (double) var6 / 80.0D);
        this.taskQueue.setBusy(false);
        boolean var16 = true;

        try {
            for (int var25 = 0; var25 < var4; ++var25) {
                int var17 = var25;
                AppLogger.debugMessage("" + var6);
                var23.applyCorrection(var22, var7, var10.isFast(), var10, var3, (double) var6 / 80.0D);
                this.controller.setProgress(var8, Messages.get(Strings.decode("")) + " " + (var17 + 1) + "" + var4 + "" + var1.getName(), 1, var10.size());
                this.controller.updatePhotoPass(var8, Messages.get(Tokens.decode("")) + " " + (var17 + 1) + "" + var4 + "" + var1.getName(), var10, true, this.taskQueue, var17, var4);
                ++var5;
                ProcessMarkers.set(var1, Strings.decode(""), Tokens.decode(""));
                ProcessMarkers.set(var1, Strings.decode(""), "" + var5);
            }
        } catch (InterruptedException var18) {
            AppLogger.logWarning(Tokens.decode(""));
            var16 = false;
        } finally {
            this.taskQueue.release();
            this.controller.setProgress(var8, "", 0, 0);
            ProcessMarkers.set(var1, Strings.decode(""), var10.isChanged() ? Tokens.decode("") : "");
        }

        return var16;
    }

    /**
     * Processes a single folder containing a photo sequence.
     *
     * @param var2 The directory
     */
    final void processFolderSequence(final String var1, File var2, final boolean var3, final boolean var4, final boolean var5) {
        String var6 = Messages.get(var1);
        AppLogger.logWarning("" + var2.getPath());
        MainWindow var10000 = this.controller;
        File[] var7 = var2.listFiles(MainWindow.PHOTO_FILTER);
        Photo var8 = new Photo(LRTSettings.getInstance().defaultMaskVersion);
        if (var7.length > 0) {
            File var9 = var7[0];
            var8.setFirst(var9);
        }

        int var12 = var3 ? var7.length : 2 * var7.length;
        int var10 = var3 ? 0 : var7.length;
        long var11 = 0L;
        this.controller.setProgress(var1, var6 + "" + var2.getName(), 0, var12);
        var11 = System.currentTimeMillis();
        Photo2 var14 = new Photo2(var2.getPath());
        var14.load();

        for (int var15 = 0; var15 < var7.length; ++var15) {
            final int var17 = var15;
            BackgroundTask var16 = new BatchItemTask(this, var1, var6 + "" + var2.getName(), true, var7, var17, var8, var3, var5, var4, var1, var6, var2, var12);
            this.taskQueue.enqueue(var16, var15);
        }

        ProcessMarkers.set(var2, Strings.decode(""), "");
        if (this.taskQueue.waitAll(true)) {
            AppLogger.logWarning("" + MathUtils.formatDuration(System.currentTimeMillis() - var11));
            if (var5) {
                ProcessMarkers.set(var2, Tokens.decode(""), Strings.decode(""));
            }
        } else {
            AppLogger.logWarning("" + var2.getPath());
            if (var5) {
                ProcessMarkers.set(var2, Tokens.decode(""), "");
            }
        }

        if (!var3) {
            AppLogger.logWarning(Strings.decode(""));
            this.controller.showSequence(var8, true);
            AppLogger.logWarning(Tokens.decode(""));

            for (int var21 = 0; var21 < var8.size() && !Thread.currentThread().isInterrupted(); ++var21) {
                this.controller.setProgress(var1, Messages.get(Strings.decode("")) + "" + var2.getName(), var21 + var10, var12);

                try {
                    Photo2 var13 = var8.get(var21);
                    if (var21 == 0) {
                        var13.setRotation(4);
                    }

                    SolvaZoMain var10003 = this.controller.main;
                    var13.apply(var8, SolvaZoMain.getMaskMode(), true);
                    MetadataBlock var19 = var13.getMetadata();
                    if (!FileVerifier.verify(var13.getRenderedFile(), var19)) {
                        AppLogger.logWarning("" + var7[var21].getName());
                    }
                } catch (ImageException var17) {
                    var17.printStackTrace();
                }
            }

            AppLogger.logWarning(Tokens.decode(""));
        }

        this.controller.setProgress(var1, "", 0, 0);
        if (!var3) {
            ProcessMarkers.clear(var2);
            ProcessMarkers.set(var2, Strings.decode(""), Tokens.decode(""));
        }

    }

    /**
     * Creates a new instance of the processor.
     *
     * @param var1 The controller
     */
    public FolderProcessor(MainWindow var1) {
        this.taskQueue = new TaskQueue(Tokens.decode(""));
        this.controller = var1;
    }

    void convertAndRenameFiles(File var1, BackgroundTask var2) {
        MainWindow var10000 = this.controller;
        File[] var3 = var1.listFiles(MainWindow.PHOTO_FILTER);
        File[] var4 = var3;
        int var5 = var3.length;

        for (int var6 = 0; var6 < var5; ++var6) {
            File var7 = var4[var6];
            if (FileNameUtils.getExtension(var7).equalsIgnoreCase(Tokens.decode("")) || FileNameUtils.getExtension(var7).equalsIgnoreCase(Strings.decode("")) || FileNameUtils.getExtension(var7).toLowerCase().startsWith(Tokens.decode(""))) {
                this.controller.showMessage(Messages.get(Strings.decode("")), Messages.get(Tokens.decode("")));
                return;
            }
        }

        Photo var17 = new Photo(LRTSettings.getInstance().defaultMaskVersion);
        if (var3.length > 0) {
            File var20 = var3[0];
            var17.setFirst(var20);
        }

        Photo2 var21 = new Photo2(var3[0].getParentFile().getPath());
        var21.load();

        try {
            for (var5 = 0; var5 < var3.length; ++var5) {
                File var18 = var3[var5];
                this.controller.setProgress(Strings.decode(""), Messages.get(Tokens.decode("")) + "" + var1.getName(), var5, var3.length);
                if (Thread.currentThread().isInterrupted() || var2.isCancelled()) {
                    throw new InterruptedException();
                }

                if (var18.isFile() && !FileNameUtils.getExtension(var18).equalsIgnoreCase(Strings.decode(""))) {
                    try {
                        try {
                            AppLogger.logWarning("" + var18.getPath());
                            Photo2 var22 = this.controller.main.loadPhoto(var17, var18, null);
                            var22.setPrevious(var17);
                            SolvaZoMain var10003 = this.controller.main;
                            var22.apply(var17, SolvaZoMain.getMaskMode(), true);
                            MetadataBlock var19 = var22.getMetadata();
                            File var8 = var22.getRenderedFile();
                            if (FileVerifier.verify(var8, var19)) {
                                AppLogger.logWarning("" + var3[var5].getName());
                            } else {
                                AppLogger.logWarning("" + var3[var5].getName());
                            }
                        } catch (ImageException var16) {
                            AppLogger.logLine(Tokens.decode(""));
                        }

                        AppLogger.logInfo("" + var18.getPath());
                        File var9 = new File(var18.getParent() + File.separator + FileNameUtils.stripExtension(var18) + "");
                        AppLogger.logWarning("" + var9.getPath());
                        if (var9.exists()) {
                            var9.delete();
                        }

                        int var23 = RawConverter.runConverterProcess(var9, var18, false, false, -1, false);
                        if (var23 == 0) {
                            File var24;
                            if (!var9.exists()) {
                                AppLogger.logWarning("" + var9.getPath());
                            } else {
                                boolean var10 = var18.delete();
                                if (var10) {
                                    AppLogger.logInfo(Strings.decode(""));
                                    // the converted file name carries one extra trailing character
                                    var24 = new File(var9.getPath().substring(0, var9.getPath().length() - 1));
                                    boolean var14 = var9.renameTo(var24);
                                    if (!var14) {
                                        AppLogger.logInfo(Tokens.decode(""));
                                    }
                                } else {
                                    AppLogger.logInfo(Strings.decode(""));
                                }
                            }
                        } else {
                            AppLogger.logLine(Tokens.decode(""));
                        }
                    } catch (IOException var13) {
                        AppLogger.logError("" + var18, var13);
                    }
                }
            }
        } catch (InterruptedException var15) {
            AppLogger.logLine(Tokens.decode(""));
        } finally {
            this.controller.setProgress(Strings.decode(""), "", 0, 0);
        }
    }

    /**
     * Queues a worker task.
     *
     * @param var1 The group id
     * @param var2 The directory
     */
    public void queueFolderTask(String var1, File var2) {
        this.controller.selectFolder(var2, true);
        BackgroundTask var3 = new ImageLoadWorker(this, var1, Messages.get(var1) + "" + var2.getName(), true, var1, var2);
        MainWindow var10000 = this.controller;
        MainWindow.backgroundQueue.submit(var3);
    }

    /**
     * Deflickers a directory or the directory hierarchy.
     *
     * @param var1  The directory
     */
    public void deflickerFolderTree(File var1, boolean var2, boolean var3) {
        File[] var4 = var1.listFiles(PhotoFilters.imageFilter());
        String var5 = this.buildFileListing(var4);
        if (var4.length > 0) {
            SelectionState var10 = this.showConfirmDialog(var4, var5);
            int var11 = var10.index;
            if (var11 == 0) {
                int var7 = var4.length;

                for (int var8 = 0; var8 < var7; ++var8) {
                    File var9 = var4[var8];
                    if (var10.selected || !this.isProcessed(var9)) {
                        this.deflickerFolder(var9, var2, var3, !var10.selected);
                    }
                }
            } else if (var11 != -1) {
                this.deflickerFolder(var1, var2, var3, false);
            }
        } else {
            this.deflickerFolder(var1, var2, var3, false);
        }

    }

    /**
     * Processes a directory hierarchy, spawning subtasks for each directory.
     *
     * @param var1  The group id
     * @param var2  The directory
     */
    public void processFolderTree(String var1, File var2, boolean var3, boolean var4, boolean var5, boolean var6) {
        File[] var7 = var2.listFiles(PhotoFilters.imageFilter());
        String var8 = this.buildFileListing(var7);
        if (var7.length > 0) {
            SelectionState var12 = this.showConfirmDialog(var7, var8);
            int var13 = var12.index;
            if (var13 == 0) {
                int var9 = var7.length;

                for (int var10 = 0; var10 < var9; ++var10) {
                    File var11 = var7[var10];
                    if (var12.selected || !this.isProcessed(var11)) {
                        this.scheduleFolder(var1, var11, var3, var4, var5, var6);
                    }
                }
            } else if (var13 != -1) {
                this.scheduleFolder(var1, var2, var3, var4, var5, var6);
            }
        } else {
            this.scheduleFolder(var1, var2, var3, var4, var5, var6);
        }

    }

    private void finishProcessing(String var1, File var2, long var3) {
        this.controller.setProgress(var1, "", 0, 0);
        ProcessMarkers.set(var2, Strings.decode(""), Tokens.decode(""));
        AppLogger.logWarning("" + MathUtils.formatDuration(System.currentTimeMillis() - var3));
        AppLogger.logWarning(Strings.decode(""));
    }

    /**
     * Processes a photo folder and generates the lightbox.
     *
     * @param var1 The group id
     * @param var2 The directory
     */
    public void buildLightbox(String var1, File var2) {
        String var3 = Messages.get(var1);
        AppLogger.logWarning("" + var2.getPath());
        MainWindow var10000 = this.controller;
        File[] var4 = var2.listFiles(MainWindow.PHOTO_FILTER);
        Photo var5 = new Photo(LRTSettings.getInstance().defaultMaskVersion);
        if (var4.length > 0) {
            File var6 = var4[0];
            var5.setFirst(var6);
        }

        int var13 = var4.length;
        long var7 = 0L;
        this.controller.setProgress(var1, var3 + "" + var2.getName(), 0, var13);
        var7 = System.currentTimeMillis();
        Photo2 var9 = new Photo2(var2.getPath());
        var9.load();
        AppLogger.logWarning(Strings.decode(""));

        for (int var10 = 0; var10 < var4.length; ++var10) {
            if (Thread.currentThread().isInterrupted()) {
                this.finishProcessing(var1, var2, var7);
                return;
            }

            File var11 = var4[var10];
            Photo2 var12 = this.controller.main.loadPhoto(var5, var11, null);
            var5.add(var12);
            this.controller.setProgress(var1, Messages.get(Tokens.decode("")) + "" + var2.getName(), 0, var13);
        }

        File var14 = new File(var2.getPath() + File.separator + "");
        AppLogger.logWarning(Strings.decode(""));
        SolvaZoMain.getInstance();
        SolvaZoMain.writeIndex(var14, var5, true);
        if (var5.hasMaskFlag() && !Boolean.parseBoolean((String) var5.getProperties().get(Tokens.decode("")))) {
            var5.disableMask();
            var5.getProperties().setProperty(Strings.decode(""), Tokens.decode(""));
        } else {
            var5.enableMask();
            var5.getProperties().setProperty(Strings.decode(""), Tokens.decode(""));
        }

        this.controller.refreshSequence(var5, true);
        AppLogger.logWarning(Strings.decode(""));
        SolvaZoMain.getInstance().updateView(var5, true);
        AppLogger.logWarning(Tokens.decode(""));
        SolvaZoMain.getInstance().refreshView(var5, -1, true);
        AppLogger.logWarning(Strings.decode(""));

        for (int var10 = 0; var10 < var5.size(); ++var10) {
            if (Thread.currentThread().isInterrupted()) {
                this.finishProcessing(var1, var2, var7);
                return;
            }

            this.controller.setProgress(var1, Messages.get(Tokens.decode("")) + "" + var2.getName(), var10, var13);

            try {
                Photo2 var18 = var5.get(var10);
                SolvaZoMain var10003 = this.controller.main;
                var18.apply(var5, SolvaZoMain.getMaskMode(), true);
                MetadataBlock var16 = var18.getMetadata();
                if (!FileVerifier.verify(var18.getRenderedFile(), var16)) {
                    AppLogger.logWarning("" + var4[var10].getName());
                }
            } catch (ImageException var19) {
                var19.printStackTrace();
            }
        }

        this.finishProcessing(var1, var2, var7);
    }

}
