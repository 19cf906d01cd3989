package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * A document of a container file's directory tree: its record and its data ({@link SegmentedStream}).
 */
public class ContainerNode extends AbstractNamedEntry implements LabeledNamed, ArchiveSource {

    private final SegmentedStream document;

    public ContainerNode(MetadataTag record, Source3 owner) {
        super(record, owner);
        // The data stream is taken from the record once, at construction.
        this.document = record.getOwner2();
    }

    /** The document's data. */
    public SegmentedStream getParent() {
        return document;
    }

    /** The document's size in bytes. */
    public int getLabel() {
        // The size comes from the directory entry.
        return getEntry().getSize();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean check() {
        return true;
    }

    public Archive getSource() {
        return getOwner();
    }

    public Iterator iterator() {
        // Always gives exactly one element: the document's data.
        return Collections.singletonList(document).iterator();
    }

    public Object[] extractContents() {
        return new Object[0];
    }
}
