package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 按行缓冲的 OutputStream：遇到换行符或回车符时，把已缓冲的字节作为一行交给
 * {@link #writeLine(String, int)}。紧跟在回车符之后的换行符或回车符不会再结束一行。
 */
public abstract class LineWriter extends OutputStream {
    /**
     * 表示最后一个字符是回车的标志。
     */
    private boolean lastWasCarriageReturn = false;
    /**
     * 当前行的缓冲字节。
     */
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream(
            DEFAULT_LINE_LENGTH);

    /**
     * 缓冲区初始容量。
     */
    private final static int DEFAULT_LINE_LENGTH = 132;

    /**
     * 回车。
     */
    private static final int CARRIAGE_RETURN = '\r';

    /**
     * 换行。
     */
    private static final int LINE_FEED = '\n';

    private final int lineLength;

    /**
     * 使用名义行长度 999 创建实例。
     */
    public LineWriter() {
        this(999);
    }

    @Override
    public void close() throws IOException {
        if (buffer.size() > 0) {
            flushLine();
        }
        super.close();
    }

    @Override
    public void flush() {
        if (buffer.size() > 0) {
            flushLine();
        }
    }

    /**
     * 把缓冲的内容作为一行输出，并将缓冲区重置为空。
     */
    public void flushLine() {
        writeLine(buffer.toString());
        buffer.reset();
    }

    /**
     * 输出一行。
     *
     * @param line   不含换行符的行内容。
     * @param length 名义行长度。
     */
    public abstract void writeLine(String line, int length);

    /**
     * 以此实例的名义行长度输出一行。
     */
    public void writeLine(String line) {
        writeLine(line, lineLength);
    }

    /**
     * @param lineLength 以字节为单位的名义行长度。
     */
    public LineWriter(int lineLength) {
        this.lineLength = lineLength;
    }

    /**
     * Gets the nominal line length.
     *
     * @return the nominal line length in bytes.
     */
    public int getLineLength() {
        return lineLength;
    }

    @Override
    public void write(int b) throws IOException {
        // check for line end character.
        byte c = (byte) b;
        if (c == LINE_FEED || c == CARRIAGE_RETURN) {
            if (lastWasCarriageReturn == false) {
                flushLine();
            }
        } else {
            buffer.write(b);
        }
        lastWasCarriageReturn = c == CARRIAGE_RETURN;
    }

    @Override
    public void write(byte b[], int off, int len)
            throws IOException {
        // save startIndex
        int startIndex = off;
        // number of bytes remaining.
        int count = len;
        // the goal of the outer loop is to make sure we process all bytes.
        while (count > 0) {
            // scan to end of a line.
            while (count > 0 && b[off] != LINE_FEED && b[off] != CARRIAGE_RETURN) {
                off++;
                count--;
            }
            // buffer the bytes before the line end
            int size = off - startIndex;
            if (size > 0) {
                buffer.write(b, startIndex, size);
                lastWasCarriageReturn = false;
            }
            while (count > 0 && (b[off] == LINE_FEED || b[off] == CARRIAGE_RETURN)) {
                write(b[off]);
                off++;
                count--;
            }
            startIndex = off;
        }
    }

    /**
     * 字符串解码。
     *
     * @param str 编码的字符串。
     * @return 解码后的字符串。
     */
    public static String unscramble(Object str) {
        String unscrambled;
        int passNum = 3 << 3;
        String scrambled = (String) str;
        int MASK1 = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);
        int MASK2 = (2 ^ 5) << 4 ^ 3;
        int N = scrambled.length();
        char[] chars = new char[N];
        int index = N - 1;
        while (index >= 0) {
            int pos = index--;
            char c = scrambled.charAt(pos);
            c = (char) (c ^ MASK2);
            chars[pos] = c;
            if (index < 0) {
                break;
            }
            pos = index--;
            c = scrambled.charAt(pos);
            c = (char) (c ^ MASK1);
            chars[pos] = c;
        }
        unscrambled = new String(chars);
        return unscrambled;

    }
}
