package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout of an expandable differential system: the primary equations first, then each set of secondary
 * equations, each mapped onto its slice of the complete state vector.
 */
public class PointNode {

    private final ValueNode primary;

    private final List<ValueNode> secondaries = new ArrayList<ValueNode>();

    public PointNode(int primaryDimension) {
        this.primary = new ValueNode(0, primaryDimension);
    }

    /** Adds a set of secondary equations of the given dimension after the others; returns its index. */
    public int addSecondary(int dimension) {
        secondaries.add(new ValueNode(getTotalDimension(), dimension));
        return secondaries.size() - 1;
    }

    public int getTotalDimension() {
        if (secondaries.isEmpty()) {
            return primary.getDimension();
        }
        ValueNode last = secondaries.get(secondaries.size() - 1);
        return last.getFirstIndex() + last.getDimension();
    }

    public ValueNode getPrimary() {
        return primary;
    }

    public ValueNode[] getSecondaries() {
        return secondaries.toArray(new ValueNode[secondaries.size()]);
    }
}
