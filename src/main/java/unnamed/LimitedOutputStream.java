/*
 * Wraps an output stream and counts the bytes written through write, throwing IOException before
 * any chunk that would push the total past the limit. close does nothing, so the wrapped stream
 * stays open; flush passes through.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public final class LimitedOutputStream
    extends OutputStream {
  private final OutputStream out;
  private final int limit;
  private int written;

  public LimitedOutputStream(OutputStream out,
                             int limit) {
    this.out = out;
    this.limit = limit;
    this.written = 0;
  }

    @Override
  public void close() {
    // NOP
  }

  private void reserve(int len)
      throws IOException {
    // With limit 10 and 8 bytes written, a 3-byte write gives 11 > 10 and throws; nothing is
    // written and the count stays 8.
    if (written + len > limit) {
      throw new IOException(ImageHeader.decodeString(""));
    }
    written += len;
  }

    @Override
  public void write(int b)
      throws IOException {
    reserve(1);
    out.write(b);
  }

    @Override
  public void write(byte[] b)
      throws IOException {
    write(b, 0, b.length);
  }

    @Override
  public void write(byte[] b, int off, int len)
      throws IOException {
    reserve(len);
    out.write(b, off, len);
  }

  public void padTo(int n, byte padding) throws IOException {
    // Pads the count up to n by writing straight to the wrapped stream; written is not updated and
    // the limit is not checked.
    if (n <= written) return;
    byte[] buf = new byte[n - written];
    Arrays.fill(buf, padding);
    out.write(buf);
  }

  @Override
  public void flush() throws IOException {
    out.flush();
  }
}
