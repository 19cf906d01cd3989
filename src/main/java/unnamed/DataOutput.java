/*
 * Writes JSON text token by token to a Writer, keeping a stack of scope states (constants shared
 * with DataInput) that decides the punctuation before each token and rejects calls made out of
 * order. Callers open arrays and objects with beginArray or beginObject, give each object member
 * as name() followed by one value call, and end each scope with the matching endArray or
 * endObject. The name waits in deferredName and is written only when its value arrives, so a
 * dropped null can take its name with it. Strings pass through string(), which escapes by table
 * lookup, and close() checks that no scope is left open.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes a JSON text one token at a time: the stream writer of the bundled JSON library.
 */
public class DataOutput implements Closeable, Flushable {
    private static final String[] REPLACEMENT_CHARS = new String[128];
    private static final String[] HTML_SAFE_REPLACEMENT_CHARS;
    static {
        for (int i = 0; i <= 0x1f; i++) {
            REPLACEMENT_CHARS[i] = String.format("\\u%04x", i);
        }
        REPLACEMENT_CHARS['"'] = "\\\"";
        REPLACEMENT_CHARS['\\'] = "\\\\";
        REPLACEMENT_CHARS['\t'] = "\\t";
        REPLACEMENT_CHARS['\b'] = "\\b";
        REPLACEMENT_CHARS['\n'] = "\\n";
        REPLACEMENT_CHARS['\r'] = "\\r";
        REPLACEMENT_CHARS['\f'] = "\\f";
        // The HTML-safe table starts as a copy so its extra escapes for <, >, &, = and the single
        // quote do not reach the plain table.
        HTML_SAFE_REPLACEMENT_CHARS = REPLACEMENT_CHARS.clone();
        for (char c : new char[] {'<', '>', '&', '=', '\''}) {
            HTML_SAFE_REPLACEMENT_CHARS[c] = String.format("\\u%04x", (int) c);
        }
    }

    private final Writer out;

    /**
     * Scope states, innermost last; push doubles the array when full, so depth is not capped at
     * 32. The bottom entry is the document state pushed by the constructor.
     */
    private int[] stack = new int[32];
    private int stackSize = 0;

    /* a pretty-printing indent, or null for compact output */
    private String indent;
    /**
     * Written between a name and its value; setIndent changes it together with indent, so pretty
     * output gets a space after the colon.
     */
    private String separator = ":";
    private boolean lenient;
    private boolean htmlSafe;
    /**
     * A name passed to name() but not yet written; while it is set, the next token must be its
     * value.
     */
    private String deferredName;
    private boolean serializeNulls = true;

    public DataOutput(Writer out) {
        if (out == null) {
            throw new NullPointerException();
        }
        this.out = out;
        push(DataInput.EMPTY_DOCUMENT);
    }

    public final void setIndent(String indent) {
        // An empty indent is treated like null and gives compact output.
        if (indent == null || indent.length() == 0) {
            this.indent = null;
            this.separator = ":";
        } else {
            this.indent = indent;
            this.separator = ": ";
        }
    }

    public final void setLenient(boolean lenient) {
        this.lenient = lenient;
    }

    public boolean isLenient() {
        return lenient;
    }

    public final void setHtmlSafe(boolean htmlSafe) {
        this.htmlSafe = htmlSafe;
    }

    public final void setSerializeNulls(boolean serializeNulls) {
        this.serializeNulls = serializeNulls;
    }

    public final boolean getSerializeNulls() {
        return serializeNulls;
    }

    public DataOutput beginArray() throws IOException {
        writeDeferredName();
        return open(DataInput.EMPTY_ARRAY, '[');
    }

    public DataOutput endArray() throws IOException {
        return close(DataInput.EMPTY_ARRAY, DataInput.NONEMPTY_ARRAY, ']');
    }

    public DataOutput beginObject() throws IOException {
        writeDeferredName();
        return open(DataInput.EMPTY_OBJECT, '{');
    }

    public DataOutput endObject() throws IOException {
        return close(DataInput.EMPTY_OBJECT, DataInput.NONEMPTY_OBJECT, '}');
    }

    private DataOutput open(int empty, char openBracket) throws IOException {
        // beforeValue runs against the enclosing scope before the push, so the comma or separator
        // belongs to the parent and the new scope starts empty.
        beforeValue();
        push(empty);
        out.write(openBracket);
        return this;
    }

    private DataOutput close(int empty, int nonempty, char closeBracket) throws IOException {
        int context = peek();
        // Rejects a close that does not match the innermost scope, and a name still waiting for
        // its value, which would leave a member with no value.
        if (context != nonempty && context != empty) {
            throw new IllegalStateException();
        }
        if (deferredName != null) {
            throw new IllegalStateException(deferredName);
        }
        // The pop comes before newline so the closing bracket is indented to the parent's depth;
        // an empty scope skips newline and closes on the same line, giving [] or {}.
        stackSize--;
        if (context == nonempty) {
            newline();
        }
        out.write(closeBracket);
        return this;
    }

    private void push(int newTop) {
        if (stackSize == stack.length) {
            int[] newStack = new int[stackSize * 2];
            System.arraycopy(stack, 0, newStack, 0, stackSize);
            stack = newStack;
        }
        stack[stackSize++] = newTop;
    }

    private int peek() {
        if (stackSize == 0) {
            throw new IllegalStateException();
        }
        return stack[stackSize - 1];
    }

    private void replaceTop(int topOfStack) {
        stack[stackSize - 1] = topOfStack;
    }

    public DataOutput name(String name) throws IOException {
        if (name == null) {
            throw new NullPointerException();
        }
        // Only stores the name; whether the scope is really an object is checked later by
        // beforeName. Two names in a row, or a name after close() has emptied the stack, throw
        // here.
        if (deferredName != null || stackSize == 0) {
            throw new IllegalStateException(name);
        }
        deferredName = name;
        return this;
    }

    private void writeDeferredName() throws IOException {
        if (deferredName != null) {
            beforeName();
            string(deferredName);
            deferredName = null;
        }
    }

    public DataOutput value(String value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        writeDeferredName();
        beforeValue();
        string(value);
        return this;
    }

    public DataOutput nullValue() throws IOException {
        // With serializeNulls off, a null object member writes nothing, not even its name; a null
        // in an array or at top level is still written.
        if (deferredName != null) {
            if (serializeNulls) {
                writeDeferredName();
            } else {
                /* drop the name and its null value */
                deferredName = null;
                return this;
            }
        }
        beforeValue();
        // String.valueOf of a null reference gives the text null, which is the JSON literal.
        out.write(String.valueOf((Object) null));
        return this;
    }

    public DataOutput value(boolean value) throws IOException {
        writeDeferredName();
        beforeValue();
        out.write(String.valueOf(value));
        return this;
    }

    public DataOutput value(Boolean value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        return value(value.booleanValue());
    }

    public DataOutput value(double value) throws IOException {
        // NaN and the infinities have no JSON form, so they are refused unless lenient, in which
        // case Double.toString writes them as text.
        if (!lenient && (Double.isNaN(value) || Double.isInfinite(value))) {
            throw new IllegalArgumentException(String.valueOf(value));
        }
        writeDeferredName();
        beforeValue();
        out.append(Double.toString(value));
        return this;
    }

    public DataOutput value(long value) throws IOException {
        writeDeferredName();
        beforeValue();
        out.write(Long.toString(value));
        return this;
    }

    public DataOutput value(Number value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        // The check works on the toString text because the Number may not be a Double; the texts
        // NaN, Infinity and -Infinity are refused unless lenient.
        String string = value.toString();
        if (!lenient && (string.equals(String.valueOf(Double.NaN))
                || string.equals(String.valueOf(Double.POSITIVE_INFINITY))
                || string.equals(String.valueOf(Double.NEGATIVE_INFINITY)))) {
            throw new IllegalArgumentException(string);
        }
        writeDeferredName();
        beforeValue();
        out.append(string);
        return this;
    }

    public DataOutput writeNull() throws IOException {
        return nullValue();
    }

    public DataOutput writeNumber(Number value) throws IOException {
        return value(value);
    }

    public DataOutput writeBoolean(boolean value) throws IOException {
        return value(value);
    }

    public DataOutput writeInt(int value) throws IOException {
        // Widening to long loses nothing for any int, so ints share the long path.
        return value((long) value);
    }

    public DataOutput writeString(String value) throws IOException {
        return value(value);
    }

    @Override
    public void flush() throws IOException {
        // An empty stack means close() has already succeeded.
        if (stackSize == 0) {
            throw new IllegalStateException();
        }
        out.flush();
    }

    @Override
    public void close() throws IOException {
        // The writer is closed before the check, so an unfinished document still closes it and
        // then throws. A lone NONEMPTY_DOCUMENT is the complete state; an already empty stack also
        // passes.
        out.close();
        int size = stackSize;
        if (size > 1 || (size == 1 && stack[size - 1] != DataInput.NONEMPTY_DOCUMENT)) {
            throw new IOException();
        }
        stackSize = 0;
    }

    /**
     * Writes each run of characters that need no escape in one call and a replacement for each one
     * that does. For a"b the loop writes a, then \", sets last to 2, and b is written after the
     * loop. Characters from 128 up pass through except U+2028 and U+2029, which JavaScript treats
     * as line terminators.
     */
    private void string(String value) throws IOException {
        String[] replacements = htmlSafe ? HTML_SAFE_REPLACEMENT_CHARS : REPLACEMENT_CHARS;
        out.write('"');
        int last = 0;
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            String replacement;
            if (c < 128) {
                replacement = replacements[c];
                if (replacement == null) {
                    continue;
                }
            } else if (c == '\u2028') {
                replacement = "\\u2028";
            } else if (c == '\u2029') {
                replacement = "\\u2029";
            } else {
                continue;
            }
            if (last < i) {
                out.write(value, last, i - last);
            }
            out.write(replacement);
            last = i + 1;
        }
        if (last < length) {
            out.write(value, last, length - last);
        }
        out.write('"');
    }

    private void newline() throws IOException {
        if (indent == null) {
            return;
        }
        out.write('\n');
        // Indents once per open scope above the document: inside one object stackSize is 2, giving
        // one indent.
        for (int i = 1; i < stackSize; i++) {
            out.write(indent);
        }
    }

    private void beforeName() throws IOException {
        // A name is allowed only directly inside an object, with a comma before every member but
        // the first. The top becomes DANGLING_NAME so the next beforeValue writes the separator.
        int context = peek();
        if (context == DataInput.NONEMPTY_OBJECT) {
            out.write(',');
        } else if (context != DataInput.EMPTY_OBJECT) {
            throw new IllegalStateException();
        }
        newline();
        replaceTop(DataInput.DANGLING_NAME);
    }

    private void beforeValue() throws IOException {
        // Advances the enclosing scope's state and writes the punctuation a value needs there.
        switch (peek()) {
            case DataInput.NONEMPTY_DOCUMENT:
                // A second top-level value throws unless lenient, where the case falls through and
                // the document simply stays NONEMPTY_DOCUMENT.
                if (!lenient) {
                    throw new IllegalStateException();
                }
            case DataInput.EMPTY_DOCUMENT:
                replaceTop(DataInput.NONEMPTY_DOCUMENT);
                break;
            case DataInput.EMPTY_ARRAY:
                // The first element gets a line break but no comma.
                replaceTop(DataInput.NONEMPTY_ARRAY);
                newline();
                break;
            case DataInput.NONEMPTY_ARRAY:
                out.append(',');
                newline();
                break;
            case DataInput.DANGLING_NAME:
                out.append(separator);
                replaceTop(DataInput.NONEMPTY_OBJECT);
                break;
            // Among other states, reached by a value inside an object with no name before it.
            default:
                throw new IllegalStateException();
        }
    }
}
