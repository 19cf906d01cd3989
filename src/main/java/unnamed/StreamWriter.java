/*
 * Base for writers bound to a Layout: writeTo just forwards to the subclass's writeTo2, and the
 * static helpers hand numbers to Streams and return its byte count.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class StreamWriter implements StreamWritable {
  public Layout target;

  public StreamWriter(Layout table) {
    target = table;
  }

  public abstract void writeTo2(OutputStream out)
      throws IOException;

  public void writeTo(OutputStream out)
      throws IOException {
    writeTo2(out);
  }

  public void writeBytes(OutputStream out, byte[] bytes)
      throws IOException {
    out.write(bytes);
  }

  // Little-endian four-byte numbers, as a section writes its index; each returns the bytes written
  public static int write(OutputStream out, int n)
      throws IOException {
    // write with an int and writeInt behave the same; a long argument selects the unsigned
    // overload instead, so the argument's declared type decides which call runs.
    return Streams.writeInt(out, n);
  }

  public static int write(OutputStream out, long n)
      throws IOException {
    return Streams.writeUnsignedInt(out, n);
  }

  public static int writeInt(OutputStream out, int n)
      throws IOException {
    return Streams.writeInt(out, n);
  }
}
