/*
 * Lists a data section's children sorted by name, adding one labelled entry per child except those
 * whose owner code equals the excluded kind.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class SortedEntryPanel extends IndentedEntryList implements Summarizable {
    public final DataSection source;

    public void logSummary() {
        ErrorReporter.report(toString());
    }

    public SortedEntryPanel(DataSection dataSection) {
        this.source = dataSection;
        List children = dataSection.getChildren();
        // Sorts the list that getChildren returned in place, not a copy of it.
        Collections.sort(children, NamedItem2.NAME_COMPARATOR);
        for (int i = 0; i < children.size(); i++) {
            NamedItem2 n = (NamedItem2) children.get(i);
            if (n.owner.code != IptcConstants.excludedKind) {
                addNamedEntry(n.getOwnerLabel(), n.getName());
            }
        }
    }
}
