/*
 * Command-line tool that opens the file named by its single argument and looks up one named entry
 * inside it through ArchiveConverter. It then streams that entry through a ChunkReader into a
 * ChunkVisitor whose PrintingListener is given this runner. main prints three text lines instead
 * when the argument count is not one or the argument equals a reserved string. Otherwise it sets
 * inputPath and calls run, and any IOException is printed rather than rethrown.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileMetadataReader {
    public static void main(String[] args) {
        try {
            if (args.length != 1 || args[0].equals(CountingInputStream.decodeString(""))) {
                System.out.println(ImageDecoder.unscramble(""));
                System.out.println(CountingInputStream.decodeString(""));
                System.out.println(ImageDecoder.unscramble(""));
            } else {
                FileMetadataReader runner = new FileMetadataReader();
                runner.setInputPath(args[0]);
                runner.run();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void run() throws IOException {
        FileInputStream inputStream = new FileInputStream(this.inputPath);
        ArchiveConverter archive = new ArchiveConverter(inputStream);

        InputStream segmentStream = archive.lookupEntry(ImageDecoder.unscramble(""));

        ChunkVisitor visitor = new ChunkVisitor();
        visitor.setListener(new PrintingListener(this));

        ChunkReader reader = new ChunkReader();
        reader.readInto(visitor, segmentStream);
    }

    // XORs the characters from the end backwards, alternating between two keys
    public static String decodeString(Object encoded) {
        Object source = encoded;
        int unusedKey = 4 << 3 ^ (3 ^ 5);
        String text;
        int length = (text = (String) source).length();
        char[] chars = new char[length];
        int secondaryKey = (2 ^ 5) << 3 ^ (2 ^ 5);
        int pos;
        int cursor = pos = length - 1;
        int primaryKey = 5 << 3 ^ (3 ^ 5);
        // primaryKey works out to 46 and secondaryKey to 63. For a length-3 string, index 2 is
        // XORed with 46, index 1 with 63 and index 0 with 46. The break ends an odd-length string
        // right after its primary step. Because XOR undoes itself, applying the method twice gives
        // back the input.
        for (; cursor >= 0; cursor = pos) {
            int index = pos;
            char current = text.charAt(index);
            pos--;
            chars[index] = (char) (current ^ primaryKey);
            if (pos < 0) {
                break;
            }
            int nextIndex = pos;
            pos--;
            chars[nextIndex] = (char) (text.charAt(nextIndex) ^ secondaryKey);
        }
        return new String(chars);
    }

    public void setInputPath(String inputPathValue) {
        this.inputPath = inputPathValue;
    }

    public String inputPath;

    /**
     * Returns the argument cast to String unchanged; a non-String argument throws
     * ClassCastException.
     */
    public static String unscramble(Object text) {
        return (String) text;
    }
}
