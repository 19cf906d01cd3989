package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The character stream the expression tokenizer (TokenManager) reads: hands out the characters of a reader one by
 * one, marks where each token begins, can step back over characters it read ahead, and gives the current token's
 * text, its offsets and the line and column of the last character read.
 */
public class CharReader {

    private Reader reader;
    private StringBuilder chars;
    private int[] lines;
    private int[] columns;
    private int position;
    private int tokenBegin;
    private int line;
    private int column;
    private boolean afterCR;

    public CharReader(Reader reader, int startLine, int startColumn) {
        reInitReader(reader, startLine, startColumn);
    }

    public CharReader(InputStream stream, int startLine, int startColumn) {
        reInitStream(stream, startLine, startColumn);
    }

    public void reInitReader(Reader reader, int startLine, int startColumn) {
        this.reader = reader;
        this.chars = new StringBuilder();
        this.lines = new int[64];
        this.columns = new int[64];
        this.position = 0;
        this.tokenBegin = 0;
        this.line = startLine;
        // One before the start column, because each new character increments the column before it
        // is recorded.
        this.column = startColumn - 1;
        this.afterCR = false;
    }

    public void reInitStream(InputStream stream, int startLine, int startColumn) {
        reInitReader(new InputStreamReader(stream), startLine, startColumn);
    }

    /** Starts a new token with the next character and returns it. */
    public char readChar() throws IOException {
        // The token begins at the next character, which may be one stepped back over.
        tokenBegin = position;
        return readNextChar();
    }

    /** Returns the next character: one stepped back over first, else a new one from the reader. */
    public char readNextChar() throws IOException {
        // Characters stepped back over are replayed from the buffer, and their line and column are
        // not counted again.
        if (position < chars.length()) {
            return chars.charAt(position++);
        }
        int c = reader.read();
        // End of input throws IOException rather than returning -1.
        if (c == -1) {
            throw new IOException();
        }
        // A '\r' ends its line only once the next character arrives. With "\r\n", the break is
        // counted once, at the '\n'.
        if (afterCR && c != '\n') {
            line++;
            column = 0;
        }
        afterCR = false;
        column++;
        // The position arrays double with the buffer, e.g. from 64 to 128 entries at the 65th
        // character.
        if (chars.length() == lines.length) {
            lines = java.util.Arrays.copyOf(lines, lines.length * 2);
            columns = java.util.Arrays.copyOf(columns, columns.length * 2);
        }
        // Each character keeps the line and column it was read at, so after backUp the reported
        // place stays right.
        lines[chars.length()] = line;
        columns[chars.length()] = column;
        if (c == '\n') {
            line++;
            column = 0;
        } else if (c == '\r') {
            afterCR = true;
        }
        chars.append((char) c);
        position++;
        return (char) c;
    }

    /** Steps back over the last n characters read, so they are read again. */
    public void backUp(int n) {
        // n must not exceed the characters read, or position goes negative.
        position -= n;
    }

    /** The text of the current token, from its first character to the last one read. */
    public String getImage() {
        return chars.substring(tokenBegin, position);
    }

    public int getBeginOffset() {
        return tokenBegin;
    }

    public int getEndOffset() {
        return position;
    }

    public int getLine() {
        // Before any character is read, these report the start line and the column one before the
        // start.
        return position > 0 ? lines[position - 1] : line;
    }

    public int getColumn() {
        return position > 0 ? columns[position - 1] : column;
    }
}
