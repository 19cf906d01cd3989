/*
 * Builds an in-memory JSON element tree from streaming write calls instead of producing text.
 * beginArray and beginObject attach a new container through put and push it on the stack, and the
 * matching end calls pop it. name stores a pending member name that the next value consumes. With
 * the stack empty, a written value becomes the product, which get returns only once every
 * container is closed. Null member values are dropped unless getSerializeNulls is set.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * A {@link DataOutput} that builds a JSON tree instead of text.
 */
public final class JsonTreeWriter extends DataOutput {
    /**
     * Any write, flush or close on this writer throws AssertionError; the tree is built by the
     * overrides below, not through the superclass's writer.
     */
    private static final Writer UNWRITABLE_WRITER = new Writer() {
        @Override
        public void write(char[] buffer, int offset, int counter) {
            throw new AssertionError();
        }

        @Override
        public void flush() {
            throw new AssertionError();
        }

        @Override
        public void close() {
            throw new AssertionError();
        }
    };

    /* the containers being built; the innermost last */
    private final List<JsonElement> stack = new ArrayList<JsonElement>();
    /**
     * Set by name and cleared by the next put; while non-null, a member name is waiting for its
     * value.
     */
    private String pendingName;
    /**
     * Holds the top-level value and stays JsonNull until one is written, so get on an untouched
     * writer returns JsonNull.
     */
    private JsonElement product = JsonNull.INSTANCE;

    public JsonTreeWriter() {
        super(UNWRITABLE_WRITER);
    }

    /** The finished tree. */
    public JsonElement get() {
        // Refuses while any container is still open, since the tree would be incomplete.
        if (!stack.isEmpty()) {
            throw new IllegalStateException();
        }
        return product;
    }

    private JsonElement peek() {
        return stack.get(stack.size() - 1);
    }

    /**
     * Example: beginObject, name("a"), nullValue() with serializeNulls off adds no member but
     * still clears the pending name. A second value written at top level replaces product.
     */
    private void put(JsonElement value) {
        if (pendingName != null) {
            if (!value.isJsonNull() || getSerializeNulls()) {
                JsonObject object = (JsonObject) peek();
                object.putValue(pendingName, value);
            }
            pendingName = null;
        } else if (stack.isEmpty()) {
            product = value;
        } else {
            JsonElement element = peek();
            // Without a pending name, only an array can take a bare value, so a value written
            // straight into an object throws here.
            if (element instanceof JsonArray) {
                ((JsonArray) element).addValue(value);
            } else {
                throw new IllegalStateException();
            }
        }
    }

    @Override
    public DataOutput beginArray() throws IOException {
        JsonArray array = new JsonArray();
        // Attaching before pushing links the new array to its parent, or makes it the product,
        // before it becomes the current container.
        put(array);
        stack.add(array);
        return this;
    }

    @Override
    public DataOutput endArray() throws IOException {
        // Rejects a name left without a value and a mismatched close, such as ending an object
        // with endArray.
        if (stack.isEmpty() || pendingName != null || !(peek() instanceof JsonArray)) {
            throw new IllegalStateException();
        }
        stack.remove(stack.size() - 1);
        return this;
    }

    @Override
    public DataOutput beginObject() throws IOException {
        JsonObject object = new JsonObject();
        put(object);
        stack.add(object);
        return this;
    }

    @Override
    public DataOutput endObject() throws IOException {
        if (stack.isEmpty() || pendingName != null || !(peek() instanceof JsonObject)) {
            throw new IllegalStateException();
        }
        stack.remove(stack.size() - 1);
        return this;
    }

    @Override
    public DataOutput name(String name) throws IOException {
        if (name == null) {
            throw new NullPointerException();
        }
        // A name is allowed only directly inside an object, and only one at a time.
        if (stack.isEmpty() || pendingName != null || !(peek() instanceof JsonObject)) {
            throw new IllegalStateException();
        }
        pendingName = name;
        return this;
    }

    @Override
    public DataOutput value(String value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        put(new JsonPrimitive(value));
        return this;
    }

    @Override
    public DataOutput nullValue() throws IOException {
        put(JsonNull.INSTANCE);
        return this;
    }

    @Override
    public DataOutput value(boolean value) throws IOException {
        put(new JsonPrimitive(value));
        return this;
    }

    @Override
    public DataOutput value(Boolean value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        put(new JsonPrimitive(value));
        return this;
    }

    @Override
    public DataOutput value(double value) throws IOException {
        // NaN and infinities have no JSON form, so they are accepted only in lenient mode.
        if (!isLenient() && (Double.isNaN(value) || Double.isInfinite(value))) {
            throw new IllegalArgumentException(String.valueOf(value));
        }
        put(new JsonPrimitive(value));
        return this;
    }

    @Override
    public DataOutput value(long value) throws IOException {
        put(new JsonPrimitive(value));
        return this;
    }

    @Override
    public DataOutput value(Number value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        if (!isLenient()) {
            // The check goes through doubleValue, so any Number type whose double form is NaN or
            // infinite is refused unless lenient.
            double d = value.doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new IllegalArgumentException(String.valueOf(value));
            }
        }
        put(new JsonPrimitive(value));
        return this;
    }

    @Override
    public void flush() throws IOException {
    }

    @Override
    public void close() throws IOException {
        // Closing with containers still open reports an IOException.
        if (!stack.isEmpty()) {
            throw new IOException();
        }
    }
}
