/*
 * Reads characters from a Reader into a circular char array and records a line and column for each
 * one in two parallel int arrays, so a tokenizer can read ahead, back up and recover token text
 * and positions. beginToken marks where a token starts, readChar advances and calls fillBuff when
 * the filled region runs out, and backup pushes characters back through the available counter so
 * they are re-read without recounting positions. To keep the characters from tokenStart onward,
 * fillBuff either wraps to the array start or calls expandBuff. getImage, getSuffix and the
 * position getters read the region between tokenStart and bufferPos.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Character buffer over a reader that tracks the line and column
 * of every buffered character.
 */
public class CharStreamBuffer {

    public static final boolean STATIC_BUFFER_FLAG = false;

    /**
     * Index of the last character handed out; it is -1 before the first read because readChar
     * pre-increments it.
     */
    public int bufferPos = -1;
    /**
     * Exclusive upper index that fillBuff may read into; after a wrap it is set to tokenStart so
     * new input stops short of the open token.
     */
    public int bufferLimit;

    /**
     * Index of the current token's first character; beginToken holds it at -1 while reading that
     * character, which lets fillBuff wrap without keeping anything.
     */
    public int tokenStart;

    /**
     * Exclusive end of the characters read so far; readChar calls fillBuff once bufferPos reaches
     * it.
     */
    public int bufferFill;
    public int bufferSize;

    public char[] buffer;

    public Reader inputReader;
    public int line;

    public int column = 0;
    /**
     * These flags carry a pending line break to the next character, so that character starts the
     * new line and a CR LF pair counts once.
     */
    public boolean prevCharIsLF;
    public boolean prevCharIsCR = false;
    public int[] bufferLine;
    public int[] bufferColumn;
    /**
     * Characters pushed back by backup that readChar returns again before new input; their stored
     * line and column are reused.
     */
    public int available;

    @SuppressWarnings("unused")
    public int getEndColumn() { return bufferColumn[bufferPos]; }

    /**
     * Returns the last len characters ending at bufferPos, joining the array tail and head when
     * they wrap; with bufferSize 10, bufferPos 1 and len 4 it copies indexes 8 and 9, then 0 and
     * 1.
     */
    @SuppressWarnings("unused")
    public char[] getSuffix(int len) {
        char[] ret = new char[len];

        if ((bufferPos + 1) >= len)
            System.arraycopy(buffer, bufferPos - len + 1, ret, 0, len);
        else
        {
            System.arraycopy(buffer, bufferSize - (len - bufferPos - 1), ret, 0,
                    len - bufferPos - 1);
            System.arraycopy(buffer, 0, ret, len - bufferPos - 1, bufferPos + 1);
        }

        return ret;
    }

    /**
     * Renumbers positions from tokenStart through the last read-ahead character so the token
     * begins at newLine and newCol.
     */
    public void adjustBeginLineColumns(int newLine, int newCol) {
        int next = bufferPos;

        int start = tokenStart;
        // len counts the token plus read-ahead around the wrap: bufferSize 100, tokenStart 98,
        // bufferPos 1 and available 0 give 100 - 98 + 1 + 1 = 4 characters (indexes 98, 99, 0, 1).
        int len = next >= start? next - start + available + 1 :
                bufferSize - start + next + 1 + available;

        int i = 0;
        int j = 0;
        int columnAdjust = 0;
        int k = 0;
        int prevColumn = 0;

        while (i < len &&
                bufferLine[j = start % bufferSize] ==
                        bufferLine[k = ++start % bufferSize])
        {
            bufferLine[j] = newLine;

            // columnAdjust is each next character's offset from the token start, so gaps within
            // the first line are kept: stored columns 5, 6 and 9 with newCol 1 become 1, 2 and 5.
            prevColumn = columnAdjust + bufferColumn[k] - bufferColumn[j];
            bufferColumn[j] = newCol + columnAdjust;
            columnAdjust = prevColumn;

            i++;
        }

        // A later line appears within len: the last first-line character gets its shifted column,
        // then each following character gets the current newLine, which increases after every
        // change of stored line; columns on those lines stay as stored.
        if (i < len)
        {
            bufferLine[j] = newLine++;
            bufferColumn[j] = newCol + columnAdjust;

            while (i++ < len)
            {
                if (bufferLine[j = start % bufferSize] == bufferLine[++start % bufferSize]) {
                    bufferLine[j] = newLine;
                } else {
                    bufferLine[j] = newLine++;
                }
            }
        }

        // The stream's current position becomes the last renumbered character, so later
        // updateLineColumns calls continue from it.
        line = bufferLine[j];
        column = bufferColumn[j];
    }

    public void reInit(Reader reader) { reInit(reader, 1, 1, 4096); }

    /**
     * Later reads or getters fail until reInit, which allocates new arrays when buffer is null.
     */
    public void releaseBuffers() {
        buffer = null;
        bufferLine = null;
        bufferColumn = null;
    }

    @SuppressWarnings("unused")
    public int getCurrentColumn() { return bufferColumn[bufferPos]; }

    @SuppressWarnings("unused")
    public int getCurrentLine() { return bufferLine[bufferPos]; }

    @SuppressWarnings("unused")
    public CharStreamBuffer(Reader reader) {this(reader, 1, 1, 4096);
    }

    @SuppressWarnings("unused")
    public CharStreamBuffer(InputStream inputStream) {
        this(inputStream, 1, 1, 4096);
    }

    @SuppressWarnings("unused")
    public CharStreamBuffer(Reader reader, int startingLine, int startingColumn) {
        this(reader, startingLine, startingColumn, 4096);
    }

    @SuppressWarnings("unused")
    public CharStreamBuffer(InputStream inputStream, int startingLine, int startingColumn) {
        this(inputStream, startingLine, startingColumn, 4096);
    }

    @SuppressWarnings("unused")
    public CharStreamBuffer(InputStream inputStream, int startingLine, int startingColumn, int bufferSize) {
        this(new InputStreamReader(inputStream), startingLine, startingColumn, 4096);
    }

    /**
     * Called by readChar once bufferPos reaches bufferFill; makes room if the fill region is full,
     * then reads as many characters as fit between bufferFill and bufferLimit.
     */
    public void fillBuff() throws IOException {
        if (bufferFill == bufferLimit)
        {
            if (bufferLimit == bufferSize)
            {
                // At the array end, it wraps to 0 and reads up to tokenStart if more than 2048
                // characters precede the token. It also wraps when no token is open (tokenStart
                // -1); otherwise the array grows.
                if (tokenStart > 2048)
                {
                    bufferFill = bufferPos = 0;
                    bufferLimit = tokenStart;
                } else if (tokenStart < 0) {
                    bufferFill = bufferPos = 0;
                } else {
                    expandBuff(false);
                }
            } else if (bufferLimit > tokenStart) {
                // The limit is below the array end here. If it is already past tokenStart, reading
                // may go on to the end. Otherwise the branches below grow the array when fewer
                // than 2048 slots lie before tokenStart, or else read up to it.
                bufferLimit = bufferSize;
            } else if ((tokenStart - bufferLimit) < 2048) {
                expandBuff(true);
            } else {
                bufferLimit = tokenStart;
            }
        }

        try {
            int i;
            // End of input closes the reader and is reported to the caller as an IOException.
            if ((i = inputReader.read(buffer, bufferFill, bufferLimit - bufferFill)) == -1) {
                inputReader.close();
                throw new IOException();
            } else {
                bufferFill += i;
            }
        } catch (IOException e) {
            // Undoes readChar's advance, with backup(0) only wrapping -1 to the array end. If no
            // token was open, tokenStart is pinned here so getImage and the begin getters stay in
            // range.
            bufferPos--;
            backup(0);

            if (tokenStart == -1) {
                tokenStart = bufferPos;
            }
            throw e;
        }
    }

    @SuppressWarnings("unused")
    public void reInit(InputStream inputStream, int startingLine, int startingColumn)
    {
        reInit(inputStream, startingLine, startingColumn, 4096);
    }

    @SuppressWarnings("unused")
    public int getBeginColumn() {
        return bufferColumn[tokenStart];
    }

    public void reInit(InputStream inputStream) {
        reInit(inputStream, 1, 1, 4096);
    }

    /**
     * Records the position of the character just stored at bufferPos. The CR case sets
     * prevCharIsLF when an LF follows, so CR LF advances the line once, on the character after the
     * LF.
     */
    public void updateLineColumns(char ch) {
        column++;

        if (prevCharIsLF) {
            prevCharIsLF = false;
            column = 1;
            line += 1;
        } else if (prevCharIsCR) {
            prevCharIsCR = false;
            if (ch == '\n') {
                prevCharIsLF = true;
            } else {
                column = 1;
                line += 1;
            }
        }

        switch (ch) {
            case '\r':
                prevCharIsCR = true;
                break;
            case '\n':
                prevCharIsLF = true;
                break;
            // Moves to the next tab stop of the form 8n+1: a tab reached at column 4 is recorded
            // as 8, so the next character lands at 9.
            case '\t':
                column--;
                column += 8 - (column & 7);
                break;
            default:
                break;
        }

        bufferLine[bufferPos] = line;
        bufferColumn[bufferPos] = column;
    }

    public int getBeginLine() { return bufferLine[tokenStart]; }

    /**
     * Backed-up characters come back first with their stored positions; otherwise the position
     * advances, fillBuff runs at the filled end, and the new character's position is recorded.
     */
    public char readChar() throws IOException {
        if (available > 0) {
            available--;
            if (++bufferPos == bufferSize) {
                bufferPos = 0;
            }
            return buffer[bufferPos];
        }

        if (++bufferPos >= bufferFill) {
            fillBuff();
        }

        char ch = buffer[bufferPos];
        updateLineColumns(ch);
        return ch;
    }

    /**
     * Starts a new token and returns its first character.
     */
    @SuppressWarnings("unused")
    public char beginToken() throws IOException {
        // A tokenStart of -1 tells fillBuff that no earlier characters need keeping, so this read
        // may wrap over them.
        tokenStart = -1;
        char ch = readChar();
        tokenStart = bufferPos;
        return ch;
    }

    /**
     * Moves bufferPos back k characters, wrapping below 0 to the array end, and counts them in
     * available for readChar to return again.
     */
    public void backup(int k) {
        available += k;
        if ((bufferPos -= k) < 0)
            bufferPos += bufferSize;
    }

    public int getEndLine() { return bufferLine[bufferPos]; }

    public void reInit(InputStream inputStream, int startingLine, int startingColumn, int bufferSize) {
        reInit(new InputStreamReader(inputStream), startingLine, startingColumn, 4096);
    }

    public void reInit(Reader reader, int startingLine, int startingColumn, int bufferSize) {
        inputReader = reader;
        line = startingLine;
        // Column starts one below startingColumn because updateLineColumns increments before
        // recording.
        column = startingColumn - 1;

        if (buffer == null || bufferSize != buffer.length)
        {
            this.bufferSize = bufferSize;
            bufferLimit = bufferSize;
            buffer = new char[bufferSize];
            bufferLine = new int[bufferSize];
            bufferColumn = new int[bufferSize];
        }

        prevCharIsLF = prevCharIsCR = false;
        bufferFill = 0;
        available = 0;
        tokenStart = 0;
        bufferPos = -1;
    }

    public CharStreamBuffer(Reader reader, int startingLine, int startingColumn, int bufferSize) {
        inputReader = reader;

        line = startingLine;
        column = startingColumn - 1;

        this.bufferSize = bufferSize;
        bufferLimit = bufferSize;

        buffer = new char[bufferSize];
        bufferLine = new int[bufferSize];
        bufferColumn = new int[bufferSize];
    }

    /**
     * Grows all three arrays by 2048 and copies the open token to index 0 so it becomes
     * contiguous. bufferPos must be the next slot to fill, as in fillBuff, so only indexes before
     * it are copied.
     */
    public void expandBuff(boolean wrapAround) {
        char[] newbuffer = new char[bufferSize + 2048];
        int[] newbufferLine = new int[bufferSize + 2048];
        int[] newbufferColumn = new int[bufferSize + 2048];

        try {
            if (wrapAround) {
                System.arraycopy(buffer, tokenStart, newbuffer, 0, bufferSize - tokenStart);
                System.arraycopy(buffer, 0, newbuffer, bufferSize - tokenStart, bufferPos);
                buffer = newbuffer;

                System.arraycopy(bufferLine, tokenStart, newbufferLine, 0, bufferSize - tokenStart);
                System.arraycopy(bufferLine, 0, newbufferLine, bufferSize - tokenStart, bufferPos);
                bufferLine = newbufferLine;

                System.arraycopy(bufferColumn, tokenStart, newbufferColumn, 0, bufferSize - tokenStart);
                System.arraycopy(bufferColumn, 0, newbufferColumn, bufferSize - tokenStart, bufferPos);
                bufferColumn = newbufferColumn;

                // Example: bufferSize 4096, tokenStart 4000 and bufferPos 50 copy 96 then 50
                // characters, leaving bufferPos and bufferFill at 146.
                bufferFill = bufferPos += (bufferSize - tokenStart);
            } else {
                System.arraycopy(buffer, tokenStart, newbuffer, 0, bufferSize - tokenStart);
                buffer = newbuffer;

                System.arraycopy(bufferLine, tokenStart, newbufferLine, 0, bufferSize - tokenStart);
                bufferLine = newbufferLine;

                System.arraycopy(bufferColumn, tokenStart, newbufferColumn, 0, bufferSize - tokenStart);
                bufferColumn = newbufferColumn;

                bufferFill = bufferPos -= tokenStart;
            }
        } catch (Throwable t) {
            // Any failure while copying surfaces as an Error carrying the same message.
            throw new Error(t.getMessage());
        }
        bufferLimit = bufferSize += 2048;
        // The token now begins the new array.
        tokenStart = 0;
    }

    /**
     * Token text from tokenStart through bufferPos inclusive, joining the array tail and head when
     * the token wraps.
     */
    public String getImage() {
        return bufferPos >= tokenStart?
                new String(buffer, tokenStart, bufferPos - tokenStart + 1) :
                new String(buffer, tokenStart, bufferSize - tokenStart) +
                        new String(buffer, 0, bufferPos + 1);
    }

    public void reInit(Reader reader, int startingLine, int startingColumn) {
        reInit(reader, startingLine, startingColumn, 4096);
    }

}
