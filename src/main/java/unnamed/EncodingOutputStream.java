package unnamed;

import java.io.OutputStream;

/**
 * A subclass of EncodingWriter that uses a StreamCodec. All help methods are
 * purely inherited.
 *
 */
public class EncodingOutputStream extends EncodingWriter {

  public EncodingOutputStream(OutputStream stream, boolean isLittleEndian) {
    super(stream, new StreamCodec(false), isLittleEndian);
  }

  public EncodingOutputStream(OutputStream stream) {
    this(stream, true);
  }

  public EncodingOutputStream(OutputStream stream, boolean isLittleEndian, int step, byte[] pad) {
    super(stream, new StreamCodec(step, pad), isLittleEndian);
  }

}
