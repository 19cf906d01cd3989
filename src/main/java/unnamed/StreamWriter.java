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
}
