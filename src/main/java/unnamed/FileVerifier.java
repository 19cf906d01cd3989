package unnamed;

import java.io.File;

/** Checks that a frame's settings were written: its file is there and holds data. */
public class FileVerifier {

    public static boolean verify(File file, MetadataBlock metadata) {
        // The metadata is only checked for null; the file must exist and hold at least one byte.
        return file != null && metadata != null && file.isFile() && file.length() > 0;
    }
}
