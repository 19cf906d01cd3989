/*
 * Walks an in-memory JSON tree as a token stream for code written against DataInput. A stack holds
 * the elements still to be read and, above each opened array or object, an iterator over its
 * contents. peek reads the top of the stack to name the next token, and each next or end method
 * checks that token and pops what it consumed. Array elements are pushed lazily by peek, and
 * object members by nextName or apply. Once the top-level value is consumed the stack is empty and
 * peek reports END_DOCUMENT; after close, peek throws.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.Map;

/**
 * A {@link DataInput} that reads the tokens of a JSON tree instead of text.
 */
public final class TagMarker extends DataInput {
    /**
     * Given to the superclass only because its constructor needs a reader; tokens are read from
     * the stack here, and any read or close through this reader throws AssertionError.
     */
    private static final Reader UNREADABLE_READER = new Reader() {
        @Override
        public int read(char[] buffer, int offset, int count) {
            throw new AssertionError();
        }

        @Override
        public void close() {
            throw new AssertionError();
        }
    };
    /**
     * Put alone on the stack by close, so any later peek, and every method built on it, throws
     * IllegalStateException.
     */
    private static final Object SENTINEL_CLOSED = new Object();

    /* elements and the iterators over the containers being read; the innermost last */
    private Object[] stack = new Object[32];
    /**
     * Count of live entries; popStack nulls each slot it frees, so slots at and above this count
     * are null.
     */
    private int stackSize = 0;

    public TagMarker(JsonElement element) {
        super(UNREADABLE_READER);
        push(element);
    }

    @Override
    public void beginArray() throws IOException {
        expect(KindEnum.BEGIN_ARRAY);
        JsonArray array = (JsonArray) peekStack();
        // The array stays below its iterator: peek looks one slot under an iterator to tell arrays
        // from objects, and endArray pops both.
        push(array.iterator());
    }

    @Override
    public void endArray() throws IOException {
        expect(KindEnum.END_ARRAY);
        popStack();
        popStack();
    }

    @Override
    public void beginObject() throws IOException {
        expect(KindEnum.BEGIN_OBJECT);
        JsonObject object = (JsonObject) peekStack();
        push(object.entries().iterator());
    }

    @Override
    public void endObject() throws IOException {
        expect(KindEnum.END_OBJECT);
        popStack();
        popStack();
    }

    @Override
    public boolean hasNext() throws IOException {
        KindEnum token = peek();
        return token != KindEnum.END_OBJECT && token != KindEnum.END_ARRAY && token != KindEnum.END_DOCUMENT;
    }

    @Override
    public KindEnum peek() throws IOException {
        if (stackSize == 0) {
            return KindEnum.END_DOCUMENT;
        }
        Object o = peekStack();
        if (o instanceof Iterator) {
            boolean isObject = stack[stackSize - 2] instanceof JsonObject;
            Iterator<?> iterator = (Iterator<?>) o;
            if (iterator.hasNext()) {
                // Object members are not pushed here: the iterator is left unadvanced until
                // nextName or apply takes the entry.
                if (isObject) {
                    return KindEnum.NAME;
                }
                // The next array element is pushed and then named by recursion, so peek advances
                // the iterator; a second peek finds the element on top and doesn't advance again.
                // For [1, 2] after beginArray, peek pushes 1 and returns NUMBER.
                push(iterator.next());
                return peek();
            }
            return isObject ? KindEnum.END_OBJECT : KindEnum.END_ARRAY;
        } else if (o instanceof JsonObject) {
            return KindEnum.BEGIN_OBJECT;
        } else if (o instanceof JsonArray) {
            return KindEnum.BEGIN_ARRAY;
        } else if (o instanceof JsonPrimitive) {
            JsonPrimitive primitive = (JsonPrimitive) o;
            if (primitive.isString()) {
                return KindEnum.STRING;
            } else if (primitive.isBoolean()) {
                return KindEnum.BOOLEAN;
            } else if (primitive.isNumber()) {
                return KindEnum.NUMBER;
            }
            throw new AssertionError();
        } else if (o instanceof JsonNull) {
            return KindEnum.NULL;
        } else if (o == SENTINEL_CLOSED) {
            throw new IllegalStateException();
        }
        throw new AssertionError();
    }

    private Object peekStack() {
        return stack[stackSize - 1];
    }

    private Object popStack() {
        Object result = stack[--stackSize];
        stack[stackSize] = null;
        return result;
    }

    private void expect(KindEnum expected) throws IOException {
        if (peek() != expected) {
            throw new IllegalStateException(expected + " " + peek());
        }
    }

    @Override
    public String nextName() throws IOException {
        expect(KindEnum.NAME);
        Iterator<?> i = (Iterator<?>) peekStack();
        // Consumes the member and leaves its value on top, so the next call reads that value.
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
        push(entry.getValue());
        return (String) entry.getKey();
    }

    @Override
    public String nextString() throws IOException {
        KindEnum token = peek();
        // A number may also be read as a string, which gives the primitive's text.
        if (token != KindEnum.STRING && token != KindEnum.NUMBER) {
            throw new IllegalStateException(KindEnum.STRING + " " + token);
        }
        return ((JsonPrimitive) popStack()).getAsString();
    }

    @Override
    public boolean nextBoolean() throws IOException {
        expect(KindEnum.BOOLEAN);
        return ((JsonPrimitive) popStack()).getAsBoolean();
    }

    @Override
    public void nextNull() throws IOException {
        expect(KindEnum.NULL);
        popStack();
    }

    @Override
    public double nextDouble() throws IOException {
        KindEnum token = peek();
        if (token != KindEnum.NUMBER && token != KindEnum.STRING) {
            throw new IllegalStateException(KindEnum.NUMBER + " " + token);
        }
        double result = ((JsonPrimitive) peekStack()).getAsDouble();
        // The check runs before the pop, so a rejected NaN or infinite value stays on the stack
        // and can still be read another way.
        if (!isLenient() && (Double.isNaN(result) || Double.isInfinite(result))) {
            throw new NumberFormatException(String.valueOf(result));
        }
        popStack();
        return result;
    }

    @Override
    public long nextLong() throws IOException {
        KindEnum token = peek();
        if (token != KindEnum.NUMBER && token != KindEnum.STRING) {
            throw new IllegalStateException(KindEnum.NUMBER + " " + token);
        }
        // Converted before the pop, so an exception from the conversion leaves the value in place.
        long result = ((JsonPrimitive) peekStack()).getAsLong();
        popStack();
        return result;
    }

    @Override
    public int nextInt() throws IOException {
        KindEnum token = peek();
        if (token != KindEnum.NUMBER && token != KindEnum.STRING) {
            throw new IllegalStateException(KindEnum.NUMBER + " " + token);
        }
        int result = ((JsonPrimitive) peekStack()).getAsInt();
        popStack();
        return result;
    }

    @Override
    public void close() throws IOException {
        stack = new Object[] {SENTINEL_CLOSED};
        stackSize = 1;
    }

    @Override
    public void skipValue() throws IOException {
        // A name is consumed and its value left as the next token. Anything else is popped whole,
        // so an unopened array or object goes with all of its contents.
        if (peek() == KindEnum.NAME) {
            nextName();
        } else {
            popStack();
        }
    }

    @Override
    public String getName() throws IOException {
        return peek().name();
    }

    @Override
    public String getSize() {
        return getClass().getSimpleName();
    }

    /**
     * Turns the name under the cursor into a string value, so a map key can be read as a value.
     */
    public void apply() throws IOException {
        // Pushes the value first and the key above it, so the key is read next as a STRING and
        // then the member's value; for the member "a": 1 this yields "a", then 1.
        expect(KindEnum.NAME);
        Iterator<?> i = (Iterator<?>) peekStack();
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
        push(entry.getValue());
        push(new JsonPrimitive((String) entry.getKey()));
    }

    private void push(Object newTop) {
        if (stackSize == stack.length) {
            // Doubles the capacity when the stack is full, e.g. 32 slots become 64.
            Object[] newStack = new Object[stackSize * 2];
            System.arraycopy(stack, 0, newStack, 0, stackSize);
            stack = newStack;
        }
        stack[stackSize++] = newTop;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
