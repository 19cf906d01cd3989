/*
 * Pulls JSON tokens one at a time from text that is read in full into a char buffer on the first
 * look. Each read method calls readType only when no token is pending. readType classifies the
 * next token into a PEEKED code kept in type, plus the text of bare literals in peekedString, and
 * the consuming method resets type to PEEKED_NONE. A depth-indexed stack of scope codes records
 * whether a separator, name, colon or value is due, while pathNames and pathIndices track the
 * position that getPath reports. Lenient mode admits comments, single quotes, unquoted text and
 * other relaxed syntax that otherwise raises errors.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads a JSON text one token at a time: the stream reader of the bundled JSON library.
 * The text is taken from the reader as a whole on the first look.
 */
public class DataInput implements Closeable {
    /* what the next token is, once looked at ("type") */
    static final int PEEKED_NONE = 0;
    static final int PEEKED_BEGIN_OBJECT = 1;
    static final int PEEKED_END_OBJECT = 2;
    static final int PEEKED_BEGIN_ARRAY = 3;
    static final int PEEKED_END_ARRAY = 4;
    static final int PEEKED_TRUE = 5;
    static final int PEEKED_FALSE = 6;
    static final int PEEKED_NULL = 7;
    static final int PEEKED_SINGLE_QUOTED = 8;
    static final int PEEKED_DOUBLE_QUOTED = 9;
    static final int PEEKED_UNQUOTED = 10;
    /**
     * Marks a value whose text already sits in peekedString. The number readers set it before
     * parsing, so a failed parse leaves the value readable by nextString.
     */
    static final int PEEKED_BUFFERED = 11;
    static final int PEEKED_SINGLE_QUOTED_NAME = 12;
    static final int PEEKED_DOUBLE_QUOTED_NAME = 13;
    static final int PEEKED_UNQUOTED_NAME = 14;
    /**
     * Set for a bare literal that isNumber accepts. Its text stays in peekedString until a read
     * method consumes it.
     */
    static final int PEEKED_NUMBER = 16;
    static final int PEEKED_EOF = 17;

    /* nesting scopes */
    static final int EMPTY_ARRAY = 1;
    static final int NONEMPTY_ARRAY = 2;
    static final int EMPTY_OBJECT = 3;
    /**
     * An object whose name was just read, so the next token must be a colon, or in lenient mode
     * '=' or '=>', before the value.
     */
    static final int DANGLING_NAME = 4;
    static final int NONEMPTY_OBJECT = 5;
    /**
     * The bottom scope before the first top-level value. NONEMPTY_DOCUMENT replaces it, and any
     * further top-level value then needs lenient mode.
     */
    static final int EMPTY_DOCUMENT = 6;
    static final int NONEMPTY_DOCUMENT = 7;
    static final int CLOSED = 8;

    static {
        // Runs once when the class is initialized, before any reader is constructed.
        NodeWriter.instance = new TypeNormalizer();
    }

    private final Reader in;
    /**
     * Holds the entire input after fill and is null until the first token is looked at.
     */
    private char[] buffer;
    private int pos = 0;
    private int limit = 0;
    /**
     * Zero-based line count and the buffer index where the current line starts. Both are used only
     * to build locations for messages.
     */
    private int lineNumber = 0;
    private int lineStart = 0;
    private boolean lenient = false;

    /**
     * PEEKED_NONE means no token is pending. Every read method checks this and calls readType only
     * in that case, so peeking repeatedly classifies the token once.
     */
    public int type = PEEKED_NONE;
    /**
     * Text of a bare literal that readType already scanned, or of a value the number readers
     * buffered.
     */
    private String peekedString;

    /**
     * Parallel arrays indexed by depth. stack holds the scope code, pathNames the last name read
     * in an object, and pathIndices the count of values consumed in that scope.
     */
    private int[] stack = new int[32];
    private int stackSize = 0;
    private String[] pathNames = new String[32];
    private int[] pathIndices = new int[32];

    public DataInput(Reader in) {
        if (in == null) {
            throw new NullPointerException();
        }
        this.in = in;
        // The document scope sits at index 0, so stackSize - 1 is a valid index for path updates
        // even when the input is a single top-level value.
        stack[stackSize++] = EMPTY_DOCUMENT;
    }

    public final void setLenient(boolean lenient) {
        this.lenient = lenient;
    }

    public final boolean isLenient() {
        return lenient;
    }

    public void beginArray() throws IOException {
        int p = type == PEEKED_NONE ? readType() : type;
        if (p != PEEKED_BEGIN_ARRAY) {
            throw unexpected(KindEnum.BEGIN_ARRAY);
        }
        push(EMPTY_ARRAY);
        // A newly opened array starts its element index at 0.
        pathIndices[stackSize - 1] = 0;
        type = PEEKED_NONE;
    }

    public void endArray() throws IOException {
        int p = type == PEEKED_NONE ? readType() : type;
        if (p != PEEKED_END_ARRAY) {
            throw unexpected(KindEnum.END_ARRAY);
        }
        stackSize--;
        // Popping the scope and then bumping the parent's index counts the whole array as one
        // value of the enclosing scope.
        pathIndices[stackSize - 1]++;
        type = PEEKED_NONE;
    }

    public void beginObject() throws IOException {
        int p = type == PEEKED_NONE ? readType() : type;
        if (p != PEEKED_BEGIN_OBJECT) {
            throw unexpected(KindEnum.BEGIN_OBJECT);
        }
        push(EMPTY_OBJECT);
        type = PEEKED_NONE;
    }

    public void endObject() throws IOException {
        int p = type == PEEKED_NONE ? readType() : type;
        if (p != PEEKED_END_OBJECT) {
            throw unexpected(KindEnum.END_OBJECT);
        }
        stackSize--;
        // Clears the closed object's name so that a later object at the same depth does not show
        // it in getPath.
        pathNames[stackSize] = null;
        pathIndices[stackSize - 1]++;
        type = PEEKED_NONE;
    }

    public boolean hasNext() throws IOException {
        int p = type == PEEKED_NONE ? readType() : type;
        // False at a closing bracket, a closing brace or the end of input.
        return p != PEEKED_END_OBJECT && p != PEEKED_END_ARRAY && p != PEEKED_EOF;
    }

    public KindEnum peek() throws IOException {
        int p = type == PEEKED_NONE ? readType() : type;
        switch (p) {
            case PEEKED_BEGIN_OBJECT:
                return KindEnum.BEGIN_OBJECT;
            case PEEKED_END_OBJECT:
                return KindEnum.END_OBJECT;
            case PEEKED_BEGIN_ARRAY:
                return KindEnum.BEGIN_ARRAY;
            case PEEKED_END_ARRAY:
                return KindEnum.END_ARRAY;
            case PEEKED_SINGLE_QUOTED_NAME:
            case PEEKED_DOUBLE_QUOTED_NAME:
            case PEEKED_UNQUOTED_NAME:
                return KindEnum.NAME;
            case PEEKED_TRUE:
            case PEEKED_FALSE:
                return KindEnum.BOOLEAN;
            case PEEKED_NULL:
                return KindEnum.NULL;
            case PEEKED_SINGLE_QUOTED:
            case PEEKED_DOUBLE_QUOTED:
            case PEEKED_UNQUOTED:
            case PEEKED_BUFFERED:
                return KindEnum.STRING;
            case PEEKED_NUMBER:
                return KindEnum.NUMBER;
            case PEEKED_EOF:
                return KindEnum.END_DOCUMENT;
            default:
                // readType returns a code or throws on every path and never leaves PEEKED_NONE, so
                // this default is not reached by normal calls.
                throw new AssertionError();
        }
    }

    public KindEnum peekKind() throws IOException {
        return peek();
    }

    /**
     * Looks at the next token and records what it is in {@link #type}.
     */
    public int readType() throws IOException {
        // The top scope decides what must come first: a separator, a closing bracket, a name or a
        // colon. The value itself is read further down.
        int peekStack = stack[stackSize - 1];
        if (peekStack == EMPTY_ARRAY) {
            // The first element takes no comma; marking the scope nonempty makes the next call
            // expect one.
            stack[stackSize - 1] = NONEMPTY_ARRAY;
        } else if (peekStack == NONEMPTY_ARRAY) {
            int c = nextNonWhitespace(true);
            switch (c) {
                case ']':
                    return type = PEEKED_END_ARRAY;
                // ';' as a separator passes only in lenient mode and then falls through to the
                // comma case.
                case ';':
                    checkLenient();
                case ',':
                    break;
                default:
                    throw syntaxError();
            }
        } else if (peekStack == EMPTY_OBJECT || peekStack == NONEMPTY_OBJECT) {
            // Set before the name is read, so the following call expects the colon.
            stack[stackSize - 1] = DANGLING_NAME;
            if (peekStack == NONEMPTY_OBJECT) {
                int c = nextNonWhitespace(true);
                switch (c) {
                    case '}':
                        return type = PEEKED_END_OBJECT;
                    case ';':
                        checkLenient();
                    case ',':
                        break;
                    default:
                        throw syntaxError();
                }
            }
            int c = nextNonWhitespace(true);
            switch (c) {
                case '"':
                    return type = PEEKED_DOUBLE_QUOTED_NAME;
                case '\'':
                    checkLenient();
                    return type = PEEKED_SINGLE_QUOTED_NAME;
                case '}':
                    // A brace right after '{' closes an empty object, but after a comma, as in
                    // {"a":1,}, it is a syntax error.
                    if (peekStack != NONEMPTY_OBJECT) {
                        return type = PEEKED_END_OBJECT;
                    }
                    throw syntaxError();
                default:
                    checkLenient();
                    // Unquoted names need lenient mode. The character is unread so that
                    // nextUnquotedValue scans the name from its first character.
                    pos--;
                    if (isLiteral((char) c)) {
                        return type = PEEKED_UNQUOTED_NAME;
                    }
                    throw syntaxError();
            }
        } else if (peekStack == DANGLING_NAME) {
            stack[stackSize - 1] = NONEMPTY_OBJECT;
            int c = nextNonWhitespace(true);
            switch (c) {
                case ':':
                    break;
                case '=':
                    checkLenient();
                    // A lenient '=' may be followed by '>', which is skipped as part of the
                    // separator.
                    if (pos < limit && buffer[pos] == '>') {
                        pos++;
                    }
                    break;
                default:
                    throw syntaxError();
            }
        } else if (peekStack == EMPTY_DOCUMENT) {
            stack[stackSize - 1] = NONEMPTY_DOCUMENT;
        } else if (peekStack == NONEMPTY_DOCUMENT) {
            // Passing false returns -1 at the end instead of throwing, which is how end of input
            // is reported after the top-level value.
            int c = nextNonWhitespace(false);
            if (c == -1) {
                return type = PEEKED_EOF;
            }
            checkLenient();
            // A further top-level value needs lenient mode. Its first character is unread for the
            // value scan below.
            pos--;
        } else if (peekStack == CLOSED) {
            throw new IllegalStateException();
        }

        // For empty input the document scope arrives here with nothing to read, so this call
        // throws EOFException.
        int c = nextNonWhitespace(true);
        switch (c) {
            case ']':
                // Only an empty array may close in value position. In any other scope, ']' falls
                // through to the missing-value case.
                if (peekStack == EMPTY_ARRAY) {
                    return type = PEEKED_END_ARRAY;
                }
            case ';':
            case ',':
                /* a missing value in an array reads as null when lenient */
                if (peekStack == EMPTY_ARRAY || peekStack == NONEMPTY_ARRAY) {
                    checkLenient();
                    // The separator is unread so the next call reads it again. In lenient mode,
                    // [1,,2] yields 1, null, 2 and [1,] yields 1, null.
                    pos--;
                    return type = PEEKED_NULL;
                }
                throw syntaxError();
            case '\'':
                checkLenient();
                return type = PEEKED_SINGLE_QUOTED;
            case '"':
                return type = PEEKED_DOUBLE_QUOTED;
            case '[':
                return type = PEEKED_BEGIN_ARRAY;
            case '{':
                return type = PEEKED_BEGIN_OBJECT;
            default:
                // Any other character starts a bare literal; it is unread and scanned below.
                pos--;
        }

        // The scan moves pos past the literal now, so its text is kept in peekedString for the
        // method that consumes it.
        int start = pos;
        while (pos < limit && isLiteral(buffer[pos])) {
            pos++;
        }
        String literal = new String(buffer, start, pos - start);
        // An empty scan means a non-literal character, such as ':', stood where a value was due.
        if (literal.isEmpty()) {
            throw syntaxError();
        }
        // true, false and null match regardless of case, so TRUE is accepted even outside lenient
        // mode.
        if (literal.equalsIgnoreCase(Boolean.TRUE.toString())) {
            return type = PEEKED_TRUE;
        }
        if (literal.equalsIgnoreCase(Boolean.FALSE.toString())) {
            return type = PEEKED_FALSE;
        }
        if (literal.equalsIgnoreCase(String.valueOf((Object) null))) {
            return type = PEEKED_NULL;
        }
        peekedString = literal;
        if (isNumber(literal)) {
            return type = PEEKED_NUMBER;
        }
        // Text that is neither a keyword nor a number is an unquoted string, which is allowed only
        // in lenient mode.
        checkLenient();
        return type = PEEKED_UNQUOTED;
    }

    public String nextName() throws IOException {
        int p = type == PEEKED_NONE ? readType() : type;
        String result;
        if (p == PEEKED_UNQUOTED_NAME) {
            result = nextUnquotedValue();
        } else if (p == PEEKED_SINGLE_QUOTED_NAME) {
            result = nextQuotedValue('\'');
        } else if (p == PEEKED_DOUBLE_QUOTED_NAME) {
            result = nextQuotedValue('"');
        } else {
            throw unexpected(KindEnum.NAME);
        }
        type = PEEKED_NONE;
        // Recording the name lets getPath show it; after reading name a inside a top-level object,
        // the path is $.a.
        pathNames[stackSize - 1] = result;
        return result;
    }

    public String nextString() throws IOException {
        int p = type == PEEKED_NONE ? readType() : type;
        String result;
        if (p == PEEKED_UNQUOTED) {
            result = nextUnquotedValue();
        } else if (p == PEEKED_SINGLE_QUOTED) {
            result = nextQuotedValue('\'');
        } else if (p == PEEKED_DOUBLE_QUOTED) {
            result = nextQuotedValue('"');
        } else if (p == PEEKED_BUFFERED || p == PEEKED_NUMBER) {
            result = peekedString;
            peekedString = null;
        } else {
            throw unexpected(KindEnum.STRING);
        }
        type = PEEKED_NONE;
        // Each consumed value bumps its scope's index, which getPath shows for arrays.
        pathIndices[stackSize - 1]++;
        return result;
    }

    public String readString() throws IOException {
        return nextString();
    }

    public boolean nextBoolean() throws IOException {
        int p = type == PEEKED_NONE ? readType() : type;
        if (p != PEEKED_TRUE && p != PEEKED_FALSE) {
            throw unexpected(KindEnum.BOOLEAN);
        }
        type = PEEKED_NONE;
        pathIndices[stackSize - 1]++;
        return p == PEEKED_TRUE;
    }

    public boolean readBoolean() throws IOException {
        return nextBoolean();
    }

    public void nextNull() throws IOException {
        int p = type == PEEKED_NONE ? readType() : type;
        if (p != PEEKED_NULL) {
            throw unexpected(KindEnum.NULL);
        }
        type = PEEKED_NONE;
        pathIndices[stackSize - 1]++;
    }

    public void consumeNull() throws IOException {
        nextNull();
    }

    public double nextDouble() throws IOException {
        int p = type == PEEKED_NONE ? readType() : type;
        if (p == PEEKED_SINGLE_QUOTED || p == PEEKED_DOUBLE_QUOTED) {
            peekedString = nextQuotedValue(p == PEEKED_SINGLE_QUOTED ? '\'' : '"');
        } else if (p == PEEKED_UNQUOTED) {
            peekedString = nextUnquotedValue();
        } else if (p != PEEKED_NUMBER && p != PEEKED_BUFFERED) {
            throw unexpected(KindEnum.NUMBER);
        }
        // The value is marked buffered before parsing, so if parseDouble throws, the same text can
        // still be read with nextString.
        type = PEEKED_BUFFERED;
        double result = Double.parseDouble(peekedString);
        // Outside lenient mode NaN and infinities are refused, even when they arrive as quoted
        // text such as "NaN".
        if (!lenient && (Double.isNaN(result) || Double.isInfinite(result))) {
            throw syntaxError();
        }
        peekedString = null;
        type = PEEKED_NONE;
        pathIndices[stackSize - 1]++;
        return result;
    }

    public double readDouble() throws IOException {
        return nextDouble();
    }

    public long nextLong() throws IOException {
        String text = peekNumberText();
        long result;
        try {
            result = Long.parseLong(text);
        } catch (NumberFormatException e) {
            // Text that is not a plain long is parsed as a double and kept only if the cast is
            // exact. "1.0" gives 1, while "1.5" throws, and so does "1e20" because the cast clamps
            // it to Long.MAX_VALUE.
            double asDouble = Double.parseDouble(text);
            result = (long) asDouble;
            if (result != asDouble) {
                throw new NumberFormatException(text + locationString());
            }
        }
        peekedString = null;
        type = PEEKED_NONE;
        pathIndices[stackSize - 1]++;
        return result;
    }

    public int nextInt() throws IOException {
        String text = peekNumberText();
        int result;
        try {
            result = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // The same exactness rule as nextLong applies: "3000000000" casts to
            // Integer.MAX_VALUE, which differs from the double, so it throws.
            double asDouble = Double.parseDouble(text);
            result = (int) asDouble;
            if (result != asDouble) {
                throw new NumberFormatException(text + locationString());
            }
        }
        peekedString = null;
        type = PEEKED_NONE;
        pathIndices[stackSize - 1]++;
        return result;
    }

    public int readInt() throws IOException {
        return nextInt();
    }

    /* the text of the number (or quoted number) under the cursor, kept buffered */
    private String peekNumberText() throws IOException {
        int p = type == PEEKED_NONE ? readType() : type;
        if (p == PEEKED_SINGLE_QUOTED || p == PEEKED_DOUBLE_QUOTED) {
            peekedString = nextQuotedValue(p == PEEKED_SINGLE_QUOTED ? '\'' : '"');
        } else if (p == PEEKED_UNQUOTED) {
            peekedString = nextUnquotedValue();
        } else if (p != PEEKED_NUMBER && p != PEEKED_BUFFERED) {
            throw unexpected(KindEnum.NUMBER);
        }
        // The value is left buffered so that a failed parse in the caller leaves the text readable
        // again.
        type = PEEKED_BUFFERED;
        return peekedString;
    }

    public void skipValue() throws IOException {
        // count is the nesting depth entered since the call. A scalar ends the loop after one
        // pass, while [1,[2]] moves count through 1, 1, 2, 2, 1, 0.
        int count = 0;
        do {
            int p = type == PEEKED_NONE ? readType() : type;
            if (p == PEEKED_BEGIN_ARRAY) {
                push(EMPTY_ARRAY);
                count++;
            } else if (p == PEEKED_BEGIN_OBJECT) {
                push(EMPTY_OBJECT);
                count++;
            } else if (p == PEEKED_END_ARRAY || p == PEEKED_END_OBJECT) {
                stackSize--;
                count--;
            } else if (p == PEEKED_UNQUOTED_NAME || p == PEEKED_UNQUOTED) {
                // Quoted and unquoted text must be scanned to move pos. Numbers and keywords
                // already had pos moved by readType, so for them only peekedString is cleared.
                nextUnquotedValue();
            } else if (p == PEEKED_SINGLE_QUOTED || p == PEEKED_SINGLE_QUOTED_NAME) {
                nextQuotedValue('\'');
            } else if (p == PEEKED_DOUBLE_QUOTED || p == PEEKED_DOUBLE_QUOTED_NAME) {
                nextQuotedValue('"');
            } else if (p == PEEKED_EOF) {
                throw new EOFException(locationString());
            }
            peekedString = null;
            type = PEEKED_NONE;
        } while (count != 0);
        // The skipped value counts as one value of the enclosing scope.
        pathIndices[stackSize - 1]++;
        pathNames[stackSize - 1] = String.valueOf((Object) null);
    }

    @Override
    public void close() throws IOException {
        type = PEEKED_NONE;
        // Only the CLOSED scope remains, so any later readType throws IllegalStateException.
        stack[0] = CLOSED;
        stackSize = 1;
        in.close();
    }

    /** The kind of the next token, for messages. */
    public String getName() throws IOException {
        return peek().name();
    }

    /** Where the reader stands, for messages. */
    public String getSize() {
        return locationString();
    }

    public String getPath() {
        // For example, the document scope, then an object after name a, then an array at index 2
        // give $.a[2]. The document scope adds nothing to the path.
        StringBuilder result = new StringBuilder().append('$');
        for (int i = 0; i < stackSize; i++) {
            switch (stack[i]) {
                case EMPTY_ARRAY:
                case NONEMPTY_ARRAY:
                    result.append('[').append(pathIndices[i]).append(']');
                    break;
                case EMPTY_OBJECT:
                case DANGLING_NAME:
                case NONEMPTY_OBJECT:
                    result.append('.');
                    if (pathNames[i] != null) {
                        result.append(pathNames[i]);
                    }
                    break;
                default:
                    break;
            }
        }
        return result.toString();
    }

    String locationString() {
        // Line and column are one-based. With pos 7 and lineStart 5 on line index 0, this gives "
        // 1:3" followed by the path.
        return " " + (lineNumber + 1) + ":" + (pos - lineStart + 1) + " " + getPath();
    }

    private void push(int newTop) {
        // All three arrays grow together by doubling, from 32 to 64 when the 33rd scope is pushed.
        if (stackSize == stack.length) {
            int[] newStack = new int[stackSize * 2];
            int[] newPathIndices = new int[stackSize * 2];
            String[] newPathNames = new String[stackSize * 2];
            System.arraycopy(stack, 0, newStack, 0, stackSize);
            System.arraycopy(pathIndices, 0, newPathIndices, 0, stackSize);
            System.arraycopy(pathNames, 0, newPathNames, 0, stackSize);
            stack = newStack;
            pathIndices = newPathIndices;
            pathNames = newPathNames;
        }
        stack[stackSize++] = newTop;
    }

    private void fill() throws IOException {
        // The reader is drained once into buffer, and later calls return at once. From then on,
        // pos and limit index this single array.
        if (buffer != null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        char[] chunk = new char[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            text.append(chunk, 0, n);
        }
        buffer = new char[text.length()];
        text.getChars(0, text.length(), buffer, 0);
        limit = buffer.length;
    }

    private int nextNonWhitespace(boolean throwOnEof) throws IOException {
        fill();
        while (pos < limit) {
            char c = buffer[pos++];
            // Newlines advance the line counters used in messages.
            if (c == '\n') {
                lineNumber++;
                lineStart = pos;
                continue;
            } else if (c == ' ' || c == '\r' || c == '\t') {
                continue;
            }
            if (c == '/' && pos < limit && (buffer[pos] == '/' || buffer[pos] == '*')) {
                checkLenient();
                if (buffer[pos++] == '*') {
                    while (pos + 1 < limit && !(buffer[pos] == '*' && buffer[pos + 1] == '/')) {
                        pos++;
                    }
                    if (pos + 1 >= limit) {
                        throw syntaxError();
                    }
                    pos += 2;
                } else {
                    skipToEndOfLine();
                }
                continue;
            } else if (c == '#') {
                checkLenient();
                skipToEndOfLine();
                continue;
            }
            return c;
        }
        // At the end of input, value reads throw EOFException, while the document-level check
        // passes false to receive -1.
        if (throwOnEof) {
            throw new EOFException(locationString());
        }
        return -1;
    }

    private void skipToEndOfLine() {
        while (pos < limit && buffer[pos] != '\n') {
            pos++;
        }
    }

    private void checkLenient() throws IOException {
        if (!lenient) {
            throw syntaxError();
        }
    }

    /**
     * Decides where a bare literal ends: structural characters, whitespace and quotes end it, and
     * every other character continues it.
     */
    private boolean isLiteral(char c) {
        switch (c) {
            case '/':
            case '\\':
            case ';':
            case '#':
            case '=':
                // These characters end a literal only in lenient mode; otherwise they throw
                // JsonSyntaxException. The unchecked exception is used because this method
                // declares no IOException.
                checkLenientUnchecked();
            case '{':
            case '}':
            case '[':
            case ']':
            case ':':
            case ',':
            case ' ':
            case '\t':
            case '\f':
            case '\r':
            case '\n':
            case '"':
            case '\'':
                return false;
            default:
                return true;
        }
    }

    private void checkLenientUnchecked() {
        if (!lenient) {
            throw new JsonSyntaxException(locationString());
        }
    }

    /**
     * Checks JSON number syntax: an optional minus, digits without a leading zero, an optional
     * fraction and exponent, and nothing left over. For example -0.5e+3 passes, while 01, 1., 1e
     * and - fail.
     */
    private static boolean isNumber(String s) {
        int i = 0;
        int n = s.length();
        if (i < n && s.charAt(i) == '-') {
            i++;
        }
        int digits = i;
        while (i < n && Character.isDigit(s.charAt(i))) {
            i++;
        }
        // The leading-zero test runs only when at least one digit was seen, so charAt(digits)
        // stays in range.
        if (i == digits || (s.charAt(digits) == '0' && i - digits > 1)) {
            return false;
        }
        if (i < n && s.charAt(i) == '.') {
            int fraction = ++i;
            while (i < n && Character.isDigit(s.charAt(i))) {
                i++;
            }
            if (i == fraction) {
                return false;
            }
        }
        if (i < n && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
            i++;
            if (i < n && (s.charAt(i) == '+' || s.charAt(i) == '-')) {
                i++;
            }
            int exponent = i;
            while (i < n && Character.isDigit(s.charAt(i))) {
                i++;
            }
            if (i == exponent) {
                return false;
            }
        }
        return i == n;
    }

    private String nextUnquotedValue() throws IOException {
        // For a value, readType already scanned the literal, so its buffered text is returned. For
        // an unquoted name nothing was scanned yet, so the literal is read here.
        if (peekedString != null) {
            String result = peekedString;
            peekedString = null;
            return result;
        }
        int start = pos;
        while (pos < limit && isLiteral(buffer[pos])) {
            pos++;
        }
        return new String(buffer, start, pos - start);
    }

    /**
     * Reads up to and consumes the closing quote; the opening quote was consumed by readType.
     * Reaching the end without a closing quote is a syntax error.
     */
    private String nextQuotedValue(char quote) throws IOException {
        StringBuilder builder = new StringBuilder();
        while (pos < limit) {
            char c = buffer[pos++];
            if (c == quote) {
                return builder.toString();
            } else if (c == '\\') {
                builder.append(readEscapeCharacter());
            } else {
                // Raw newlines inside a string still advance the line count.
                if (c == '\n') {
                    lineNumber++;
                    lineStart = pos;
                }
                builder.append(c);
            }
        }
        throw syntaxError();
    }

    private char readEscapeCharacter() throws IOException {
        if (pos == limit) {
            throw syntaxError();
        }
        char escaped = buffer[pos++];
        switch (escaped) {
            case 'u':
                if (pos + 4 > limit) {
                    throw syntaxError();
                }
                try {
                    char result = (char) Integer.parseInt(new String(buffer, pos, 4), 16);
                    pos += 4;
                    return result;
                } catch (NumberFormatException e) {
                    throw syntaxError();
                }
            case 't':
                return '\t';
            case 'b':
                return '\b';
            case 'n':
                return '\n';
            case 'r':
                return '\r';
            case 'f':
                return '\f';
            // An escaped line break counts a new line and then falls through to return the newline
            // itself.
            case '\n':
                lineNumber++;
                lineStart = pos;
            case '\'':
            case '"':
            case '\\':
            case '/':
                return escaped;
            default:
                throw syntaxError();
        }
    }

    private IllegalStateException unexpected(KindEnum expected) throws IOException {
        // The message names what was found by calling peek, which reads the next token if none is
        // pending.
        return new IllegalStateException(expected + " " + peek() + locationString());
    }

    private IOException syntaxError() {
        // Syntax errors are plain IOExceptions that carry the location string.
        return new IOException(locationString());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + locationString();
    }
}
