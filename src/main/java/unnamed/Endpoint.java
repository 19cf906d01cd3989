/* Endpoint: the program calls its static decoders for its hidden strings, and they return their argument unchanged. */
package unnamed;

/**
 * An edge of a spherical polygon: the arc of a great circle ({@link Link}) from one vertex to the next.
 */
public class Endpoint {

    private final NodeEdges start;
    private final NodeEdges end;
    private final Link link;

    public static String decode(String text) {
        return text;
    }

    /**
     * Builds the edge and makes it the start's outgoing and the end's incoming edge.
     */
    public Endpoint(NodeEdges start, NodeEdges end, Link link) {
        this.start = start;
        this.end = end;
        this.link = link;
        // Both vertices are linked before the constructor returns, so a new edge is always wired
        // into both.
        start.setTarget(this);
        end.setSource(this);
    }

    public Link getLink() {
        return link;
    }
}
