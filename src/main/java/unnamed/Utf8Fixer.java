/*
 * Static helpers. normalizeUtf8 runs a two-state scanner over the bytes: it buffers a started
 * multi-byte sequence until all its continuation bytes arrive, then copies the sequence through,
 * and it re-encodes stray bytes one at a time through toStandardBytes. unscramble is a separate
 * char transform.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Repairs broken UTF-8 sequences in a text buffer: bytes that do not
 * form a valid sequence are converted one by one to UTF-8.
 */
public class Utf8Fixer {

    private Utf8Fixer() {
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_IN_SEQUENCE = 11;

    /**
     * Replaces bytes that belong to an invalid sequence by their single-byte conversion.
     */
    public static ByteTextBuffer normalizeUtf8(ByteTextBuffer textBuffer) {
        // Only buffers whose encoding is UTF-8 are scanned; for any other encoding the same buffer
        // object is returned unchanged.
        if ("UTF-8".equals(textBuffer.getEncoding())) {
            int numBytesInCurrentUtfSequence = 0;
            int processedBytesPtr = 0;
            byte utf8Sequence[] = new byte[8];
            int state = STATE_IDLE;
            int maxSize = textBuffer.size();
            ByteTextBuffer processed = new ByteTextBuffer(maxSize * 4 / 3);
            for (int i = 0; i < textBuffer.size(); i++) {
                int curByte = textBuffer.getByte(i);
                switch (state) {
                    case STATE_IN_SEQUENCE:
                        // A continuation byte has 10 as its top bits, so masking with 0xC0 gives
                        // 0x80.
                        if (numBytesInCurrentUtfSequence > 0 && (curByte & 0xc0) == 0x80) {
                            utf8Sequence[processedBytesPtr++] = (byte) curByte;
                            numBytesInCurrentUtfSequence--;
                            if (numBytesInCurrentUtfSequence == 0) {
                                processed.append(utf8Sequence, 0, processedBytesPtr);
                                processedBytesPtr = 0;
                                state = STATE_IDLE;
                            }
                        } else {
                            // On a break, only the lead byte is re-encoded, and i is moved back so
                            // the bytes that followed it are rescanned in idle state. For example,
                            // with the lead at i=0, a continuation at i=1 and a bad byte at i=2, i
                            // drops to 0 and the loop resumes at 1.
                            byte[] bytes = toStandardBytes(utf8Sequence[0]);
                            processed.append(bytes);
                            i -= processedBytesPtr;
                            processedBytesPtr = 0;
                            state = STATE_IDLE;
                        }
                        break;
                    case STATE_IDLE:
                    default:
                        // Values below 0x7F are copied as they are. 0x7F and lone bytes 0x80 to
                        // 0xBF go through toStandardBytes, which leaves 0x7F unchanged.
                        if (curByte < 0x7f) {
                            processed.append((byte) curByte);
                        } else if (curByte >= 0xc0) {
                            // The count starts at -1 so the lead's own top bit is excluded: 0xC3
                            // expects 1 continuation byte, 0xE2 expects 2 and 0xF0 expects 3.
                            numBytesInCurrentUtfSequence = -1;
                            int rest = curByte;
                            while (numBytesInCurrentUtfSequence < 8 && (rest & 0x80) == 0x80) {
                                numBytesInCurrentUtfSequence++;
                                rest <<= 1;
                            }
                            utf8Sequence[processedBytesPtr++] = (byte) curByte;
                            state = STATE_IN_SEQUENCE;
                        } else {
                            byte[] bytes = toStandardBytes((byte) curByte);
                            processed.append(bytes);
                        }
                        break;
                }
            }
            // When the input ends inside a sequence, every buffered byte, the lead included, is
            // re-encoded on its own rather than dropped.
            if (state == STATE_IN_SEQUENCE) {
                for (int i = 0; i < processedBytesPtr; i++) {
                    byte b = utf8Sequence[i];
                    byte[] bytes = toStandardBytes(b);
                    processed.append(bytes);
                }
            }
            return processed;
        } else {
            return textBuffer;
        }
    }

    /**
     * Converts a byte of 128 or more to UTF-8; a few values become a space.
     */
    private static byte [] toStandardBytes(byte b) {
        // Masking gives the unsigned value, for example -30 becomes 226. Values below 128, like an
        // unsupported charset, end by returning the byte unchanged.
        int ub = b & 0xff;
        try {
            if (ub >= 128) {
                if (ub == 129 || ub == 141 || ub == 143 || ub == 144 || ub == 157) {
                    return new byte[]{(byte) 0x20};
                }
                return new String(new byte[]{b}, HeaderDumper.decodeString("")).getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException ioe) {
            //OK
        }
        return new byte[]{b};
    }


    /**
     * Casts the argument to String and walks it from the last char backward, XOR-ing chars
     * alternately with 31 and 29. The last char always uses 31, so which mask a given char gets
     * depends on the length's parity. A non-String argument throws ClassCastException.
     */
    public static String unscramble(Object arg) {
        String s = (String) arg;
        char[] buf = new char[s.length()];
        int mask1 = 3<<3 ^ (2 ^ 5);
        int mask2 = 3<<3 ^ 5;
        for (int i = s.length() - 1; i >= 0; --i) {
            buf[i] = (char) (s.charAt(i) ^ mask1);
            if (--i < 0) {
                break;
            }
            buf[i] = (char) (s.charAt(i) ^ mask2);
        }
        return new String(buf);

    }

}
