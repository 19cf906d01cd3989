package solvazo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Feeds everything one process writes into the input of another one,
 * then closes that input so the second process sees the end.
 */
class StreamPipe
  extends Thread
{
  final InputStream source;
  final OutputStream target;

  StreamPipe(SolvaZoMain main, InputStream source, OutputStream target) {
    this.source = source;
    this.target = target;
  }

  @Override
  public void run()
  {
    byte[] buffer = new byte[4096];
    try {
      int read;
      // Copies until the source reports end of stream. A read or write error ends the copy and is
      // logged.
      while ((read = source.read(buffer)) != -1) {
        target.write(buffer, 0, read);
      }
    } catch (IOException e) {
      AppLogger.logError(e.getMessage(), e);
    } finally {
      try {
        // Closed in every case, after an error too, so the receiving process sees the end of its
        // input.
        target.close();
      } catch (IOException e) {
        AppLogger.logError(e.getMessage(), e);
      }
    }
  }
}
