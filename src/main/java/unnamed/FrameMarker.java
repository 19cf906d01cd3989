/*
 * Reads a marker segment from a stream as four header fields in a fixed order and then skips what
 * remains of the declared size. The byte-array constructor just wraps the array and uses its
 * length as the size. describe() reports the marker code as an offset from 65472 together with its
 * name.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FrameMarker extends WideCharName {

  public final int majorVersion;

  public final int minorVersion;

  public final int flags;

  public final int checksum;

  public String describe() {
    // Subtracts 65472 from the code, so a code of 65474 is reported as 2.
    return Guid.unscramble("") + (code - 65472) + de.schlichtherle.xml.nUl.l("")
        + getMarkerName() + Guid.unscramble("");
  }

  public FrameMarker(int tag, byte[] payload) throws ConfigException, IOException {
    this(tag, payload.length, new ByteArrayInputStream(payload));
  }

  public FrameMarker(int tag, int size, InputStream inStream) throws ConfigException, IOException {
    super(tag, size);
    if (isDebug()) {
      System.out.println(Guid.unscramble("") + size);
    }
    // The read order is fixed: major version, minor version, flags, then checksum. Reordering
    // these lines would shift every field.
    majorVersion = readShortValue(de.schlichtherle.xml.nUl.l(""), inStream, Guid.unscramble(""));
    minorVersion = readByteValue(de.schlichtherle.xml.nUl.l(""), inStream, Guid.unscramble(""));
    flags = readByteValue(de.schlichtherle.xml.nUl.l(""), inStream, Guid.unscramble(""));
    checksum = readShortValue(de.schlichtherle.xml.nUl.l(""), inStream, Guid.unscramble(""));
    // Subtracts 6 for the four fields just read, so the stream ends up past the whole segment.
    int numRemaining = size - 6;
    skipBytes(inStream, numRemaining, de.schlichtherle.xml.nUl.l(""));
    if (isDebug()) {
      System.out.println();
    }
  }


}
