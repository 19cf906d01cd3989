/*
 * Prints each of an entry's tokens with a prefix on one line, then the entry label and the size of
 * a buffer filled from its stream. An IOException is ignored, and any output already printed
 * stays.
 */
package unnamed;

import java.io.IOException;

public class StreamDumper implements StreamListener {

    public void dump(EntryKeysAlt key) {
        try {
            SegmentedInputStream sis = key.getStream();
            TokenList tokens = key.getTokens();
            String n = key.getLabel();
            // The buffer is sized by available(), so the reported length is that figure, whatever
            // read actually fills.
            byte[] buf = new byte[sis.available()];
            sis.read(buf);
            int count = tokens.size();
            for (int i = 0; i < count; i++) {
                System.out.print(jj2000.j2k.util.cON.l("") + tokens.get(i));
            }
            System.out.println(FormatStrings.decode("") + n + "" + buf.length + jj2000.j2k.util.cON.l(""));
        } catch (IOException ign) {
        }
    }
}
