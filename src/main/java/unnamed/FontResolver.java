/*
 * Maps a Font to a character-width table built from a properties file. The file is loaded once
 * into a static field, and one table is cached for each resolved font name. The file path comes
 * from a system property when that is set; otherwise the file is read as a classpath resource next
 * to CharWeightTable.
 */
package unnamed;

import com.twelvemonkeys.planted.ProviderInfo;

import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class FontResolver {
    private static Properties properties;
    private static Map<String, CharWeightTable> cache = new HashMap<>();

    public static CharWeightTable resolveFont(Font font) {
        if (properties == null) {
            InputStream stream = null;
            try {
                properties = new Properties();
                String path = null;
                try {
                    // A SecurityException is swallowed, leaving path null, so loading falls back
                    // to the classpath resource.
                    path = System.getProperty(com.drew.lang.aUX.l(""));
                } catch (SecurityException e) {
                }
                if (path != null) {
                    File file = new File(path);
                    // A configured path that doesn't exist is an error, not a fallback to the
                    // bundled resource.
                    if (!file.exists()) {
                        throw new FileNotFoundException(ProviderInfo.l("") + file.getAbsolutePath());
                    }
                    stream = new FileInputStream(file);
                } else {
                    stream = CharWeightTable.class.getResourceAsStream(com.drew.lang.aUX.l(""));
                    if (stream == null) {
                        throw new FileNotFoundException(ProviderInfo.l(""));
                    }
                }
                properties.load(stream);
            } catch (IOException e) {
                // Every IOException, including the FileNotFoundException thrown above, is rethrown
                // as an unchecked RuntimeException with its message.
                throw new RuntimeException(com.drew.lang.aUX.l("") + e.getMessage());
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        String fontName = font.getName();
        // Fragments are appended in order for plain, bold and italic, so a bold italic font gets
        // both the bold and the italic fragment.
        String styleName = "";
        if (font.isPlain()) {
            styleName = "" + ProviderInfo.l("");
        }
        if (font.isBold()) {
            styleName = styleName + com.drew.lang.aUX.l("");
        }
        if (font.isItalic()) {
            styleName = styleName + ProviderInfo.l("");
        }
        // The styled name is used only when the bare name has no height key and the styled name
        // does; otherwise the bare name stays.
        if (properties.get(CharWeightTable.heightKey(fontName)) == null && properties.get(CharWeightTable.heightKey(fontName + "" + styleName)) != null) {
            fontName = fontName + "" + styleName;
        }
        // The cache is keyed by the resolved name, so all styles of a font whose bare name has its
        // own height key share one table.
        if (cache.get(fontName) == null) {
            CharWeightTable table = CharWeightTable.load(fontName, properties);
            cache.put(fontName, table);
            return table;
        }
        return cache.get(fontName);
    }
}
