/*
 * IntSink that refuses every value by throwing NumberConfig with it; the public constructor
 * ignores its context.
 */
package unnamed;

public class UnsupportedSink implements IntSink {

    public void accept(int c) {
        throw new NumberConfig(c);
    }

    public UnsupportedSink(SinkContext context) {
        this();
    }

    private UnsupportedSink()
    {
    }
}
