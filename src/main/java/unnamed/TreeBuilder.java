package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds ExprParser's node tree: a stack of finished nodes and, for each node scope still open, a mark of how many
 * nodes stood on the stack when it opened. Closing a scope takes the nodes pushed since then (or a fixed number of
 * them) as the node's children, in their order, and pushes the node in their place.
 */
public class TreeBuilder {

    private final List<Context> nodes = new ArrayList<>();

    private final List<Integer> marks = new ArrayList<>();

    private int mark;

    public void reset() {
        nodes.clear();
        marks.clear();
        mark = 0;
    }

    public Context popNode() {
        // When the current scope has no nodes left, the pop reaches into the enclosing scope, so
        // that scope's mark comes back first.
        if (nodes.size() - 1 < mark) {
            mark = marks.remove(marks.size() - 1);
        }
        return nodes.remove(nodes.size() - 1);
    }

    /** How many nodes were pushed since the current scope opened. */
    public int nodeArity() {
        return nodes.size() - mark;
    }

    /** Drops the open scope of node and the nodes pushed in it. */
    public void clearNodeScope(Context node) {
        // Only nodes above the mark are popped, so popNode restores no mark in this loop.
        while (nodes.size() > mark) {
            popNode();
        }
        mark = marks.remove(marks.size() - 1);
    }

    public void openNodeScope(Context node) {
        marks.add(mark);
        // From here on the new scope owns only the nodes pushed after this point.
        mark = nodes.size();
        node.onInit();
    }

    /** Closes node's scope taking the top arity nodes as its children. */
    public void closeNodeScopeWithArity(Context node, int arity) {
        // The mark is restored before adopting, so popNode measures the children against the
        // enclosing scope's mark.
        mark = marks.remove(marks.size() - 1);
        adopt(node, arity);
    }

    /** Closes node's scope; when keep is true the node takes every node pushed in the scope, else it is dropped. */
    public void closeNodeScope(Context node, boolean keep) {
        if (keep) {
            // Counted before the mark is restored, since nodeArity measures from the current
            // scope's mark.
            int arity = nodeArity();
            mark = marks.remove(marks.size() - 1);
            adopt(node, arity);
        } else {
            mark = marks.remove(marks.size() - 1);
        }
    }

    private void adopt(Context node, int arity) {
        // Children are popped top first and set at the decremented arity. With arity 3 the top
        // node becomes child 2 and the lowest child 0, which keeps push order.
        while (arity-- > 0) {
            Context child = popNode();
            child.setParent(node);
            node.setChild(child, arity);
        }
        nodes.add(node);
    }
}
