package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A random access file that the codec reads from. A blank mode opens it for reading.
 */
public class RandomAccessReader extends RandomAccessFile {

    public RandomAccessReader(File file, String mode) throws IOException {
        // A null mode throws NullPointerException. Any other mode goes to RandomAccessFile, which
        // accepts only r, rw, rws and rwd.
        super(file, mode.isEmpty() ? "r" : mode);
    }
}
