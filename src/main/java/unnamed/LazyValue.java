package unnamed;

import java.io.IOException;

public class LazyValue {
    //the resolved value of this value
    private LazyValue resolved;

    //identifies if this value is currently being resolved in order to prevent
    // endless recursion
    private boolean resolving;

    //the iterator responsible for resolving the value
    private final ChunkedInput source;

    //the raw value that has to be resolved
    public final byte[] data;

    public LazyValue(ChunkedInput source, byte[] data) {
        this.source = source;
        this.resolved = null;
        this.resolving = false;
        this.data = data;
    }

    public LazyValue resolve() throws IOException {
        //the value has already been resolved and can be simply returned
        if (null != resolved)
            return resolved;

        //check for recursion
        if (resolving)
            return null;

        resolving = true;
        //resolve the value by calling the responsible source
        resolved = ChunkedInput.nextChunkOf(source);
        return resolved;
    }
}
