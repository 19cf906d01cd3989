/*
 * Wraps another InputStream and forwards most calls to it unchanged, and also carries two static
 * string helpers. read(byte[]) differs: it fills the buffer one byte at a time through the wrapped
 * stream's single-byte read. decodeString applies a per-character XOR with two keys that alternate
 * from the end of the string, and decode returns its input as is.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ErrorMessages2 extends InputStream {
    public InputStream stream;

    @Override
    public void reset() throws IOException {
        stream.reset();
    }

    public static String decodeString(Object encoded) {
        // A non-String argument fails with ClassCastException, and null fails on the length call.
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int evenKey = 3 ^ 5;
        int oddKey = 5 << 4 ^ 3 << 1;
        // Alternation is anchored at the last character: it and every second character leftward
        // use oddKey, the rest evenKey; for length 3, indexes 2 and 0 use oddKey and index 1 uses
        // evenKey.
        int index = length - 1;
        // Walks backwards, alternating between the two keys
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ oddKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ evenKey);
            index--;
        }
        return new String(chars);
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public int available() throws IOException {
        return stream.available();
    }

    @Override
    public void mark(int readLimit) {
        stream.mark(readLimit);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int inputByte = 0;
        // Starts at a value other than -1 so that an empty buffer, where the loop never runs,
        // returns 0 rather than -1.
        int bytesRead = 4611;
        // Stops when the buffer is full or the wrapped stream reports end of stream; each byte is
        // a separate read call.
        while (inputByte < buffer.length && (bytesRead = stream.read()) != -1) {
            buffer[inputByte++] = (byte) bytesRead;
        }

        // Returns -1 only when end of stream came before any byte was stored; a partial fill
        // returns its count.
        if (inputByte == 0 && bytesRead == -1) {
            return -1;
        } else {
            return inputByte;
        }
    }

    @Override
    public long skip(long n) throws IOException {
        return stream.skip(n);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return stream.read(buffer, offset, length);
    }

    public ErrorMessages2(InputStream in) {
        stream = in;
    }

    @Override
    public int read() throws IOException {
        return stream.read();
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    public static String decode(String text) {
        return text;
    }
}
