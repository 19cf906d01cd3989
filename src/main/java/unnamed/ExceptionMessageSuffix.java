/*
 * Abstract reader for raw raster images of a fixed width and height that fills a BufferedImage one
 * sample at a time. Subclasses describe the format and supply the per-sample reads; readInto walks
 * rows top to bottom and columns left to right, storing each sample at index y * width + x of the
 * image's data buffer. It calls the endRow hook after every row. It also holds static string
 * helpers: one XORs characters, and the others return their input unchanged.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.io.IOException;
import java.io.InputStream;

public abstract class ExceptionMessageSuffix
{
   public final boolean bitPacked;
   public final int width, height;

   public ExceptionMessageSuffix(final int width, final int height, final boolean bitPacked)
   {
      this.width = width;
      this.height = height;
      this.bitPacked = bitPacked;
   }

   public abstract String getFormatName();

   public abstract String getDescription();

   public abstract Option getPixelFormat();

   public abstract int getChannelCount();

   public abstract int getDepth();

   public abstract int getSampleSize();

   /**
    * Empty hook that readInto does not call.
    */
   public void begin()
   {
   }

   /**
    * Hook run after each full row; subclasses can override it to reset per-row state.
    */
   public void endRow()
   {
   }

   public abstract int readSample(InputStream in)
      throws IOException;

   public abstract int readPacked(TokenReader in)
      throws IOException;

   public void readInto(final BufferedImage destination, InputStream input)
      throws IOException
   {
      final DataBuffer db = destination.getRaster().getDataBuffer();

      // When bitPacked is false, samples come through readPacked on a TokenReader wrapped around
      // the stream. When it is true, readSample reads straight from the raw stream.
      if (!bitPacked)
      {
         final TokenReader bitInput = new TokenReader(input);
         for (int y = 0; y < height; y++)
         {
            for (int x = 0; x < width; x++)
            {
               final int sample = readPacked(bitInput);
               // The buffer is treated as one element per pixel in row-major order, so it must
               // hold at least width * height elements.
               db.setElem(y * width + x, sample);
            }
            endRow();
         }
      }
      else
      {
         for (int y = 0; y < height; y++)
         {
            for (int x = 0; x < width; x++)
            {
               final int sample = readSample(input);
               db.setElem(y * width + x, sample);
            }
            endRow();
         }
      }
   }
   
   /**
    * The argument must be a String, or the cast throws. Characters are XORed from the last one
    * backwards, switching between the two masks: for length 3, index 2 uses firstMask, index 1
    * secondMask and index 0 firstMask again. An empty string comes back empty.
    */
   public static String applyXorMask(Object o) {
       String s = (String) o;
       int k = ((2 << 1) ^ ((5 << 4)));
       int len = s.length();
       char[] result = new char[len];
       
       int secondMask = ((1 << 3)^ 1);
       int firstMask = (5 << 3);
       
       // Walks from the end, alternating the two masks.
       for (int i = len - 1; i >= 0;)
       {
           result[i] = (char) (s.charAt(i--) ^ firstMask);
           // Stops an odd-length string from reading past index 0 on the second half of a step.
           if (i < 0)
           {
               break;
           }
           result[i] = (char) (s.charAt(i--) ^ secondMask);
       }
       
       return new String(result);
   }

   public static String decode(String text) {
      return text;
   }

   public static String decodeString(String text) {
      return text;
   }

   public static String get(String text) {
      return text;
   }
}
