/*
 * Background task that loads one photo's preview, generating it when absent, and measures its
 * cropped area. The crop is shrunk to 64 by 64, blurred with radius 4 and passed to the owner's
 * computeMean and computeVariance. Twice the mean and the variance are then stored on the photo.
 * All throwables are caught, so finish(true) runs on every path.
 */
package solvazo;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import solvazo.photo.Photo2;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.GaussianBlurFilter;
import unnamed.Captions;
import unnamed.ImageList;
import unnamed.StringResolver;

class PreviewLoadTask
  extends BackgroundTask
{
  final MainWindow owner;
  final ImageList images;
  final Photo2 photoBuffer;
  final int frameIndex;
  
  PreviewLoadTask(MainWindow owner, String title, String message, boolean flag, ImageList images, Photo2 photoBuffer, int frameIndex)
  {
    super(title, message, flag);
    this.owner = owner;
    this.images = images;
    this.photoBuffer = photoBuffer;
    this.frameIndex = frameIndex;
  }
  
  @Override
  protected String doInBackground()
  {
    // set when no preview could be analysed
    boolean failed = false;
    try
    {
      try
      {
        // Handled photos are the total minus those still queued; e.g. 10 photos with 3 left
        // reports 7 of 10.
        int current = this.owner.getPhotos().size() - this.images.getCount();
        this.owner.reportProgress(Captions.decode(""), 
          Messages.translate(StringResolver.decode("")), current, this.owner.getPhotos().size());
        
        BufferedImage preview = this.photoBuffer.loadPreview();
        if (preview == null) {
          // The generated preview is 3:2, e.g. width 300 gives height 200; the preview is then
          // loaded again.
          this.photoBuffer.generatePreview(this.owner.getPhotos(), LRTSettings.getInstance().previewWidth, (int)(LRTSettings.getInstance().previewWidth / 1.5F), false, this.frameIndex);
          
          preview = this.photoBuffer.loadPreview();
        }
        
        if ((preview != null) && (this.photoBuffer.getCrop() != null)) {
          // Crop edges are fractions of the preview size; e.g. left 0.25 and right 0.75 on an
          // 800-pixel-wide preview give x 200 and width 400.
          BufferedImage cropped = preview.getSubimage((int)(this.photoBuffer.getCrop().getLeft() * preview.getWidth()), 
            (int)(this.photoBuffer.getCrop().getTop() * preview.getHeight()), 
            (int)((this.photoBuffer.getCrop().getRight() - this.photoBuffer.getCrop().getLeft()) * preview.getWidth()), 
            (int)((this.photoBuffer.getCrop().getBottom() - this.photoBuffer.getCrop().getTop()) * preview.getHeight()));
          
          int size = 64;
          float radius = 4.0F;
          cropped = Photo2.scaleImage(cropped, size, size, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
          GaussianBlurFilter blurFilter = new GaussianBlurFilter(radius);
          cropped = blurFilter.filter(cropped, null);
          double mean = this.owner.computeMean(cropped);
          double variance = this.owner.computeVariance(cropped);
          
          this.photoBuffer.setMean(Double.valueOf(mean * 2.0D));
          this.photoBuffer.setSpread(Double.valueOf(variance));
          this.owner.updateView();
        } else {
          // Reached when there is still no preview after generation, or the photo has no crop.
          failed = true;
        }
      } catch (Exception exception) {
        AppLogger.logError(Captions.decode(""), exception);
        
        StringResolver.decode("");
        failed = true;
      }
    } catch (Throwable throwable) {
      // any other error is swallowed; the task still finishes
    }
    finish(true);
    return failed ? Captions.decode("") : StringResolver.decode("");
  }
}
