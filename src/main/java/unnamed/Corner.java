package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertex of a polygon being turned into a {@link BspTree}: its point, the arcs coming in and going out, and the lines
 * it lies on (so that collinear vertices share one line object).
 */
public class Corner {

    private final EuclideanVector2 point;

    private Arc incoming;

    private Arc outgoing;

    private final List<PlaneLine> lines;

    public Corner(EuclideanVector2 point) {
        this.point = point;
        this.lines = new ArrayList<PlaneLine>();
    }

    public EuclideanVector2 getPoint() {
        return point;
    }

    /** Records that the vertex lies on the line. */
    public void addTriangle(PlaneLine line) {
        lines.add(line);
    }

    /** @return a line both vertices lie on, or null if they share none */
    public PlaneLine triangleWith(Corner other) {
        // Compares by identity. Collinear vertices share one line object, so two distinct but
        // equal lines never match.
        for (PlaneLine l1 : lines) {
            for (PlaneLine l2 : other.lines) {
                if (l1 == l2) {
                    return l1;
                }
            }
        }
        return null;
    }

    /**
     * The arc's line is recorded as well, so a vertex holds the lines of both its arcs. The same
     * line may be added twice.
     */
    void setIncoming(Arc arc) {
        incoming = arc;
        addTriangle(arc.getTriangle());
    }

    public Arc getIncoming() {
        return incoming;
    }

    void setOutgoing(Arc arc) {
        outgoing = arc;
        addTriangle(arc.getTriangle());
    }

    public Arc getOutgoing() {
        return outgoing;
    }
}
