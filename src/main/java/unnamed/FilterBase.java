package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Selects vertices of a mesh by a rule of the subclass: {@link #filter()} clears the selection and fills it anew.
 */
public abstract class FilterBase {

    /** The mesh whose vertices are selected. */
    protected Node2 node;

    /** The selected vertices. */
    protected Set<IndexedNode> results;

    public FilterBase(Node2 node) {
        this.node = node;
        this.results = new HashSet<IndexedNode>();
    }

    /** Clears the selection. */
    public FilterBase prepare() {
        results.clear();
        return this;
    }

    /** Selects the vertices of the mesh that the rule accepts. */
    public abstract FilterBase filter();
}
