/*
 * Builds a textual description by funnelling every write through writeRaw into the subclass's
 * writeChar, so a subclass only decides where characters go. Values are formatted by type: strings
 * and characters are quoted with escapes, and most other objects are written as decoded or
 * angle-bracketed text. Arrays and iterables are written as open, then separator-joined elements,
 * then close. Both are first adapted to SelfDescribing elements, so one loop in writeNodeIterator
 * handles every sequence. Each public writer returns this for chaining.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public abstract class EscapingWriter implements Description {
    public <T> Description writeIterable(String open, String separator, String close, Iterable<T> elements) {
        return writeIteratorWrapped(open, separator, close, elements.iterator());
    }

    private String safeToString(Object value) {
        // If the value's own toString throws, this falls back to the class name, a decoded
        // separator and the hex hash code instead of propagating the exception.
        try {
            return String.valueOf(value);
        } catch (Exception e) {
            return value.getClass().getName() + JsonElement.decodeString("") + Integer.toHexString(value.hashCode());
        }
    }

    /**
     * Lets the node write itself into this writer through its describeTo callback, then returns
     * this writer.
     */
    public Description accept(SelfDescribing node) {
        node.describeTo(this);
        return this;
    }

    public <T> Description writeArray(String open, String separator, String close, T... elements) {
        return writeIterable(open, separator, close, Arrays.asList(elements));
    }

    public Description writeNodes(String open, String separator, String close, Iterable<? extends SelfDescribing> elements) {
        return writeNodeIterator(open, separator, close, elements.iterator());
    }

    public Description writeText(String text) {
        writeRaw(text);
        return this;
    }

    public abstract void writeChar(char c);

    private Description writeNodeIterator(String open, String separator, String close, Iterator<? extends SelfDescribing> elements) {
        // The separator is written only between elements: for a, b, c the output is open a sep b
        // sep c close, and an empty sequence gives just open and close.
        boolean needSeparator = false;
        writeRaw(open);
        while (elements.hasNext()) {
            if (needSeparator) {
                writeRaw(separator);
            }
            accept(elements.next());
            needSeparator = true;
        }
        writeRaw(close);
        return this;
    }

    public Description writeValue(Object value) {
        // Checks run in order. Short, Long and Float get '<', the value and a decoded suffix
        // instead of '>'. Types not listed, Integer included, fall through to the plain '<value>'
        // form. The array test comes after the boxed types and walks primitive arrays too via
        // Separator2.
        if (value == null) {
            writeRaw(StringDecoder.decodeString(""));
        } else if ((value instanceof String)) {
            writeQuoted((String) value);
        } else if ((value instanceof Character)) {
            writeChar('"');
            writeEscapedChar(((Character) value).charValue());
            writeChar('"');
        } else if ((value instanceof Short)) {
            writeChar('<');
            writeRaw(safeToString(value));
            writeRaw(JsonElement.decodeString(""));
        } else if ((value instanceof Long)) {
            writeChar('<');
            writeRaw(safeToString(value));
            writeRaw(StringDecoder.decodeString(""));
        } else if ((value instanceof Float)) {
            writeChar('<');
            writeRaw(safeToString(value));
            writeRaw(JsonElement.decodeString(""));
        } else if (value.getClass().isArray()) {
            writeIteratorWrapped(StringDecoder.decodeString(""), JsonElement.decodeString(""),
                       StringDecoder.decodeString(""), new Separator2(value));
        } else {
            writeChar('<');
            writeRaw(safeToString(value));
            writeChar('>');
        }
        return this;
    }

    public void writeRaw(String str) {
        for (int i = 0; i < str.length(); i++) {
            writeChar(str.charAt(i));
        }
    }

    private void writeQuoted(String str) {
        writeChar('"');
        for (int i = 0; i < str.length(); i++) {
            writeEscapedChar(str.charAt(i));
        }
        writeChar('"');
    }

    private <T> Description writeIteratorWrapped(String open, String separator, String close, Iterator<T> elements) {
        return writeNodeIterator(open, separator, close, new LabelText(elements));
    }

    /**
     * Writes a character, replacing quote, tab, newline and carriage return
     * with their escaped text.
     */
    private void writeEscapedChar(char c) {
        switch (c) {
            case '"':
                writeRaw(StringDecoder.decodeString(""));
                break;
            case '\t':
                writeRaw(JsonElement.decodeString(""));
                break;
            case '\n':
                writeRaw(JsonElement.decodeString(""));
                break;
            case '\r':
                writeRaw(StringDecoder.decodeString(""));
                break;
            default:
                writeChar(c);
                break;
        }
    }
}
