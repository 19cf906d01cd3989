/*
 * Builds IndentingXmlWriter instances. openWriter wraps the byte stream in an OutputStreamWriter
 * with the encoding from IndentSettings and a 4096-char BufferedWriter, then passes it to
 * wrapWriter. An unsupported encoding is rethrown as an IOException whose message ends with the
 * encoding name.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import solvazo.Messages;

public class WriterFactory {
    public static IndentingXmlWriter openWriter(OutputStream out, IndentSettings indentSettings) throws IOException {
        try {
            return WriterFactory.wrapWriter(new BufferedWriter(new OutputStreamWriter(out, indentSettings.getEncoding()), 4096), indentSettings);
        } catch (UnsupportedEncodingException ex) {
            throw new IOException(Messages.unscramble("") + indentSettings.getEncoding());
        }
    }

    public static IndentingXmlWriter wrapWriter(Writer writer, IndentSettings indentSettings) {
        return new IndentingXmlWriter(writer, indentSettings);
    }
}
