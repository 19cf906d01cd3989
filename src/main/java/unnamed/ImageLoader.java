package unnamed;

import com.twelvemonkeys.imageio.plugins.tiff.TIFFImageReader;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class ImageLoader {

  public Dimension size = null;

  public Dimension getSize() {
    return size;
  }

  /**
   * Reads an image at its stored size.
   *
   * @param file Source, as a File object.
   * @return Image, in the normal image buffer format.
   * @throws IOException If some problem occurs in the process of loading.
   */

  public BufferedImage read(File file) throws IOException {
    return readScaled(file, -1, -1, true);
  }

  /**
   * Reads an image, subsampling it when a positive expected size differs from
   * the stored one. The stored size of the last image examined is kept in
   * {@code size}.
   *
   * @param annotationFilter If true, the subsampling factors are rounded down,
   *                         else they are rounded down and increased by one.
   * @return The image, or null if no reader could read it.
   * @throws IOException If the input cannot be opened or examined.
   */

  public BufferedImage readScaled(
          File file,
          int expectedWidth,
          int expectedHeight,
          boolean annotationFilter
  ) throws IOException {

    ImageIO.setUseCache(false);
    ImageInputStream iis = null;
    BufferedImage bufferedImg = null;

    try {
      iis = ImageIO.createImageInputStream(file);
      if (iis != null) {

        Iterator<ImageReader> readers = ImageIO.getImageReaders(iis);
        int width = 0;
        int height = 0;

        while (readers.hasNext()) {

          ImageReader reader = readers.next();

          if ( (Messages8.decodeXor("").isEmpty() || !reader.getFormatName().toLowerCase().startsWith(Messages8.decodeXor("")))
                  || reader instanceof TIFFImageReader) {

            reader.setInput(iis);
            ImageReadParam prm = new ImageReadParam();

            width = reader.getWidth(reader.getMinIndex());
            height = reader.getHeight(reader.getMinIndex());

            this.size = new Dimension(width, height);

            try {

              if (expectedWidth > 0 && expectedHeight > 0
                      && (width != expectedWidth || height != expectedHeight)) {
                if (annotationFilter) {
                  prm.setSourceSubsampling(Math.max(1, width / expectedWidth), Math.max(1, height / expectedHeight), 0, 0);
                  bufferedImg = reader.read(0, prm);
                } else {
                  prm.setSourceSubsampling((width / expectedWidth) + 1, (height / expectedHeight) + 1, 0, 0);
                  bufferedImg = reader.read(0, prm);
                }
              } else {
                bufferedImg = reader.read(0);
              }
              break;
            } catch (Exception exception) {
              // try the next reader
            } finally {
              reader.dispose();
            }
          }
        }
        return bufferedImg;
      }
    } finally {
      if (iis != null) {
        iis.close();
      }
    }

    return null;
  }

  /**
   * This rotates an image by the specified angle, presented in degrees.
   *
   * @param angle Angle, in degrees.
   * @param mirror Determines whether to mirror along the y-axis.
   * @return The image rotated by given amount.
   */

  public static BufferedImage rotate(BufferedImage img, double angle, boolean mirror) {
    double rads = Math.toRadians(angle);
    double sine = Math.abs(Math.sin(rads)), cosine = Math.abs(Math.cos(rads));
    int w = img.getWidth(), h = img.getHeight();
    int newWidth = (int) Math.floor(w * cosine + h * sine);
    int newHeight = (int) Math.floor(h * cosine + w * sine);
    BufferedImage newImg = new BufferedImage(newWidth, newHeight, img.getType());
    Graphics2D gg = newImg.createGraphics();
    gg.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
    gg.translate((newWidth - w) / 2, (newHeight - h) / 2);
    gg.rotate(rads, w / 2, h / 2);
    if (mirror) {
      gg.scale(-1.0, 1.0);
      gg.translate(-w, 0);
    }
    gg.drawImage(img, 0, 0, null);
    gg.dispose();
    return newImg;
  }

  /**
   * Decodes a string by XOR-ing its characters, starting from the end,
   * alternately with two keys.
   */
  public static String decodeXor(Object obj) {
    String str = (String) obj;
    int length = str.length();
    char[] chars = new char[length];
    int firstKey = (3 ^ 5) << 4 ^ 1;
    int secondKey = 5;
    for (int index = length - 1; index >= 0; index -= 2) {
      chars[index] = (char) (str.charAt(index) ^ firstKey);
      if (index == 0) {
        break;
      }
      chars[index - 1] = (char) (str.charAt(index - 1) ^ secondKey);
    }
    return new String(chars);
  }

  /**
   * Rotates and mirrors an image as given by an orientation value from 1 to 8;
   * other values return the image unchanged.
   */
  public static BufferedImage applyOrientation(BufferedImage image, int orientation) {
    if (orientation <= 1 || orientation > 8) {
        return image;
    }
    int angle = 0;
    boolean mirror = false;
    switch (orientation) {
      case 1:
        angle = 0;
        mirror = false;
        break;
      case 2:
        angle = 0;
        mirror = true;
        break;
      case 3:
        angle = 180;
        mirror = false;
        break;
      case 4:
        angle = 180;
        mirror = true;
        break;
      case 5:
        angle = 270;
        mirror = true;
        break;
      case 6:
        angle = 90;
        mirror = false;
        break;
      case 7:
        angle = 90;
        mirror = true;
        break;
      case 8:
        angle = 270;
        mirror = false;
        break;
      default:
        angle = 0;
        mirror = false;
        break;
    }
    return rotate(image, angle, mirror);
  }
}
