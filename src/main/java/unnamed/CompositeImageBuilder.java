/*
 * Builds a single image from a sequence of photo files by painting bands, each taken from a
 * different file, across one canvas, and then writes that image to disk. Callers set the stripe
 * count, direction, edge percentages, transition width and target size; the settings-based
 * constructor preloads several of these. createComposite or createCompositeFile then runs
 * buildComposite and handles the output name, the colour profile and the write. buildComposite
 * sorts the file array in place and reports progress either through the application controller or,
 * in async mode, through the progress view on the UI thread. It gives up with null on
 * interruption, and in async mode also when the view stops being active; while drawing it
 * recomputes startOffset, endOffset and stripeWidth, replacing any values set through their
 * setters.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.RenderingHints;
import java.awt.color.ICC_Profile;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import solvazo.AppController;
import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.photo.ImageResizer;
import solvazo.settings.LRTSettings;

public class CompositeImageBuilder {

    public Dimension getTargetSize() {

        return targetSize;
    }

    public void setTargetSize(final Dimension dimension) {
        targetSize = dimension;
    }

    public boolean isOverwrite() {

        return overwrite;
    }

    public void setOverwrite(final boolean isOverwrite) {
        overwrite = isOverwrite;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(final String compositionDirection) {
        direction = compositionDirection;
    }

    public void setInvert(final boolean invert) {
        this.invert = invert;
    }

    public boolean isInvert() {
        return invert;
    }

    public void setSourceFiles(final File[] sourceFiles) {
        this.sourceFiles = sourceFiles;
    }

    public void setCompositeFile(final File compositeFile) {
        this.compositeFile = compositeFile;
    }

    public File getCompositeFile() {
        return compositeFile;
    }

    public void setOutputDir(final File outputDir) {
        this.outputDir = outputDir;
    }

    public File getOutputDir() {
        return outputDir;
    }

    public void setStartPercent(final int percent) {
        this.startPercent = percent;
    }

    public int getStartPercent() {
        return startPercent;
    }

    public void setStartOffset(final int offset) {
        this.startOffset = offset;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public void setEndPercent(final int percent) {
        this.endPercent = percent;
    }

    public int getEndPercent() {
        return endPercent;
    }

    public void setEndOffset(final int valueOf) {
        this.endOffset = valueOf;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public void setFadeOffset(final int fadeOffset) {
        this.fadeOffset = fadeOffset;
    }

    public int getFadeOffset() {
        return fadeOffset;
    }

    public void setStripeWidth(final int stripeWidth) {
        this.stripeWidth = stripeWidth;
    }

    public int getStripeWidth() {
        return stripeWidth;
    }

    public void setStripeCount(final int stripeCount) {
        this.stripeCount = stripeCount;
    }

    public int getStripeCount() {
        return stripeCount;
    }

    public void setBlockSize(final int blockSize) {
        this.blockSize = blockSize;
    }

    public int getBlockSize() {
        return blockSize;
    }

    public void setIccProfile(final ICC_Profile iccProfile) {
        this.iccProfile = iccProfile;
    }

    public ICC_Profile getIccProfile() {
        return iccProfile;
    }

    /**
     * Redraws the image into a new ARGB buffer of the same size, so the alpha masking below edits
     * a separate image that has an alpha channel; null is returned unchanged.
     */
    private static BufferedImage copyImage(final BufferedImage image) {
        BufferedImage retval = image;
        if (image != null) {
            retval = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g2 = retval.createGraphics();
            g2.drawImage(image, 0, 0, null);
            g2.dispose();
        }
        return retval;
    }

    public void setTransitionPercent(int transitionPercent) {
        this.transitionPercent = transitionPercent;
    }

    public int getTransitionPercent() {
        return transitionPercent;
    }

    public File[] getSourceFiles() {
        return sourceFiles;
    }

    /**
     * Uses the stored source files; buildComposite sorts that same array in place.
     */
    public File createComposite() {
        return createCompositeFile(getSourceFiles());
    }

    /**
     * Returns the written file, or null when the composite could not be built or written, or when
     * any Throwable escapes; failures are logged, never rethrown. The target size and composite
     * file must be set first, since both are dereferenced without checks.
     */
    public File createCompositeFile(File[] sortedFiles) {

        try {
            BufferedImage composite;
            // Synchronous mode: progress goes through the application controller rather than the
            // UI-thread progress view.
            composite = buildComposite(sortedFiles, false, getTargetSize().width, getTargetSize().height);
            if (composite == null) {
                AppLogger.logWarning(LabelCipher.decode(""));
                return null;
            }
            {
                // Without overwrite, numbered names are tried until one does not exist, and the
                // free name replaces compositeFile.
                if (!overwrite) {
                    int index = 1;
                    File compositeFile = getCompositeFile();
                    String name = FileUtils.getBaseName(compositeFile);
                    if (name.substring(name.length() - 4).matches(PathCipher.decode(""))) {
                        name = name.substring(0, name.length() - 4);
                    }
                    // Each candidate is built from the original file's base name and extension, so
                    // suffixes never pile up: index 1, then 2, then 3, until a name is free.
                    while (getCompositeFile().exists()) {
                        File target =
                                new File(compositeFile.getParent() + File.separator
                                        + FileUtils.getBaseName(compositeFile)
                                        + ""
                                        + String.format(LabelCipher.decode(""), index)
                                        + ""
                                        + FileUtils.getExtension(compositeFile));
                        setCompositeFile(target);
                        index++;
                    }
                }
            }

            // The extension test sets the format flag and decides which profile file is handed to
            // the writer.
            boolean isJpeg = FileUtils.getExtension(getCompositeFile()).toLowerCase().startsWith(PathCipher.decode(""));
            try {
                AppLogger.logWarning("Writing composite in " + composite.getWidth() + "" + composite.getHeight());
                File iccFile = null;
                // When a profile is set, its raw bytes go to a file in the work directory after
                // any previous copy is deleted; a failure here is only printed and the write still
                // goes ahead.
                if (getIccProfile() != null) {
                    iccFile = new File(SolvaZoMain.getWorkDir() + File.separator + "");
                    if (iccFile.exists()) {
                        iccFile.delete();
                    }
                    try {
                        FileOutputStream iccOutputStream = new FileOutputStream(iccFile);
                        iccOutputStream.write(getIccProfile().getData());
                        iccOutputStream.close();
                        AppLogger.logWarning("Extracted icc from source to " + iccFile.getPath());
                    } catch (Exception o) {
                        o.printStackTrace();
                    }
                }
                // JPEG output gets the extracted profile file, which is null if no profile was
                // set; other formats get the controller's default profile file. A false return
                // from the writer is logged and yields null.
                if (!ImageUtil.writeImage(composite, isJpeg, isJpeg ? iccFile : progressHandler.defaultIccFile, getCompositeFile())) {
                    AppLogger.logLine(LabelCipher.decode(""));
                    return null;
                }
                AppLogger.logInfo("Created composite: " + getCompositeFile().getPath());
            } catch (IOException ex) {
                AppLogger.logError(PathCipher.decode(""), ex);
                return null;
            }
            return getCompositeFile();
        } catch (Throwable e) {
            AppLogger.logError(LabelCipher.decode(""), e);
            return null;
        }
    }

    /**
     * Takes overwrite, direction, invert, transition percent and stripe count from the shared
     * settings; the target size, files and composite file still have to be set before building.
     */
    public CompositeImageBuilder(ActionTarget progressHandler) {
        this.progressView = progressHandler;
        overwrite = LRTSettings.getInstance().compositionOverwrite;
        direction = LRTSettings.getInstance().compositionDirection;
        invert = LRTSettings.getInstance().compositionInvert;
        this.transitionPercent = LRTSettings.getInstance().compositionTransition;
        this.stripeCount = LRTSettings.getInstance().compositionStripes;
    }

    /**
     * Each field is first reset to a default and then overwritten from other. The ICC profile is
     * not copied and stays null. Source files go into a new array of new File objects, so a later
     * in-place sort does not reorder other's array.
     */
    public CompositeImageBuilder(CompositeImageBuilder other) {
        this.progressHandler = SolvaZoMain.appController;
        this.progressView = null;
        this.outputDir = null;
        this.compositeFile = null;
        this.sourceFiles = null;
        this.targetSize = null;
        this.stripeCount = 0;
        this.stripeWidth = 0;
        this.startOffset = 0;
        this.endOffset = 0;
        this.fadeOffset = 0;
        this.endPercent = 0;
        this.blockSize = 0;
        this.startPercent = 0;
        this.transitionPercent = 0;
        this.overwrite = false;
        this.direction = "horizontal";
        this.invert = false;
        this.iccProfile = null;
        this.progressView = other.progressView;
        this.outputDir = other.outputDir;
        this.compositeFile = other.compositeFile;
        this.targetSize = other.targetSize;
        this.stripeCount = other.stripeCount;
        this.stripeWidth = other.stripeWidth;
        this.startOffset = other.startOffset;
        this.endOffset = other.endOffset;
        this.fadeOffset = other.fadeOffset;
        this.endPercent = other.endPercent;
        this.blockSize = other.blockSize;
        this.startPercent = other.startPercent;
        this.transitionPercent = other.transitionPercent;
        this.overwrite = other.overwrite;
        this.direction = other.direction;
        this.invert = other.invert;
        if (other.sourceFiles != null) {
            sourceFiles = new File[other.sourceFiles.length];
            for (int i = 0; i < other.sourceFiles.length; i++) {
                sourceFiles[i] = new File(other.sourceFiles[i].getPath());
            }
        } else {
            sourceFiles = null;
        }
    }

    /**
     * Returns null for a null or empty file list, a zero width or height, a failed first read, a
     * stripe count of 0 or cancellation. Otherwise it returns the first sorted file's image with
     * later stripes painted over it; stripe 0 only loads that base image and draws nothing.
     */
    public BufferedImage buildComposite(File[] _sourceFiles, final boolean asyncUpdate, final int width, final int height) {

        if (_sourceFiles == null || _sourceFiles.length == 0) {
            return null;
        }
        BufferedImage compositeImage = null;
        File firstFile = _sourceFiles[0];
        File parentFolder = firstFile.getParentFile();
        // The caller's array is sorted in place by File's natural path order, reversed when invert
        // is set. parentFolder is taken before sorting, from the original first element, and is
        // used only for the progress text.
        if (invert) {
            Arrays.sort(_sourceFiles, Collections.reverseOrder());
        } else {
            Arrays.sort(_sourceFiles);
        }

        BufferedImage newImage;
        newImage = null;
        Graphics2D canvas = null;
        final File[] sourceFiles = _sourceFiles;
        if (height == 0 || width == 0) {
            return null;
        }
        // create the composite image stripe by stripe
        progressView.prepare();
        // In synchronous mode the controller shows progress from 0 to the stripe count before any
        // file is read.
        if (!asyncUpdate) {
            progressHandler.showProgress(PathCipher.decode(""), Messages.translate(LabelCipher.decode("")) + ""
                    + parentFolder.getName(), 0, getStripeCount());
        }
        // Interruption is checked once per stripe; when it is set, the image is dropped and the
        // loop ends.
        for (int i = 0; i < getStripeCount(); i++) {
            if (Thread.currentThread().isInterrupted()) {
                compositeImage = null;
                break;
            }

            // Async callers update the progress panel on the UI thread, capturing i in a final
            // copy for the lambda.
            if (asyncUpdate) {
                final int stripeIndex = i;
                AppController.runOnUiThread(
                        () -> {
                            progressView.getProgressPanel().setVisible(true);
                            progressView.getProgressBar().setMaximum(getStripeCount());
                            progressView.getProgressBar().setValue(stripeIndex + 1);
                        });
                AppController.setProgress(i + 1, getStripeCount());
            } else {
                progressHandler.showProgress(PathCipher.decode(""), Messages.translate(LabelCipher.decode("")) + ""
                        + parentFolder.getName(), i + 1, getStripeCount());
            }

            // read the image to use
            int fileIndex = 0;
            if (getStripeCount() > 1) {
                // Files are spread across the stripes in proportion. With 10 files and 5 stripes,
                // i = 0..4 gives 10*i/4 = 0, 2, 5, 7, 10, and the last value is clamped to 9. With
                // one stripe the index stays 0.
                fileIndex = sourceFiles.length * i / (getStripeCount() - 1);
            }
            // The clamp keeps the index inside the array; without it the final stripe would read
            // one past the end.
            if (fileIndex >= sourceFiles.length - 1) {
                fileIndex = sourceFiles.length - 1;
            }

            File currentFile = sourceFiles[fileIndex];
            try {
                // The first loaded file becomes the base canvas. If the loader returns another
                // size, it is resized to exactly width by height; a null base aborts with null.
                if (compositeImage == null) {
                    compositeImage = imageLoader.readScaled(currentFile, width, height, !asyncUpdate);
                    if (compositeImage == null) {
                        return null;
                    }
                    if (compositeImage.getWidth() != width || compositeImage.getHeight() != height) {
                        compositeImage = ImageResizer.resize(compositeImage,
                                width,
                                height,
                                RenderingHints.VALUE_INTERPOLATION_BILINEAR,
                                false, true);
                    }
                    canvas = compositeImage.createGraphics();
                } else {
                    // Later files are copied to ARGB and resized the same way; an IOException is
                    // only logged.
                    newImage = imageLoader.readScaled(currentFile, width, height, !asyncUpdate);
                    // hard copy
                    newImage = copyImage(newImage);
                    if (newImage != null && (newImage.getWidth() != width || newImage.getHeight() != height)) {
                        newImage = ImageResizer.resize(newImage,
                                width,
                                height,
                                RenderingHints.VALUE_INTERPOLATION_BILINEAR,
                                false, true);
                    }
                }
            } catch (IOException ex) {
                AppLogger.logError("Could not load image: " + currentFile.getPath(), ex);
            }

            // draw the image slice
            if (newImage != null) {
                // Offsets come from percentages of the stripe axis. For width 1000, start 10 % and
                // end 20 %, startOffset is 100 and endOffset is 1000 - 200 = 800. With 4 stripes,
                // stripeWidth is (1000 - 100 - 800) / 4 = 25, and stripe i starts at 100 + 25i.
                final boolean isHorizontal = getDirection().equals("horizontal");
                if (isHorizontal) {
                    startOffset = width * getStartPercent() / 100;
                    endOffset = width - width * getEndPercent() / 100;
                } else {
                    startOffset = height * getStartPercent() / 100;
                    endOffset = height - height * getEndPercent() / 100;
                }
                stripeWidth = ((isHorizontal ? width : height) - startOffset - endOffset) / getStripeCount();
                final int xOrY = i * stripeWidth + startOffset;

                BufferedImage nextImage = newImage;
                if (isHorizontal) {
                    // The subimage runs from the stripe start to the far edge, so each image
                    // covers everything after its start and the next stripe paints over the rest.
                    // getSubimage shares its pixels with newImage.
                    nextImage = nextImage.getSubimage(xOrY, 0, width - xOrY, height);
                } else {
                    nextImage = nextImage.getSubimage(0, xOrY, width, height - xOrY);
                }
                // blend the next image into the transition
                if (stripeWidth > 1 && getTransitionPercent() > 1) {
                    Graphics2D nextCanvas = nextImage.createGraphics();
                    float[] dist = { 0f, 1f };
                    Color[] colors = {
                            new Color(0, 0, 0, 0),
                            new Color(0, 0, 0, 255)
                    };
                    // add transition
                    LinearGradientPaint paint;
                    // The gradient spans transitionPercent of one stripe from the subimage's
                    // leading edge. A 25 px stripe at 40 % gives a 10 px ramp from transparent to
                    // opaque. LinearGradientPaint's default no-cycle mode keeps everything after
                    // the ramp opaque.
                    if (isHorizontal) {
                        paint =
                                new LinearGradientPaint(
                                        0f,
                                        0f,
                                        (int) ((float) stripeWidth * transitionPercent / 100),
                                        0,
                                        dist,
                                        colors);
                    } else {
                        paint =
                                new LinearGradientPaint(
                                        0,
                                        0f,
                                        0f,
                                        (int) ((float) stripeWidth * transitionPercent / 100),
                                        dist,
                                        colors);
                    }
                    nextCanvas.setPaint(paint);
                    // DstIn keeps the subimage's colours and multiplies their alpha by the
                    // gradient's alpha, so the fill changes only transparency.
                    nextCanvas.setComposite(AlphaComposite.DstIn);
                    Rectangle2D fillRect = new Rectangle2D.Float(0, 0, compositeImage.getWidth(), compositeImage.getHeight());
                    nextCanvas.fill(fillRect);
                    nextCanvas.dispose();
                }
                // ok, draw it to the composite
                canvas.setComposite(AlphaComposite.SrcOver);
                // SrcOver lays the faded stripe over whatever earlier stripes left, so the ramp
                // blends into the previous image.
                if (isHorizontal) {
                    canvas.drawImage(nextImage, xOrY, 0, new Color(0, 0, 0, 0), null);
                } else {
                    canvas.drawImage(nextImage, 0, xOrY, new Color(0, 0, 0, 0), null);
                }

                // In async mode the progress display is cleared after the last stripe, or as soon
                // as the view is no longer active; in the inactive case the image is also
                // discarded and the loop stops.
                if (!asyncUpdate) {
                    if (!Thread.currentThread().isInterrupted() && i == getStripeCount() - 1) {}
                } else if (i == getStripeCount() - 1 || !progressView.isActive()) {
                    AppController.runOnUiThread(
                            () -> {
                                progressView.getProgressBar().setMaximum(0);
                                progressView.getProgressBar().setValue(0);
                                progressView.getProgressPanel().setVisible(false);
                            });
                    AppController.setProgress(0, 0);
                    if (!progressView.isActive()) {
                        compositeImage = null;
                        break;
                    }
                }
            }

        }
        // The canvas exists only once a base image was loaded, so it is disposed only in that
        // case.
        if (canvas != null) {
            canvas.dispose();
        }

        return (compositeImage);
    }

    private File compositeFile;
    private int stripeCount;
    /**
     * Recomputed during drawing from the percentages and the stripe count.
     */
    private int stripeWidth;
    private Dimension targetSize;
    private File[] sourceFiles;
    private int fadeOffset;
    /**
     * Receives synchronous progress reports and supplies the default ICC file for non-JPEG output.
     */
    private AppController progressHandler = SolvaZoMain.appController;
    /**
     * Supplies the progress panel, the progress bar and the active flag for async builds. It must
     * be non-null before buildComposite, which calls prepare on it.
     */
    private ActionTarget progressView = null;
    private File outputDir = null;
    private boolean overwrite;
    private String direction;
    /**
     * Like endOffset, this is replaced during drawing by a value derived from its percentage.
     */
    private int startOffset;
    private int endOffset;
    private int startPercent;
    private int endPercent;
    private int transitionPercent;
    private boolean invert;
    private int blockSize;
    /**
     * Reads each source file scaled toward the requested width and height.
     */
    private ImageLoader imageLoader = new ImageLoader();
    private ICC_Profile iccProfile;

}
