/*
 * Turns XML text into a DOM Document, building a new factory on each call so one call's namespace
 * and validation settings never carry over to the next.
 */
package unnamed;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Parses XML text into a DOM document.
 */
public final class XmlLoader {

    private XmlLoader() {
    }

    public static Document parseString(String text, LoadOptions options) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(options.isNamespaceAware());
        factory.setValidating(options.isValidating());
        // The text is read as characters, not bytes; any configuration or parse failure is thrown
        // to the caller, since nothing is caught here.
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
    }
}
