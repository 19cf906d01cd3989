/*
 * Writes an image as PBM: a header with the format letter, width and height, then one bit per
 * pixel, set where the mean of red, green and blue is 127 or less. When alphaSupported is true the
 * bits are packed eight to a byte with the first pixel in the high bit; otherwise each bit is
 * written as a digit followed by a space.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class PbmWriter extends ImageEncoder implements ByteConstants {
  public PbmWriter(boolean alphaSupported) {
    super(alphaSupported);
  }

 public void write(BufferedImage image, OutputStream out, Map prop)
      throws ByteConversionException, IOException {
    // Magic number: "P4" for packed bits, "P1" for plain text
    //
    out.write(80);
    out.write(alphaSupported ? 52 : 49);
    out.write(32);
    
    // Write the image size
    //
    int width = image.getWidth();
    int height = image.getHeight();
    
    out.write(("" + width).getBytes());
    out.write(32);
    out.write(("" + height).getBytes());
    out.write(32);

    // Convert the RGB information to single bits, and pack them
    //
    int buf = 0;
    int bufBits = 0;
    for (int y = 0; y < height; y++)
    {
      for (int x = 0; x < width; x++)
      {
        int sample = image.getRGB(x, y);
        int r = 0xff & (sample >> 16);
        int g = 0xff & (sample >> 8);
        int b = 0xff & (sample >> 0);
        // Integer mean of the three channels; for 128, 128, 128 the mean is 128, above 127, so the
        // pixel becomes 0.
        int value = (r + g + b) / 3;
        value = (value > 127) ? 0 : 1;
        if (alphaSupported)
        {
          buf = ((buf << 1) | (1 & value));
          if (++bufBits >= 8)
          {
            out.write((byte) buf);
            buf = bufBits = 0;
          }
        } else
        {
          out.write(("" + value).getBytes());
          out.write(32);
        }
      }

      // Flush the partial byte.
      //
      if (alphaSupported && bufBits > 0)
      {
        // Each row ends on a byte boundary: with width 10, two bits remain and are shifted left by
        // 6 so the unused low bits are zero.
        buf <<= 8 - bufBits;
        out.write((byte) buf);
        buf = bufBits = 0;
      }
    }
  }
}
