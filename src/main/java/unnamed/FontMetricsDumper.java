/*
 * Measures a bold 10-point instance of each font in the local graphics environment through the
 * default toolkit and collects the results in one Properties table, which is written to a file at
 * the end. Each font gets three entries, keyed by its name between fixed prefix and suffix
 * strings: its line height, the list of measured characters and their advance widths in the same
 * order.
 */
package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * A tool for creating a font metrics file to be used in use automated
 * justification of the text.
 */
public class FontMetricsDumper {
    /**
     * The main driver.
     * @param args    Command line arguments (unused).
     * @throws IOException if the properties file cannot be written
     */
    public static void main(String[] args) throws IOException {
        // Create the properties file.
        Properties props = new Properties();

        Font[] fonts =
                GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
        for (int i = 0; i < fonts.length; i++) {
            String fontName = fonts[i].getFontName();
            // The font is re-created by name at a fixed style and size, so the stored metrics
            // ignore the style and size of the installed Font.
            Font fnt = new Font(fontName, Font.BOLD, 10);
            Toolkit tk = Toolkit.getDefaultToolkit();
            FontMetrics fm = tk.getFontMetrics(fnt);
            int height = fm.getHeight();
            props.setProperty(XorTextA.unscramble("") + fontName +
                    ChunkVisitor.unscramble(""),
                    height + "");

            StringBuffer sb = new StringBuffer();
            // The 62 characters a-z, A-Z, 0-9 are listed in this order, each followed by a
            // separator, and the width list below uses the same order so entries match by
            // position.
            for (char ch = 'a'; ch <= 'z'; ch++) {
                sb.append(ch + XorTextA.unscramble(""));
            }
            for (char ch = 'A'; ch <= 'Z'; ch++) {
                sb.append(ch + ChunkVisitor.unscramble(""));
            }
            for (char ch = '0'; ch <= '9'; ch++) {
                sb.append(ch + XorTextA.unscramble(""));
            }

            StringBuffer sb2 = new StringBuffer();
            for (char ch = 'a'; ch <= 'z'; ch++) {
                // getWidths gives advance widths for the first 256 characters, so indexing by an
                // ASCII letter or digit stays in range.
                sb2.append(fm.getWidths()[ch] + ChunkVisitor.unscramble(""));
            }
            for (char ch = 'A'; ch <= 'Z'; ch++) {
                sb2.append(fm.getWidths()[ch] + XorTextA.unscramble(""));
            }
            for (char ch = '0'; ch <= '9'; ch++) {
                sb2.append(fm.getWidths()[ch] + ChunkVisitor.unscramble(""));
            }

            props.setProperty(XorTextA.unscramble("") + fontName +
                    ChunkVisitor.unscramble(""),
                    sb.toString());
            props.setProperty(XorTextA.unscramble("") + fontName +
                    ChunkVisitor.unscramble(""),
                    sb2.toString());
        }

        // Store the properties.
        FileOutputStream fos =
                new FileOutputStream(XorTextA.unscramble(""));
        try {
            props.store(fos, ChunkVisitor.unscramble(""));
        } finally {
            // Closing in finally releases the file even when store throws.
            fos.close();
        }
    }

    // XOR-decodes a string, alternating two keys starting from the last character
    public static String maskText(Object pObject) {
        char[] tc = ((String) pObject).toCharArray();
        for (int ix = tc.length - 1; ix >= 0; ix -= 2) {
            tc[ix] ^= (3 ^ 5) << 4 ^ 1 << 1;
        }
        for (int ix = tc.length - 2; ix >= 0; ix -= 2) {
            tc[ix] ^= 2 << 3 ^ (3 ^ 5);
        }
        return new String(tc);
    }
}
