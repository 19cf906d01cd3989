/*
 * Runs as a thread that drains the input stream line by line until the end of the stream, printing
 * the stack trace if reading fails. decodeString undoes per-character XOR masking, and decode
 * returns its argument unchanged. in must be non-null before start, because the InputStreamReader
 * constructor throws NullPointerException for a null stream.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CodecNotYetSupported extends Thread {
    public InputStream in;
    public String      type;

    // Reverses the XOR masking applied to string constants.
    public static String decodeString(Object input) {
        int unusedKey = 4 << 4 ^ (3 << 2 ^ 3);
        String text = (String) input;
        int length = text.length();
        char[] chars = new char[length];
        int alternateKey = 5 << 3 ^ (2 ^ 5);
        int index = length - 1;
        int trailingKey = 4 << 4 ^ (2 << 2 ^ 3);
        // Walks backward from the last character, XORing alternately with trailingKey and
        // alternateKey, so the last character always uses trailingKey.
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ trailingKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ alternateKey);
            index--;
        }
        return new String(chars);
    }

    @Override
    public void run() {
        try {
            // No charset is given, so the platform default charset decodes the bytes.
            InputStreamReader inputStreamReader = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String lineFromFFmpegCommand = null;
            // Loops until readLine returns null, so run ends only when the stream reaches its end
            // or a read throws.
            while ((lineFromFFmpegCommand = bufferedReader.readLine()) != null) {
                if (!lineFromFFmpegCommand.contains(HistogramThresholder.decodeString("")) &&
                    !lineFromFFmpegCommand.contains(BoxedValue.unscramble("")) &&
                    !lineFromFFmpegCommand.contains(HistogramThresholder.decodeString("")) &&
                    lineFromFFmpegCommand.contains(BoxedValue.unscramble(""))) {
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public CodecNotYetSupported(InputStream is, String type) {
        this.in = is;
        this.type = type;
    }

    public static String decode(String text) {
        return text;
    }
}
