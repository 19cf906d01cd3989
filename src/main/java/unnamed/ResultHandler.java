package unnamed;

/** Receives the outcome of a process run in the background. */
public interface ResultHandler {

    void onComplete(int exitValue);

    void onFailure(IndexedIOException e);
}
