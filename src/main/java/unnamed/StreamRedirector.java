/*
 * Copies two input streams into the output and error streams, and the configured input into a
 * caller-given stream, each on its own daemon thread. Callers set up the pipes with pipeToOutput,
 * pipeToError and readInputInto, then call start. Afterwards they call finish, which stops the
 * stdin copier, waits for each thread, flushes both streams and rethrows any timeout that
 * awaitThread recorded.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedOutputStream;

import solvazo.settings.RenderPreset;

public class StreamRedirector implements ProcessStreamHandler {
    /**
     * Added to the caller's timeout before a thread counts as late; with a 1000 ms timeout,
     * awaitThread waits up to 3000 ms.
     */
    private static final long JOIN_GRACE_MS = 2000;
    private final OutputStream output;
    private final InputStream input;
    private final OutputStream errorStream;
    private Thread outputThread;
    private Thread errorThread;
    private Thread inputThread;
    private InputCopier copier;
    /**
     * Zero, the value until setTimeout is called, makes finish wait for each thread without limit.
     */
    private long timeoutMillis;
    /**
     * Set by awaitThread when a join runs past its deadline and thrown at the end of finish; a
     * later timeout overwrites an earlier one.
     */
    private IOException error = null;

    public StreamRedirector() {
        // Defaults to System.out and System.err, with no input to forward.
        this(System.out,System.err);
    }

    public StreamRedirector(OutputStream output) {
        // Both kinds of data go to the same stream, which finish then flushes only once.
        this(output, output);
    }

    public StreamRedirector(OutputStream output, OutputStream errorStream) {
        this(output, errorStream, null);
    }

    public StreamRedirector(OutputStream output, OutputStream errorStream,
                                     InputStream input) {
        this.output = output;
        this.errorStream = errorStream;
        this.input = input;
    }

    /**
     * Only threads already created by the pipe and input methods are started; Thread.start throws
     * IllegalThreadStateException if start is called twice.
     */
    public void start() {
        if (outputThread != null) {
            outputThread.start();
        }
        if (errorThread != null) {
            errorThread.start();
        }
        if (inputThread != null) {
            inputThread.start();
        }
    }

    public void finish() throws IOException {
        // The stdin copier is told to stop before any thread is awaited.
        if (copier != null) {
            copier.stop();
        }
        awaitThread(outputThread, timeoutMillis);
        awaitThread(errorThread, timeoutMillis);
        //this is the stdin thread
        awaitThread(inputThread, timeoutMillis);
        //stderr and stdout should be flushed
        if (errorStream != null && errorStream != output) {
            // Skipped when both streams are the same object, so that stream is flushed only once
            // below; a failed flush is logged, not thrown.
            try {
                errorStream.flush();
            } catch (IOException ioex) {
                Labels.log(
                		MessageKey2.decodeText("")
                		+ ioex.getMessage(),ioex);
            }
        }
        if (output != null) {
            try {
                output.flush();
            } catch (IOException ioex) {
            	RenderPreset.xorSwapChars((Object) "");
                Labels.log(
                		MessageKey2.decodeText(""),
                        ioex);
            }
        }
        //If a thread did not finish within the timeout
        //this is reported here
        if (error != null) {
            throw error;
        }
    }

    public void pipeToError(InputStream is) {
        if (errorStream != null) { 
            startErrorPipe(is, errorStream);
        }
    }

    public void pipeToOutput(InputStream is) {
        if (output != null) {
            startOutputPipe(is, output);
        }
    }

    public OutputStream getErrorStream() {
        return errorStream;
    }

    public OutputStream getOutput() {
        return output;
    }

    public void readInputInto(OutputStream out) {
        if (input != null) {
            // Standard input gets an InputCopier, kept so finish can stop it, while any other
            // input uses a pumper that closes the target when the input is exhausted.
            if (input == System.in) {
                inputThread = createStdinThread(input, out);
            } else {
                inputThread = createThread(input, out, true);
            }
        } else {
            try {
                // With no input to forward, the target stream is closed at once.
                out.close();
            } catch (IOException ioex) {
            	MessageKey2.decodeText("");
                Labels.log(
                		RenderPreset.xorSwapChars((Object) ""),
                        ioex);
            }
        }
    }

    public Thread createThread(InputStream is,
                               OutputStream os,
                               boolean closeWhenExhausted) {
        Thread result =
            new Thread(new StreamPumper(is, os, closeWhenExhausted),
            RenderPreset.xorSwapChars((Object) ""));
        // Daemon threads do not keep the JVM running once other threads end.
        result.setDaemon(true);
        return result;
    }

    private Thread createStdinThread(InputStream is, OutputStream os) {
        copier = new InputCopier(is, os);
        Thread result = new Thread(copier,
        		MessageKey2.decodeText(""));
        result.setDaemon(true);
        return result;
    }

    public void startOutputPipe(InputStream is, OutputStream os) {
        outputThread = startPipe(is, os);
    }

    public void startErrorPipe(InputStream is, OutputStream os) {
        errorThread = startPipe(is, os);
    }

    public Thread startPipe(InputStream is, OutputStream os) {
        // Only a PipedOutputStream is closed when the source ends; other targets such as
        // System.out stay open.
        boolean closeOs = os instanceof PipedOutputStream;
        return createThread(is, os, closeOs);
    }

    public void awaitThread(Thread t, long timeout) {
        if (t != null) {
            try {
                // A timeout of zero waits until the thread ends.
                if (timeout == 0) {
                    t.join();
                } else {
                    long targettime =
                            System.currentTimeMillis() + timeout + JOIN_GRACE_MS;
                    t.join(timeout + JOIN_GRACE_MS);
                    // join with a limit returns silently on timeout, so reaching the precomputed
                    // deadline is the only sign the thread overran.
                    if (System.currentTimeMillis() >= targettime)  {
                        String msg = MessageKey2.decodeText("")
                                + timeout
                                +RenderPreset.xorSwapChars((Object) "");
                        error = new IndexedIOException(msg,0xdeadbeef);
                    }
                }
            } catch (InterruptedException e) {
                // If the waiting thread is interrupted, the pumping thread is interrupted in turn
                // and no error is recorded.
                t.interrupt();
            }
        }
    }

    /**
     * The value is in milliseconds and only takes effect if set before finish.
     */
    public void setTimeout(long targetTime) {
        this.timeoutMillis = targetTime;
    }
}
