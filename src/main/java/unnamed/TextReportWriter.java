/*
 * Writes a line-oriented text report to a file or a given stream. setFile or setOutput must come
 * first: both store the stream and call begin(), which wraps it in a PrintWriter, writes a header
 * line and zeroes both counters. Until then every write method meets a null writer. writeEntry and
 * writeRecord count their lines separately, and close() flushes and closes the writer and then the
 * stream.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

public class TextReportWriter {

    public PrintWriter writer;
    public OutputStream fos;
    public int entryCount;
    public int altEntryCount;

    public void writeLine() {
        writer.println(ReportStrings.decode(""));
    }

    public void setOutput(OutputStream os) {
        try {
            fos = os;
            begin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void writeRecord(Engine record) {
        writer.println(ReportStrings.decode("") + record.x + ReportLabels.decode("") + record.y + ReportStrings.decode("") + record.z);
        altEntryCount++;
    }

    /**
     * Reverses a character-wise XOR encoding. It walks from the last character backwards, XORing
     * characters alternately with two fixed keys: the last character takes privateKeyB, the one
     * before it privateKeyA, and so on.
     */
    public static String decodeChars(Object enc) {
        Object input = enc;
        String cipher = (String) input;
        final int cipherLen = cipher.length();
        int privateKeyA = (2 ^ 5) << 4 ^ 5 << 1;
        char[] plain = new char[cipherLen];
        int c;
        int x = c = cipherLen - 1;
        int privateKeyB = (2 ^ 5) << 4 ^ 3 << 1;
        while (x >= 0) {
            int c1 = c--;
            plain[c1] = (char) (cipher.charAt(c1) ^ privateKeyB);
            if (c < 0) {
                break;
            }
            int c2 = c--;
            plain[c2] = (char) (cipher.charAt(c2) ^ privateKeyA);
            x = c;
        }
        return new String(plain);
    }

    public final String prefix = "";

    public void close() {
        try {
            writer.flush();
            writer.close();
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeSixValues(int a1, int a2, int a3, int a4, int a5, int a6) {
        // Values are paired as a1 with a4, a2 with a5 and a3 with a6, each pair joined by prefix.
        writer.println(ReportLabels.decode("") + a1 + prefix + a4 + ReportStrings.decode("") + a2 + prefix + a5 + ReportLabels.decode("") + a3 + prefix + a6);
    }

    public void writeEntry(Engine record) {
        writer.println(ReportLabels.decode("") + record.x + ReportStrings.decode("") + record.y + ReportLabels.decode("") + record.z);
        entryCount++;
    }

    public void writeText(String text) {
        writer.println(ReportLabels.decode("") + text);
    }

    /**
     * A file that cannot be opened is printed and swallowed, leaving fos and the writer as they
     * were.
     */
    public void setFile(String rep) {
        try {
            fos = new FileOutputStream(rep);
            begin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getAltEntryCount() {
        return altEntryCount;
    }

    public int getEntryCount() {
        return entryCount;
    }

    public void writeTriple(int a1, int a2, int a3) {
        writer.println(ReportLabels.decode("") + a1 + ReportStrings.decode("") + a2 + ReportLabels.decode("") + a3);
    }

    public void begin() {
        writer = new PrintWriter(fos);
        writer.println(ReportStrings.decode(""));
        entryCount = 0;
        altEntryCount = 0;
    }

    public TextReportWriter() {
         entryCount = 0;
         altEntryCount = 0;
    }

    /**
     * Returns its argument cast to String; any non-String argument throws ClassCastException.
     */
    public static String decode(Object text) {
        return (String) text;
    }
}
