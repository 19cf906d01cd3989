/*
 * Collects the outcome of an asynchronous operation through the ResultHandler callbacks and lets
 * other threads poll for it. onComplete or onFailure stores a code and an optional exception, then
 * writes the volatile done flag last, so a thread that sees done also sees those values. await and
 * awaitWithTimeout sleep in 50 ms steps until done is set, and getCode and getResult throw until
 * then.
 */
package unnamed;

public class AsyncResult implements ResultHandler {
    private volatile boolean done = false;
    private static final int POLL_INTERVAL = 50;
    private volatile IndexedIOException result;
    private volatile int code;

    /**
     * Returns once done is set or the deadline passes, without saying which, so callers check
     * isDone afterwards; a timeout of zero or less returns at once, and the wait can run up to one
     * poll interval past the deadline.
     */
    public void awaitWithTimeout(long timeout) throws InterruptedException {
        long ts = System.currentTimeMillis() + timeout;

        while (!isDone() && System.currentTimeMillis() < ts) {
            Thread.sleep(POLL_INTERVAL);
        }
    }

    public void onFailure(IndexedIOException result) {
        // A failure's code is taken from the exception's index.
        this.code = result.getIndex();
        this.result = result;
        done = true;
    }

    public void onComplete(int code) {
        this.code = code;
        this.result = null;
        done = true;
    }

    public IndexedIOException getResult() {
        if (!done) {
            throw new IllegalStateException(DispatchRouter.decodeString(""));
        }
        return result;
    }

    public void await() throws InterruptedException {
        while (!isDone()) {
            Thread.sleep(POLL_INTERVAL);
        }
    }

    public int getCode() {
        if (!done) {
            throw new IllegalStateException(EntryLookup.decryptString(""));
        }
        return code;
    }

    public boolean isDone() {
        return done;
    }

    public AsyncResult() {
        // Placeholder code; getCode refuses to return it while done is still false.
        code = 0xdeadbeef;
    }
}
