/*
 * Runs on its own thread. It moves bytes one at a time while available() reports some, so its
 * reads don't wait on input, then flushes and sleeps 100 ms.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/** Copies what an input stream has available to an output stream, polling, until it is stopped. */
public class InputCopier implements Runnable {

    private static final int POLL_INTERVAL = 100;

    private final InputStream input;
    private final OutputStream output;
    /**
     * Volatile so that a stop() called from another thread is seen by the copying loop.
     */
    private volatile boolean stopped;

    public InputCopier(InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
    }

    public void stop() {
        stopped = true;
    }

    public void run() {
        try {
            while (!stopped) {
                while (input.available() > 0 && !stopped) {
                    output.write(input.read());
                }
                output.flush();
                Thread.sleep(POLL_INTERVAL);
            }
        } catch (Exception e) {
            Labels.log(e.getMessage(), e);
        }
    }
}
