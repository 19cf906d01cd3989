package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FaceSetTest {

    private final Result a = new Result(-100, -100);
    private final Result b = new Result(100, -100);
    private final Result c = new Result(0, 100);

    @Test
    void splittingAPointInsideMakesThreeLinkedFaces() {
        FaceSet faces = new FaceSet(new ResultCollection(a, b, c));
        Result p = new Result(0, 0);
        faces.split(p);
        assertEquals(3, faces.size());
        for (ResultCollection face : faces) {
            assertTrue(face.contains(p));
            assertEquals(2, faces.getAdjacentFaces(face).size());
        }
        assertEquals(3, faces.getFaceCycle(p, faces.findFace(new Result(0, 1))).size());
    }

    @Test
    void aSecondPointFlipsTheEdgesWhoseCircleHoldsIt() {
        FaceSet faces = new FaceSet(new ResultCollection(a, b, c));
        faces.split(new Result(0, 0));
        faces.split(new Result(10, -50));
        assertEquals(5, faces.size());
        assertNull(faces.findFace(new Result(500, 500)));
    }

    @Test
    void pointTestsAgainstATriangle() {
        Result[] t = {a, b, c};
        assertNull(new Result(0, 0).outsideVertex(t));
        assertEquals(c, new Result(0, -200).outsideVertex(t));
        assertEquals(-1, new Result(0, 0).classify(t));
        assertEquals(1, new Result(0, 500).classify(t));
        Result center = Result.of(t);
        assertEquals(0, center.getX(), 1e-9);
        assertEquals(-25, center.getY(), 1e-9);
    }
}
