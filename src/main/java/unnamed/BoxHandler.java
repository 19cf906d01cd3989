/*
 * Skips an eight-byte header before a directory: readDirectory logs the call, reads the eight
 * bytes at the offset without inspecting them, then lets the superclass read from just after them.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class BoxHandler extends HeaderReader2 {
   private static final Logger2 logger;

   @Override
   public void readDirectory(@Nonnull ImageInput iis, long offset) throws IOException {
      logger.log(Labels6.text(""), iis, offset);
      byte[] header = new byte[8];
      iis.seek(offset);
      iis.readFully(header);
      // Example: offset 100 makes the superclass start reading at 108.
      super.readDirectory(iis, offset + header.length);
   }

   private static final String CLASS_NAME = BoxHandler.class.getName();

   static {
      logger = Logger2.getLogger(CLASS_NAME);
   }
}
