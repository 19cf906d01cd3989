package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * PackBits RLE encode/decode
 */
public class PackBitsCodec {
    public byte[] unpack(byte data[], int expectedLength) throws ConfigException, IOException {
        int lengthCounter = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int idx = 0;

        while (lengthCounter < expectedLength) {

            if (idx >= data.length) {
                throw new ConfigException(MessageDecoder.decode("") + idx + TextScrambler.unscramble("") + lengthCounter + MessageDecoder.decode("") + expectedLength);
            }

            int controlByte = data[idx++];

            if ((controlByte >= 0) && (controlByte <= 127)) {
                // literal

                int len = controlByte + 1;
                lengthCounter += len;

                for (int j = 0; j < len; j++) {
                    byte datum = data[idx++];
                    baos.write(datum);
                }
            } else if ((controlByte >= -127) && (controlByte <= -1)) {
                // repeated data

                byte datum = data[idx++];
                int len = -controlByte + 1;
                lengthCounter += len;

                for (int j = 0; j < len; j++) {
                    baos.write(datum);
                }

            } else if (controlByte == -128) {
                throw new ConfigException(TextScrambler.unscramble("") + controlByte);
            }
        }

        byte out[] = baos.toByteArray();
        return out;
    }

    public byte[] pack(byte data[]) throws IOException {

        int length = data.length;

        ByteArrayOutput baos = new ByteArrayOutput(length * 2);

        int offset = 0;
        int nextRep = 0;
        int nextLit = 0;
        int segmentNumber = 0;

        // Alternates literal runs and replicate runs of at most 128 bytes each.
        while (offset < data.length) {
            // find the next repeat and literal
            segmentNumber++;

            nextRep = findRunEnd(data, offset);

            if (nextRep == offset) {
                // no literals found
                int rep = runLength(data, nextRep);
                rep = Math.min(rep, 128);
                baos.write(-(rep - 1));
                baos.write(data[nextRep]);
                offset += rep;
            } else {
                int litLen = nextRep - offset;

                if (nextRep > 0) {
                    // find next rep, and see if it's "worth it" to combine it with
                    // this literal

                    int lookAhead = runLength(data, nextRep);

                    if (lookAhead < 3) {
                        // try next literal run
                        nextLit = findRunEnd(data, offset + litLen + lookAhead);
                        if (nextLit != offset + litLen + lookAhead) {
                            nextRep = nextLit;
                            litLen = nextRep - offset;
                        }
                    }
                }

                if (nextRep < 0) {
                    // no further run: the rest of the data is literal
                    litLen = data.length - offset;
                }

                // do literals (no repeats found)
                litLen = Math.min(litLen, 128);
                baos.write(litLen - 1);

                for (int i = 0; i < litLen; i++) {
                    baos.write(data[offset]);
                    offset++;
                }
            }
        }

        byte out[] = baos.getBytes();
        return out;

    }

    // return length of run of rep from and including offset
    private int runLength(byte data[], int offset) {
        byte rep = data[offset];
        int run = offset;

        while (run < data.length) {
            if (data[run] != rep) {
                break;
            }
            run++;
        }

        return run - offset;
    }

    // index where the next run of two or more equal bytes starts; -1 == "no run"
    private int findRunEnd(byte data[], int offset) {
        byte last = 0;

        if (offset >= data.length) {
            return -1;
        }

        last = data[offset];
        offset++;
        int runEnd = -1;

        while (offset < data.length) {
            byte cur = data[offset];
            if (cur == last) {
                runEnd = offset - 1;
                break;
            }
            last = cur;
            offset++;
        }

        return runEnd;
    }
}
