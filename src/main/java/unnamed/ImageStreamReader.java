/*
 * Abstract base for reading from an ImageInputStream, holding a buffer, an offset and two
 * positions used to map stream positions. Subclasses supply prepareRead, readIndexed and setFlag.
 */
package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

public abstract class ImageStreamReader {
   public int baseOffset;
   public byte[] buffer;
   public ImageInputStream input;
   public int offset;
   public int startPosition;

   public abstract void prepareRead();

   /**
    * Delegates to readIndexed with the count and discards the result.
    */
   public void skip( int count) throws IOException {
      this.readIndexed(count);
   }

   public int getOffset() {
      return this.offset;
   }

   /**
    * prepareRead runs before the stream is repositioned.
    */
   public void seekTo(long position) throws IOException {
      this.prepareRead();
      this.input.seek(position);
   }

   /**
    * For example, a stream position of 120 with startPosition 100 and baseOffset 1000 gives 1020.
    */
   public long getAbsolutePosition() throws IOException {
      return this.input.getStreamPosition() - this.startPosition + this.baseOffset;
   }

   public abstract int readIndexed(int index) throws IOException;

   public abstract void setFlag(boolean flag);

   public void setOffset(int offset) {
      this.offset = offset;
   }
}
