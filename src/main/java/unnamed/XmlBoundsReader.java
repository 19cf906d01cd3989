package unnamed;

import java.awt.Rectangle;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

import org.w3c.dom.Document;

/**
 * The edit settings held in the XML metadata chunk of a {@link ChunkFileParser} file. The files do not show which
 * elements hold the bounds of the selection, so none is read from the document: it is kept for its readers.
 */
public class XmlBoundsReader extends ClipMetadata {

    @Nonnull
    private final Document document;

    public XmlBoundsReader(@Nonnull Document document) {
        this.document = document;
    }

    @Nonnull
    public Document getDocument() {
        return document;
    }

    @Override
    @CheckForNull
    public Rectangle getSelection() {
        return null;
    }
}
