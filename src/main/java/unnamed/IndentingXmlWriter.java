/*
 * Streams markup to a Writer and keeps the names of open elements on a stack, so end calls close
 * them innermost first. After openElement or startElement the start tag stays open so attributes
 * can be appended. The next content, child or end call terminates it through finishStartTag.
 * indentLevel rises by one per open element, and writeIndent emits a line break (except on the
 * very first line) plus baseIndent + indentLevel copies of the indent unit. writeAttribute skips
 * any name already recorded in a set that is never cleared, so each name is written at most once
 * per writer.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.HashSet;
import java.util.Stack;

public class IndentingXmlWriter {
    /**
     * Unlike the element methods it never calls finishStartTag, so a pending start tag is left as
     * it is.
     */
    public void writeDirective(String directive) throws IOException {
        writeIndent();
        writeRaw(EncoderSettings.decodeString(""));
        writeRaw(directive);
        writeRaw(KeyDecryptor.decode(""));
    }

    /**
     * Compared against attribute names in writeAttribute to route nameless attributes to
     * writeCdata.
     */
    private static final String EMPTY_STRING = "";

    /**
     * True while a start tag has been begun but not yet terminated; the attribute methods throw
     * IOException when it is false.
     */
    private boolean tagOpen = false;
    /**
     * True only until the first writeIndent, which uses it to skip the line break before the first
     * line.
     */
    private boolean atLineStart;
    /**
     * Both constructors set this false and nothing in this class sets it true, so
     * writeCharsEscaped takes the suppressIndent branch.
     */
    private boolean pretty;
    private Writer out;
    /**
     * Names pushed by openElement; closeElement pops one to write its end tag, while the
     * short-form paths pop without writing it.
     */
    private Stack openElements = new Stack();

    private int indentLevel;
    /**
     * Extra indent units added to every line; only the IndentSettings constructor sets it.
     */
    private int baseIndent;
    /**
     * Set by startElement; when that start tag is finished, finishStartTag pops the name and
     * terminates the element instead of leaving it open for children.
     */
    private boolean inElement = false;
    /**
     * Empty by default, so without IndentSettings writeIndent writes indent units but never a line
     * break.
     */
    private char[] newline = new char[]{};
    /**
     * Two spaces per level by default; baseIndent 1 with indentLevel 2 gives three units, six
     * spaces.
     */
    private char[] indentString = new char[]{' ', ' '};

    private final HashSet seenAttributes;

    /**
     * When true (the default), each new attribute goes on its own line one level deeper than its
     * element; otherwise a single space precedes it.
     */
    private boolean newlines;
    /**
     * Set when text directly follows a start tag so writeIndent writes nothing and the text stays
     * on the tag's line; closeElement clears it.
     */
    private boolean suppressIndent;
    /**
     * Passed to XmlEscaper.escape on every escaped write; changed through setEscaping.
     */
    private boolean escapeText;

    public IndentingXmlWriter(Writer out) {
        this.out = out;
        newlines = true;
        pretty = false;
        indentLevel = 0;
        suppressIndent = false;
        atLineStart = true;
        seenAttributes = new HashSet();
        escapeText = true;

    }

    /**
     * Records the key and returns true on first sight; a repeated key returns false and leaves the
     * set unchanged.
     */
    private boolean addIfNew(String key) {
        if (!seenAttributes.contains(key)) {
            seenAttributes.add(key);
            return true;
        }
        return false;
    }

    /**
     * Flushes before closing the underlying Writer, after which further writes to it fail.
     */
    public void close() throws IOException {
        flush();
        out.close();
    }

    
    public void flush() throws IOException {
        out.flush();
    }

    /**
     * Runs the default constructor first, then overrides the line break, indent unit and base
     * indent from the settings.
     */
    public IndentingXmlWriter(Writer out, IndentSettings settings) {
        this(out);
        newline = settings.getNewline().toCharArray();
        indentString = settings.getIndentString().toCharArray();
        baseIndent = settings.getBaseIndent();
    }

    private void writeChars(char[] chars) throws IOException {
        out.write(chars);
    }

    private void writeCharValue(char value) throws IOException {
        out.write(value);
    }

    private void writeRaw(String value) throws IOException {
        out.write(value);
    }

    public void writeRawLine(String value) throws IOException {
        writeIndent();
        writeRaw(value);

    }

    private void writeIndent() throws IOException {
        // With suppressIndent set nothing is written, but atLineStart is still cleared below.
        if (!atLineStart && !suppressIndent) {
            writeChars(newline);
        }
        if (!suppressIndent) {
            for (int i = baseIndent + indentLevel; i > 0; i--) {
                out.write(indentString);
            }
        }
        atLineStart = false;
    }

    public void openElement(String value) throws IOException {
        if (value == null) {
            throw new IllegalArgumentException(EncoderSettings.decodeString(""));
        }

        // Terminates any pending start tag first, so the new element becomes a child of the
        // previous one.
        finishStartTag();
        writeIndent();
        writeRaw("");
        writeRaw(value);
        tagOpen = true;
        // Pushed so endElement can later write the matching end tag.
        openElements.push(value);
    }

    /**
     * Needs an open start tag; the value is escaped in attribute mode, and the name is neither
     * recorded in the seen set nor placed on its own line.
     */
    public void writeAttributeText(String name, String value) throws IOException {
        if (!tagOpen) throw new IOException(EncoderSettings.decodeString(""));

        writeRaw(KeyDecryptor.decode(""));
        writeRaw(name);
        writeRaw(EncoderSettings.decodeString(""));
        writeEscapedChars(value.toCharArray(), 0, value.length(), true);
        writeRaw("");
    }

    public void writeCdata(String value) throws IOException {
        if (!tagOpen)
            throw new IOException(KeyDecryptor.decode(""));

        // The key is the same constant on every call, so only the first call on this writer writes
        // anything.
        if (addIfNew("")) {
            writeRaw(EncoderSettings.decodeString(""));
            writeRaw(KeyDecryptor.decode(""));
            writeRaw(value);
            writeRaw("");
        }
    }

    public void writeAttribute(String name, String value) throws IOException {
        if (!tagOpen)
            throw new IOException(KeyDecryptor.decode(""));

        // A null or empty name, or one equal to the decoded marker, is written through writeCdata
        // instead.
        if (name == null || EMPTY_STRING.equals(name)
                || EncoderSettings.decodeString("").equals(name)) {
            writeCdata(value);
            return;
        }

        if (addIfNew(name)) {
            // The level is raised only around writeIndent, so the attribute is indented one step
            // past its element and the level is restored at once.
            if (newlines) {
                indentLevel++;
                writeIndent();
                indentLevel--;
            } else {
                writeCharValue(' ');
            }
            writeRaw(KeyDecryptor.decode(""));
            writeRaw(name);
            writeRaw(EncoderSettings.decodeString(""));
            writeRaw(value);
            writeRaw("");
        }
    }

    public void writeCharsEscaped(char[] buff, int offset, int count) throws IOException {
        // tagOpen is captured before finishStartTag resets it, to know whether this text directly
        // follows a start tag.
        boolean cas = tagOpen;
        finishStartTag();
        if (cas) {
            if (pretty)
                writeIndent();
            else
                suppressIndent = true;
        }
        writeEscapedChars(buff, offset, count, false);
    }

    public void writeEntity(String value) throws IOException {
        finishStartTag();
        writeRaw("");
        writeRaw(value);
        writeRaw(EncoderSettings.decodeString(""));
    }

    public void startElement(String value) throws IOException {
        openElement(value);
        inElement = true;

    }

    /**
     * Writes no indentation and pushes nothing, so endElement never closes this tag.
     */
    public void writeOpenTag(String name) throws IOException {
        finishStartTag();
        writeRaw(EncoderSettings.decodeString(""));
        if (name != null) writeRaw(name);
        writeRaw(KeyDecryptor.decode(""));
    }

    /**
     * Writes on a new indented line and leaves tagOpen and the stack unchanged.
     */
    public void closeStartTag() throws IOException {
        writeIndent();
        writeRaw(KeyDecryptor.decode(""));
    }

    /**
     * Writes a tag with the given name and an optional value after it.
     *
     * @param name  optional tag name
     * @param value optional, written after the name
     * @throws IOException
     */
    public void writeTagWithContent(String name, String value) throws IOException {
        finishStartTag();
        writeIndent();
        writeRaw(EncoderSettings.decodeString(""));
        if (name != null) writeRaw(name);
        if (value != null) {
            writeCharValue(' ');
            writeRaw(value);
        }
        writeRaw(KeyDecryptor.decode(""));
    }

    /**
     * Same output as writeTagWithContent with no value, but without indentation.
     */
    public void writeTagStart(String name) throws IOException {
        finishStartTag();
        writeRaw(EncoderSettings.decodeString(""));
        if (name != null) writeRaw(name);
        writeRaw(KeyDecryptor.decode(""));
    }

    // Writes the key and then the value, each surrounded by markup, on an indented line
    public void writeIndentedPair(String value, String key) throws IOException {
        writeIndent();
        writeRaw(EncoderSettings.decodeString(""));
        writeRaw(key);
        writeRaw(KeyDecryptor.decode(""));
        writeRaw(value);
        writeRaw(EncoderSettings.decodeString(""));
    }

    /**
     * Does nothing when no start tag is pending. For an element from startElement, the decrement
     * and the increment below cancel, leaving the level unchanged.
     */
    private void finishStartTag() throws IOException {
        if (tagOpen) {
            if (!inElement) {
                writeRaw("");
            } else {
                openElements.pop();
                writeRaw(KeyDecryptor.decode(""));
                inElement = false;
                indentLevel--;
            }
            tagOpen = false;
            indentLevel++;
        }
    }

    /**
     * The range off to off + len is escaped and written in one call; new String throws if that
     * range lies outside the array.
     */
    private void writeEscapedChars(char[] cbuf, int off, int len,
                                   boolean attribute) throws IOException {
        indentLevel++;
        String st = XmlEscaper.escape(new String(cbuf, off, len),
                attribute, escapeText);
        out.write(st);
        indentLevel--;
    }

    public void endElement() throws IOException {
        // A still-open start tag is ended in short form: its name is popped and no separate end
        // tag is written.
        if (tagOpen) {
            // Shortcut for quicktags
            openElements.pop();
            writeRaw(KeyDecryptor.decode(""));
            tagOpen = false;
            if (inElement) {
                closeElement();
                inElement = false;
            }
        } else {
            closeElement();
        }
    }

    public void setEscaping(boolean escaped) {
        escapeText = escaped;

    }

    /**
     * Ends elements until the stack is empty, innermost first.
     */
    public void endAll() throws IOException {
        while (!openElements.isEmpty()) {
            endElement();
        }
    }

    private void closeElement() throws IOException {
        // The level drops before writeIndent so the end tag lines up with its start tag; pop
        // throws EmptyStackException when no element is open.
        indentLevel--;
        String lastTag = (String) openElements.pop();
        writeIndent();
        writeRaw(EncoderSettings.decodeString(""));
        writeRaw(lastTag);
        writeRaw("");
        suppressIndent = false;
    }

    public void writeText(String val) throws IOException {
        char[] chars = val.toCharArray();
        writeCharsEscaped(chars, 0, val.length());
    }

    /**
     * The value is passed as the tag name with no trailing value, so it appears right after the
     * opening marker on an indented line.
     */
    public void writeTextContent(String value) throws IOException {
        finishStartTag();
        writeTagWithContent(value, null);
    }

    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys
    public static String decodeString(Object s) {
        // A null argument throws NullPointerException and a non-String throws ClassCastException;
        // for odd lengths the first character gets only the first key.
        String result = (String) s;
        char[] chars = new char[result.length()];
        int key = 4 << 4 ^ 1;
        for (int i = chars.length - 1; i >= 0; ) {
            chars[i] = (char) (result.charAt(i--) ^ key);

            if (i >= 0) {
                chars[i] = (char) (result.charAt(i--) ^ (3 << 3 ^ (3 ^ 5)));
            }
        }

        return new String(chars);
    }
}
