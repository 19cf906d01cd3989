/*
 * Supplies a whole byte array on demand; getData may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ByteSource {
   byte[] getData() throws IOException;
}
