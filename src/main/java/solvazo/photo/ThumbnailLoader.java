/*
 * Builds a preview image for one directory in the background and stores it in the main frame's
 * preview cache under the directory's path. It loads the first file that ExtensionFileFilter
 * accepts, using that file's embedded preview or else rendering one. When there are no files, no
 * image can be made or loading throws, the fallback image is cached instead. done() then repaints
 * the panel.
 */
package solvazo.photo;

import java.awt.image.BufferedImage;
import java.io.File;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.ThreadMessages;

class ThumbnailLoader extends BackgroundTask<String, Void>
{
    final File file;
    final PreviewPanel panel;
    final BufferedImage notAvailableImage;

    /**
     * dir is the directory to preview; fallbackImage is what gets cached when no preview can be
     * made.
     */
    ThumbnailLoader(PreviewPanel previewpanel, String title, String message, boolean flag, File dir, BufferedImage fallbackImage)
    {
        super(title, message, flag);
        panel = previewpanel;
        file = dir;
        notAvailableImage = fallbackImage;
    }

    @Override
    protected void done()
    {
        panel.repaint();
    }

    @Override
    protected String doInBackground()
    {
        ExtensionFileFilter mainextensionfilefilter = new ExtensionFileFilter();
        mainextensionfilefilter.setIgnoreExistingRaw(true);
        // Only files[0] is used, and File.listFiles gives no defined order, so which file
        // represents the folder is not fixed.
        File files[] = file.listFiles(mainextensionfilefilter);
        if(files != null && files.length > 0)
        {
            Photo2 photo2;
            try
            {
                photo2 = SolvaZoMain.getInstance().loadPhotoFile(null, files[0], null);
                java.awt.image.BufferedImage bufferedimage = photo2.getEmbeddedPreview(files[0]);
                if(bufferedimage == null)
                {
                    // Renders at the configured preview width with a 3:2 height, for example 600
                    // by 400.
                    photo2.renderPreview(SolvaZoMain.mainFrame.getPreviewContext(), LRTSettings.getInstance().previewWidth, (int)((float)LRTSettings.getInstance().previewWidth / 1.5F), false, 0);
                    bufferedimage = photo2.loadPreview();
                }
                // The photo's priority defaults to 1 when missing and is divided by 100. For
                // example, 50 becomes an acceleration priority of 0.5; a value outside 0..1 makes
                // setAccelerationPriority throw, which the catch below handles.
                Integer integer = (Integer)photo2.getMetadataValue(Photo2.PRIORITY);
                if(bufferedimage != null)
                {
                    int i = integer == null ? 1 : integer.intValue();
                    bufferedimage.setAccelerationPriority((float)i / 100F);
                    SolvaZoMain.mainFrame.previewCache.put(file.getPath(), bufferedimage);
                } else
                {
                    SolvaZoMain.mainFrame.previewCache.put(file.getPath(), notAvailableImage);
                    AppLogger.logLine("Couldn't load preview for " + file.getPath());
                }
                photo2.dispose();
            }
            catch(Exception exception)
            {
                SolvaZoMain.mainFrame.previewCache.put(file.getPath(), notAvailableImage);
                AppLogger.logError("Couldn't load preview for " + file.getPath(), exception);

            }
        } else
        {
            // A directory with no matching files, or one listFiles cannot read, also gets the
            // fallback image.
            SolvaZoMain.mainFrame.previewCache.put(file.getPath(), notAvailableImage);
        }
        return ThreadMessages.decode("");
    }
}
