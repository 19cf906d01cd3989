package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the whitespace-separated tokens of a plain-text image (PNM), skipping comments from '#' to the end of
 * the line.
 */
public class TokenReader {
    private final InputStream in;

    public TokenReader(InputStream in) {
        this.in = in;
    }

    private int readChar() throws IOException {
        int c = in.read();
        // A '#' skips to the line end. The newline is returned and ends the token, so "255#x\n"
        // gives "255".
        if (c == '#') {
            while (c != '\n' && c != '\r' && c >= 0) {
                c = in.read();
            }
        }
        return c;
    }

    /** The next token; empty at the end of the stream. */
    public String readToken() throws IOException {
        int c = readChar();
        // -1 at the end of the stream stops both loops.
        while (c >= 0 && Character.isWhitespace((char) c)) {
            c = readChar();
        }
        StringBuffer token = new StringBuffer();
        // Each byte read becomes one character.
        while (c >= 0 && !Character.isWhitespace((char) c)) {
            token.append((char) c);
            c = readChar();
        }
        return token.toString();
    }
}
