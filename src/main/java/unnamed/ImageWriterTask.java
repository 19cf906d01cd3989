/*
 * Runnable that writes the held image to a file in the given ImageIO format. Failures are logged
 * and printed rather than thrown.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import solvazo.AppLogger;

public class ImageWriterTask implements Runnable {
  public final File file;
  public final BufferedImage image;
  public final String format;

  public ImageWriterTask(ImageSaver imageSaver, File file, BufferedImage image2, String format) {
    this.file = file;
    this.image = image2;
    this.format = format;
  }

  @Override
  public void run() {
    try {
      BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(this.file));
      ImageIO.write(this.image, this.format, bos);
      bos.close();
    } catch (IOException e) {
      // An IOException from opening, writing or closing lands here; run still returns normally.
      AppLogger.logError(ExceptionMessageSuffix.decodeString(""), e);
      e.printStackTrace();
    }
  }
}
