package unnamed;

import java.io.IOException;

public interface ByteSource {
   byte[] readAll() throws IOException;
}
