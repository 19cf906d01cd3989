/*
 * Takes the builder's first source file, reads it through the preview renderer when allowed or
 * else through the image loader, scales it to the preview panel, stores it in the owner's
 * previewImage and posts a repaint. The owner's running flag and wait cursor are set for the read
 * and reset in the finally block.
 */
package unnamed;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;

import solvazo.AppLogger;
import solvazo.MainWindow;
import solvazo.SolvaZoMain;
import solvazo.photo.Photo2;

/**
 * Renders the preview of the composite dialog: the first frame of the chosen sequence, fitted into the preview panel.
 * Files the image readers take directly are read with them, the others through their embedded preview (exiftool).
 */
public class PreviewWorker extends BackgroundTask<String, Void> {
    public final ActionTarget owner;
    public final CompositeImageBuilder builder;
    public final boolean sequence;

    public PreviewWorker(ActionTarget owner, String title, String message, boolean indeterminate, CompositeImageBuilder builder, boolean sequence) {
        super(title, message, indeterminate);
        this.owner = owner;
        this.builder = builder;
        this.sequence = sequence;
    }

    @Override
    public String doInBackground() {
        File[] files = builder.getSourceFiles();
        // Without a first file nothing is touched: no busy state and no repaint.
        if (files == null || files.length == 0 || files[0] == null) {
            return null;
        }
        owner.setRunning(true);
        owner.showWaitCursor();
        try {
            int width = owner.previewPanel.getWidth();
            int height = owner.previewPanel.getHeight();
            BufferedImage image = null;
            // The renderer is used only outside sequence mode; a failure there is logged and the
            // loader below is tried.
            if (!sequence && SolvaZoMain.isPreviewRendererAvailable()) {
                try {
                    image = SolvaZoMain.getPreviewRenderer().readBestImage(files[0]);
                } catch (Exception e) {
                    AppLogger.logError(files[0].getPath(), e);
                }
            }
            if (image == null) {
                image = new ImageLoader().readScaled(files[0], width, height, false);
            }
            if (image != null && width > 0 && height > 0) {
                image = Photo2.scale(image, width, height, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
            }
            // A cancelled task keeps the old previewImage and skips the repaint, while finally
            // still resets the busy state.
            if (isCancelled()) {
                return null;
            }
            owner.previewImage = image;
        } catch (Exception e) {
            AppLogger.logError(files[0].getPath(), e);
        } finally {
            owner.setRunning(false);
            owner.showDefaultCursor();
        }
        MainWindow.runOnUiThread(() -> owner.previewPanel.repaint());
        // The path is returned even when loading failed and was only logged.
        return files[0].getPath();
    }
}
