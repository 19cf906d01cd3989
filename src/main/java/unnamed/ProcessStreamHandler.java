package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Handles the standard streams of a started process: feeds its input, takes its output and error output. */
public interface ProcessStreamHandler {

    /**
     * Streams are named from the process's side: its input is written, its output and error are
     * read.
     */
    void readInputInto(OutputStream processInput) throws IOException;

    void pipeToOutput(InputStream processOutput) throws IOException;

    void pipeToError(InputStream processError) throws IOException;

    void start() throws IOException;

    void finish() throws IOException;
}
