/*
 * Renders a container and, when drilling down, everything below it as a flat list of strings, one
 * per element. Each element is indented one level deeper than its parent. Recursion goes through
 * the parts an ArchiveSource iterates over, or through its extracted contents when it has no
 * parts. Any other object is a leaf.
 */
package unnamed;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns the parts of a container file ({@link ArchiveSource}) into indented lines of text for a dump: each part's
 * description, then (when drilling down) its parts, or its contents when it has no parts.
 */
public final class DumpFormatter {

    /**
     * Each output line ends with the platform's line separator.
     */
    private static final String EOL = System.getProperty("line.separator");

    private DumpFormatter() {
    }

    /**
     * Every list element is one block of text that may span several lines, each already indented
     * and terminated.
     */
    public static List format(Object viewable, boolean drilldown, int indentLevel, String indentString) {
        List objects = new ArrayList();
        if (viewable instanceof ArchiveSource) {
            ArchiveSource inspected = (ArchiveSource) viewable;
            objects.add(indent(indentLevel, indentString, describe(inspected)));
            if (drilldown) {
                Iterator iter = inspected.iterator();
                // Parts take precedence: extractContents is called only when the iterator is empty
                // from the start.
                if (iter.hasNext()) {
                    while (iter.hasNext()) {
                        objects.addAll(format(iter.next(), drilldown, indentLevel + 1, indentString));
                    }
                } else {
                    Object[] data = inspected.extractContents();
                    for (int j = 0; j < data.length; j++) {
                        objects.addAll(format(data[j], drilldown, indentLevel + 1, indentString));
                    }
                }
            }
        } else {
            // A leaf is shown through String.valueOf, so a null entry prints as "null".
            objects.add(indent(indentLevel, indentString, String.valueOf(viewable)));
        }
        return objects;
    }

    /**
     * The checks run in order and the first matching type supplies the text; a source matching
     * none falls back to toString.
     */
    private static String describe(ArchiveSource source) {
        if (source instanceof ArchiveConverter) {
            return ((ArchiveConverter) source).getDefaultPath();
        } else if (source instanceof DataBlock) {
            return ((DataBlock) source).describe();
        } else if (source instanceof SegmentedStream) {
            return ((SegmentedStream) source).describe();
        } else if (source instanceof Source2) {
            return ((Source2) source).getName();
        }
        return source.toString();
    }

    /**
     * Prefixes every line of data with indentString repeated indentLevel times. Level 0 adds no
     * prefix.
     */
    private static String indent(int indentLevel, String indentString, String data) {
        StringBuffer finalBuffer = new StringBuffer();
        StringBuffer indentPrefix = new StringBuffer();
        for (int j = 0; j < indentLevel; j++) {
            indentPrefix.append(indentString);
        }
        // readLine splits on \n, \r or \r\n, so mixed line endings are normalised to EOL. An empty
        // string yields no lines and an empty result.
        LineNumberReader reader = new LineNumberReader(new StringReader(data));
        try {
            String line = reader.readLine();
            while (line != null) {
                finalBuffer.append(indentPrefix).append(line).append(EOL);
                line = reader.readLine();
            }
        } catch (IOException e) {
            // If reading fails, the exception's message is added as an indented line after the
            // lines already read.
            finalBuffer.append(indentPrefix).append(e.getMessage()).append(EOL);
        }
        return finalBuffer.toString();
    }
}
