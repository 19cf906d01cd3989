/*
 * Background task that builds the preview image for one frame of a RenderDialog and stores it in
 * the dialog's preview cache. doInBackground gets an image in one of two ways, applies the
 * orientation tag to it and derives owner.sourceDimension from the result. The image comes either
 * from the selected source photo (its raw preview, its stored preview bytes, or a newly generated
 * preview) or from a scaled read of the given file. The task then posts an info-label update
 * through MainWindow.runLater. It resizes the image, converts it to the display colour space and
 * caches it under the file's name. Finally it shows the image only if the frame slider still
 * points at a file with this task's name. The task reads and writes owner fields directly, among
 * them sourceDimension, previewCache and the UI controls.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.RenderingHints;
import java.awt.color.ICC_ColorSpace;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.photo.ColorProfileConverter;
import solvazo.photo.Photo2;

public class PreviewLoader extends BackgroundTask<String, Void> {

    /**
     * Replaced at several stages of doInBackground: load, orientation, resize and colour
     * conversion. What is cached and shown is its final value.
     */
    public BufferedImage previewImage = null;
    public final RenderDialog owner;
    public final File file;
    public final int frameIndex;
    /**
     * Set from the renderingName argument, not from fileName. It is compared with the slider's
     * current file name to decide whether to show the preview.
     */
    public final String fileName;

    @Override
    public void done() {
    }

    public PreviewLoader(RenderDialog owner, String fileName, String previewInfo, boolean finished, File file, int frameIndex, String renderingName) {
        // fileName, previewInfo and finished go only to the superclass.
        super(fileName, previewInfo, finished);
        this.owner = owner;
        this.file = file;
        this.frameIndex = frameIndex;
        this.fileName = renderingName;
    }

    @Override
    public String doInBackground() {

        // Stays at 1 when the photo has no orientation tag and when the file branch is not taken.
        // Values above 4 swap width and height further down.
        int orientation = 1;
        ImageLoader il = new ImageLoader();
        try {

            owner.beginPreviewLoad();
            if (owner.sourcePreviewCheckBox.isSelected()) {
                Photo2 ph = owner.sequence.getPhotos().get(owner.frameSlider.getValue());
                Integer value = (Integer) ph.getTag(Photo2.ORIENTATION_TAG);
                orientation = value != null ? (Integer) value : 1;
                if (ph.isRaw()) {
                    previewImage = ph.loadPreview();
                    previewImage = ImageLoader.applyOrientation(previewImage, orientation);
                } else {
                    if (ph.hasPreviewBuffer()) {
                        previewImage = ph.getPreviewBytesImage();
                        previewImage = ImageLoader.applyOrientation(previewImage, orientation);
                    } else {
                        try {
                            // The height follows a 3:2 ratio, so a previewWidth of 600 asks for a
                            // preview 400 high.
                            ph.generatePreview(owner.sequence.getPhotos(), owner.previewWidth, (int) (owner.previewWidth / 1.5F), true, frameIndex);
                            previewImage = ph.getPreviewBytesImage();
                            previewImage = ImageLoader.applyOrientation(previewImage, orientation);
                        } catch (Exception e) {
                            // If generation fails, the plain preview is used and no orientation is
                            // applied to it.
                            previewImage = ph.loadPreview();
                        }
                    }
                }
            } else if (file != null && file.exists()) {
                previewImage = il.readScaled(file, owner.previewPanel.getWidth(), owner.previewPanel.getHeight(), false);
                orientation = SolvaZoMain.getInstance().getPreviewRenderer().readOrientation(file);
                previewImage = ImageLoader.applyOrientation(previewImage, orientation);
            } else {
                previewImage = null;
            }
        } catch (IOException ex) {
            // Even after a failed read, the size the loader already found is recorded so the
            // checks below can still use it.
            owner.sourceDimension = il.getSize();
            AppLogger.logWarning("Could not load preview for file: " + file.getPath());
        }

        if (owner.sourcePreviewCheckBox.isSelected() && previewImage != null) {
            // A 1500x1000 preview gives 1.5 here, before snapToCommonRatio adjusts it.
            float aspect = (float) previewImage.getWidth() / previewImage.getHeight();
            aspect = CropLayout.snapToCommonRatio(aspect);
            // For orientation 4 or below, the first photo's width is kept and the height is
            // derived from the aspect ratio. Higher values use the photo's height instead.
            // Example: a width of 6000 at aspect 1.5 gives 6000x4000.
            if (orientation <= 4) {
                owner.sourceDimension = new Dimension((int) (float) owner.sequence.getPhotos().get(0).getImageWidth(), (int) (owner.sequence.getPhotos().get(0).getImageWidth() / aspect));
            } else {
                owner.sourceDimension = new Dimension((int) (float) owner.sequence.getPhotos().get(0).getImageHeight(), (int) (owner.sequence.getPhotos().get(0).getImageHeight() / aspect));
            }
            owner.updateLayout();
        } else {
            owner.sourceDimension = il.getSize();
            // Rotated orientations swap the loader's size, so 4000x3000 becomes 3000x4000.
            if (orientation > 4 && owner.sourceDimension != null) {
                owner.sourceDimension = new Dimension(owner.sourceDimension.height, owner.sourceDimension.width);
            }
        }

        // With neither an image nor a size, nothing is reported, resized or cached, and only the
        // warning is logged.
        if (previewImage == null && owner.sourceDimension == null) {
            AppLogger.logWarning("Could not load intermediary file: " + file.getPath());
        } else {

            // The label and button changes go through MainWindow.runLater. The action button is
            // enabled only after a dimension is known.
            MainWindow.runLater(() -> {
                owner.infoLabel.setText("<html>" + owner.formatName.toUpperCase() + " " + Messages.getString(QueryKey.decode("")) + ""
                        + owner.files.length + "" + owner.sequenceInfo + "" + (owner.sequenceFlag ? Messages.getString(FieldLuDecomposition.xorReverseString("")) : Messages.getString(QueryKey.decode(""))) + "" + (owner.iccProfileName.isEmpty() ? "" + Messages.getString(FieldLuDecomposition.xorReverseString("")) + "" : "" + owner.iccProfileName + "") + owner.sourceDimension.width + "" + owner.sourceDimension.height + "</html>");

                owner.actionButton.setEnabled(true);
            });
            if (owner.sourceFileMode) {
                AppLogger.logWarning("Source file Dimensions: " + owner.sourceDimension.width + "" + owner.sourceDimension.height);
            } else {
                AppLogger.logWarning("  Dimensions: " + owner.sourceDimension.width + "" + owner.sourceDimension.height);

                AppLogger.logWarning("  ICC-Profile: " + owner.iccProfileName);
            }
            // Checked before the costly resize and colour conversion, so a cancelled task skips
            // both and also skips the refresh.
            if (Thread.currentThread().isInterrupted() || isCancelled()) {
                return QueryKey.decode("");
            }
            float aspectRatio = (float) owner.sourceDimension.getWidth() / (float) owner.sourceDimension.getHeight();
            aspectRatio = CropLayout.snapToCommonRatio(aspectRatio);
            // Example: a previewWidth of 600 at aspect 1.5 gives a preview 400 high.
            int previewHeight = (int) (owner.previewWidth / aspectRatio);
            if (previewImage == null) {
                // Without an image, a blank ARGB canvas of the preview size is cached, so the
                // dialog still gets an entry for this file.
                previewImage = new BufferedImage(owner.previewWidth, previewHeight, BufferedImage.TYPE_INT_ARGB);
            } else {
                previewImage = Photo2.resize(previewImage, owner.previewWidth, previewHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
            }
            // The embedded profile is applied only when the dialog has one and the lower-cased
            // file extension starts with a fixed prefix. It converts into the working space,
            // before the display conversion below.
            if (owner.iccProfile != null && FileUtils.getExtension(file).toLowerCase().startsWith(FieldLuDecomposition.xorReverseString(""))) {
                previewImage = ColorProfileConverter.convertColors(previewImage, new ICC_ColorSpace(owner.iccProfile), SolvaZoMain.settings.workingColorSpace);
            }
            previewImage = ColorProfileConverter.convertColors(previewImage, SolvaZoMain.settings.workingColorSpace, SolvaZoMain.settings.displayColorSpace);

            CachedImage ci = new CachedImage(owner, previewImage);
            // The cache entry is versioned by the file's modification time and marked as not
            // loaded.
            ci.setVersion(file.lastModified());
            ci.setLoaded(false);
            owner.previewCache.put(file.getName(), ci);
        }
        // Runs whether or not an image was cached.
        owner.refreshPreviews();
        if (Thread.currentThread().isInterrupted() || isCancelled()) {
            return QueryKey.decode("");
        }
        owner.updateLayout();
        // A preview that finishes after the user has moved the slider is still cached but is not
        // displayed.
        if (owner.frameSlider.getValue() >= 0 && fileName.equals(owner.files[owner.frameSlider.getValue()].getName())) {
            owner.showPreview(previewImage);
        }
        return FieldLuDecomposition.xorReverseString("");
    }
}
