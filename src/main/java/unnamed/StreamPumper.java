/*
 * Copies an input stream to an output stream on whatever thread runs it, optionally closing the
 * output at the end. The finished flag is guarded by this object's monitor: run clears it at the
 * start and sets it with notifyAll at the end. As a result, waitUntilFinished blocks a caller
 * until copying stops for any reason. unscramble is a separate static string routine that shares
 * no state with the copying.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamPumper implements Runnable {
    private static final int DEFAULT_BUFFER_SIZE = 1024;
    private final boolean closeOnEnd;
    private boolean finished;
    private final InputStream input;
    private final OutputStream output;
    private final int bufferSize;

    public StreamPumper(InputStream input, OutputStream output) {
        this(input, output, false);
    }

    public synchronized void waitUntilFinished()
            throws InterruptedException {
        // The loop guards against spurious wakeups; because the flag starts false and is set only
        // when run ends, a caller that waits before run starts also blocks until the copy is over.
        while (!isFinished())
            wait();
    }

    public static String unscramble(Object encoded) {
        // A non-String argument throws ClassCastException here.
        String text = (String) encoded;
        int seed = (3 ^ 5) << 4 ^ (3 << 2 ^ 0x1);

        int[] position = new int[2];
        int oddKey = 4 << 4 ^ 5;
        int last = text.length() - 1;
        position[0] = last;
        int evenKey = 4 << 4 ^ (3 << 2 ^ 0x1);

        int length = text.length();

        char[] chars = new char[length];

        String result = null;

        // Characters are decoded from the end, alternating between two XOR keys
        while (position[0] >= 0) {

            // Counting from the last character, every other position uses evenKey (77) and the
            // rest use oddKey (69); for a 3-character string, indexes 2 and 0 take evenKey and
            // index 1 takes oddKey. An empty string gives an empty result.
            chars[position[0]] = (char) (text.charAt(position[0]) ^ evenKey);
            position[0] -= 1;

            if (position[0] < 0) {
                break;
            }

            chars[position[0]] = (char) (text.charAt(position[0]) ^ oddKey);
            position[0] -= 1;
        }

        result = new String(chars);

        return result;
    }

    public void run() {
        synchronized (this) {
            this.finished = false;
        }

        byte[] buffer = new byte[this.bufferSize];
        try {
            int count;
            // read blocks until data arrives and returns -1 at end of stream; since the buffer
            // holds at least one byte, the loop ends only at end of input or on an exception.
            while ((count = this.input.read(buffer)) > 0)
                this.output.write(buffer, 0, count);
        } catch (Exception ignored) {
            // a read or write failure simply ends the pumping
        } finally {
            // The close runs in finally, so it also happens after a failed copy; a failure to
            // close is logged, not thrown.
            if (this.closeOnEnd)
                try {
                    this.output.close();
                } catch (IOException closeError) {
                    ArrayComparison.decode((Object) "");
                    Labels.log(MessageKey2.decodeText(""), closeError);
                }
            // Setting the flag last, inside finally, wakes waiters even when the copy failed.
            synchronized (this) {
                this.finished = true;
                notifyAll();
            }
        }
    }

    public StreamPumper(InputStream input, OutputStream output, boolean closeOnEnd) {
        this.input = input;
        this.output = output;
        this.bufferSize = 1024;
        this.closeOnEnd = closeOnEnd;
    }

    public synchronized boolean isFinished() {
        return this.finished;
    }

    public StreamPumper(InputStream input, OutputStream output, boolean closeOnEnd, int bufferSize) {
        this.input = input;
        this.output = output;
        // A zero or negative size falls back to 1024; for example, -5 becomes 1024.
        this.bufferSize = (bufferSize <= 0 ? 1024 : bufferSize);
        this.closeOnEnd = closeOnEnd;
    }
}
