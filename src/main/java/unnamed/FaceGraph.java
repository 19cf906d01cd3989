package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * An undirected graph: nodes, each with the set of nodes it is linked to (the faces of a {@link FaceSet} and their
 * neighbours; that file names it SeparatorDecoder, the name of a string decoder).
 */
public class FaceGraph<N> {

  private final Map<N, Set<N>> links = new HashMap<N, Set<N>>();

  /**
   * Adding a node twice keeps its existing links.
   */
  public void add(final N node) {
    if (!links.containsKey(node)) {
      links.put(node, new UniqueSet<N>());
    }
  }

  /** Links two nodes already in the graph. */
  public void link(final N a, final N b) {
    // Both nodes must have been added: otherwise get returns null and this throws
    // NullPointerException.
    links.get(a).add(b);
    links.get(b).add(a);
  }

  /** Removes the node and its links. */
  public void remove(final N node) {
    // Removing a node that is not in the graph does nothing.
    Set<N> neighbors = links.remove(node);
    if (neighbors == null) {
      return;
    }
    for (N neighbor : neighbors) {
      links.get(neighbor).remove(node);
    }
  }

  /** The nodes linked to the node: empty when it has none or is not in the graph. */
  public Set<N> neighbors(final N node) {
    Set<N> neighbors = links.get(node);
    // A read-only view, so it follows later changes to the graph.
    return neighbors == null ? Collections.<N>emptySet() : Collections.unmodifiableSet(neighbors);
  }

  public Set<N> nodes() {
    return Collections.unmodifiableSet(links.keySet());
  }
}
