package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Reads big-endian ints and whole byte blocks from a stream; a short or failed read throws.
 */
public class BinaryReader {

  private final DataInputStream input;

  public BinaryReader(final InputStream pInput) {
    input = new DataInputStream(pInput);
  }

  public int readInt() {
    try {
      // Four bytes, high byte first; end of stream throws EOFException, rethrown unchecked.
      return input.readInt();
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void readBytes(final byte[] pBuffer) {
    try {
      // Blocks until the buffer is full; a short stream throws.
      input.readFully(pBuffer);
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
