package unnamed;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class NodeEdgesTest {

    @Test
    void verticesOfAnEdgeShareItsCircleAndOthersShareNone() {
        Link equator = new Link(new Owner2(0.0, 0.0), 1.0e-10);
        Link meridian = new Link(new Owner2(0.0, Math.PI / 2), 1.0e-10);
        NodeEdges a = new NodeEdges(new Owner2(0.0, Math.PI / 2));
        NodeEdges b = new NodeEdges(new Owner2(Math.PI / 2, Math.PI / 2));
        NodeEdges c = new NodeEdges(new Owner2(0.0, 0.0));
        Endpoint ab = new Endpoint(a, b, equator);
        Endpoint ca = new Endpoint(c, a, meridian);

        assertSame(ab, a.getTarget());
        assertSame(ab, b.getSource());
        assertSame(ca, a.getSource());
        assertSame(equator, a.findSharedLink(b));
        assertSame(meridian, c.findSharedLink(a));
        assertNull(b.findSharedLink(c));
    }
}
