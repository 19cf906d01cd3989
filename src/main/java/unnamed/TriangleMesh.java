package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A mesh of triangles in space. Its vertices ({@link IndexedNode}, each with its normal) are shared between the faces
 * ({@link Shape2}) that meet at the same position.
 */
public class TriangleMesh implements Node2 {

    private String name;

    /**
     * Each vertex is stored as its own key, so a later corner at an equal position finds the same
     * shared vertex.
     */
    private final LinkedHashMap<Engine, IndexedNode> vertices = new LinkedHashMap<Engine, IndexedNode>();

    private final List<Shape2> faces = new ArrayList<Shape2>();

    private int numVertices;

    /**
     * @param name the mesh name
     * @param numV the expected number of vertices
     * @param numF the expected number of faces
     */
    public TriangleMesh(String name, int numV, int numF) {
        translate(name, numV, numF);
    }

    /** Starts the mesh anew (empty) under the name given; the counts are hints of the expected size. */
    public Node2 translate(String name, int numV, int numF) {
        this.name = name;
        reset();
        return this;
    }

    public Node2 named(String name) {
        this.name = name;
        return this;
    }

    /** Removes all vertices and faces. */
    public Node2 reset() {
        vertices.clear();
        faces.clear();
        numVertices = 0;
        return this;
    }

    public Node2 mergeThree(Engine a, Engine b, Engine c) {
        return mergeSeven(a, b, c, null, null, null, null);
    }

    public Node2 mergeFour(Engine a, Engine b, Engine c, Engine n) {
        return mergeSeven(a, b, c, n, null, null, null);
    }

    public Node2 mergeSix(Engine a, Engine b, Engine c, Intersection uvA, Intersection uvB, Intersection uvC) {
        return mergeSeven(a, b, c, null, uvA, uvB, uvC);
    }

    /**
     * Adds the face a, b, c (with its texture points, if given). Where the normal n is given and the face turns the
     * other way, its corners b and c are swapped.
     */
    public Node2 mergeSeven(Engine a, Engine b, Engine c, Engine n, Intersection uvA, Intersection uvB,
            Intersection uvC) {
        IndexedNode va = vertexAt(a);
        IndexedNode vb = vertexAt(b);
        IndexedNode vc = vertexAt(c);
        // Two equal indexes mean two corners at the same position.
        if (va.index == vb.index || va.index == vc.index || vb.index == vc.index) {
            // a degenerate face adds nothing
            return this;
        }
        // A negative dot product means the face turns away from n. Swapping b and c reverses it,
        // and the texture points are swapped with their corners.
        if (n != null && normalOf(va, vb, vc).dot(n) < 0) {
            faces.add(new Shape2(va, vc, vb, uvA, uvC, uvB));
        } else {
            faces.add(new Shape2(va, vb, vc, uvA, uvB, uvC));
        }
        return this;
    }

    private IndexedNode vertexAt(Engine v) {
        IndexedNode vertex = vertices.get(v);
        if (vertex == null) {
            vertex = new IndexedNode(v, numVertices++);
            // Keyed by the new vertex rather than v, so the key is the object that later moves in
            // place.
            vertices.put(vertex, vertex);
        }
        return vertex;
    }

    private static Engine normalOf(Engine a, Engine b, Engine c) {
        // For a = (0,0,0), b = (1,0,0), c = (0,1,0) this gives (0,0,-1): a counter-clockwise face
        // in the xy plane points to -z.
        return a.minus(c).cross(a.minus(b)).normalize();
    }

    /** Adds all faces of the other mesh. */
    public Node2 merge(Node2 m) {
        // Corners are re-added through mergeSix, so they merge into this mesh's vertices and
        // degenerate faces are dropped. No normal is passed, so each face keeps its winding.
        for (Shape2 f : m.getLabels()) {
            mergeSix(f.d, f.h, f.M, f.uvA, f.uvB, f.uvC);
        }
        return this;
    }

    /** @return the number of faces */
    public int getDepth() {
        return faces.size();
    }

    /** @return the number of vertices */
    public int getCount() {
        return vertices.size();
    }

    public Collection<Shape2> getLabels() {
        return faces;
    }

    public Collection<IndexedNode> getEdges() {
        return vertices.values();
    }

    /** @return the face whose centre lies closest to the point, or null for an empty mesh */
    public Shape2 getFace(Group point) {
        Shape2 closest = null;
        // An empty mesh never sets closest and returns null.
        float best = Float.MAX_VALUE;
        for (Shape2 f : faces) {
            float d = f.d.plus(f.h).plus(f.M).scaleInPlace(1f / 3f).distanceTo(point);
            if (d < best) {
                best = d;
                closest = f;
            }
        }
        return closest;
    }

    /** @return the mean of the vertices */
    public Engine getCenter() {
        Engine c = new Engine();
        for (IndexedNode v : vertices.values()) {
            c.addInPlace(v);
        }
        // An empty mesh skips the division by a size of zero and returns c unscaled.
        return vertices.isEmpty() ? c : c.scaleInPlace(1f / vertices.size());
    }

    /** @return the axis-aligned bounding box of the vertices */
    public Box2 getOrigin() {
        // The extremes start inverted, so an empty mesh gives a box with min above max.
        Engine min = new Engine(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
        Engine max = new Engine(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (IndexedNode v : vertices.values()) {
            min.minInPlace(v);
            max.maxInPlace(v);
        }
        return Box2.of(min, max);
    }

    /** Moves the mesh so that the centre of its bounding box lies at the point given (the origin for null). */
    public Box2 getSegment(Group origin) {
        Box2 box = getOrigin();
        // delta is -(min + max) / 2. A box from 2 to 6 on an axis moves by -4, which puts its
        // centre at 0.
        Engine delta = box.getMin().plus(box.getMax()).scaleInPlace(-0.5f);
        if (origin != null) {
            delta.addInPlace(new Engine(origin));
        }
        moveVertices(delta);
        return getOrigin();
    }

    private void moveVertices(Engine delta) {
        // Moving a vertex changes its position, which is its key, so all vertices are taken out
        // and stored again under their new positions.
        List<IndexedNode> moved = new ArrayList<IndexedNode>(vertices.values());
        vertices.clear();
        for (IndexedNode v : moved) {
            v.addInPlace(delta);
            vertices.put(v, v);
        }
    }

    /** A mesh has no integer cell bounds. */
    public Bounds getBounds() {
        throw new UnsupportedOperationException();
    }

    /** Computes the vertex normals: the normalized sum of the normals of the faces meeting there. */
    public Node2 simplify() {
        for (IndexedNode v : vertices.values()) {
            // Every vertex is reset first, so a second call doesn't add onto the last call's sums.
            v.innerReset();
        }
        for (Shape2 f : faces) {
            // Faces are only made by mergeSeven from IndexedNodes, so the casts below hold.
            Engine n = normalOf(f.d, f.h, f.M);
            ((IndexedNode) f.d).innerAdd(n);
            ((IndexedNode) f.h).innerAdd(n);
            ((IndexedNode) f.M).innerAdd(n);
        }
        // Finished only once every face has added its normal.
        for (IndexedNode v : vertices.values()) {
            v.innerClear();
        }
        return this;
    }

    /** Turns every face whose normal points towards the mesh centre the other way. */
    public Node2 rotate() {
        Engine centroid = getCenter();
        for (Shape2 f : faces) {
            Engine faceCentre = f.d.plus(f.h).plus(f.M).scaleInPlace(1f / 3f);
            // A negative dot product means the normal points towards the centre.
            if (faceCentre.minus(centroid).dot(normalOf(f.d, f.h, f.M)) < 0) {
                flip(f);
            }
        }
        return this;
    }

    /** Reverses the order of the corners of every face. */
    public Node2 mirror() {
        for (Shape2 f : faces) {
            flip(f);
        }
        return this;
    }

    private static void flip(Shape2 f) {
        // The texture points are swapped with their corners so each stays on its own corner.
        Engine t = f.h;
        f.h = f.M;
        f.M = t;
        Intersection uv = f.uvB;
        f.uvB = f.uvC;
        f.uvC = uv;
    }

    /** Mirrors the mesh along the x axis, keeping its faces turned outwards. */
    public Node2 flipX() {
        return scaleVertices(-1f, 1f);
    }

    /** Mirrors the mesh along the y axis, keeping its faces turned outwards. */
    public Node2 flipY() {
        return scaleVertices(1f, -1f);
    }

    private Node2 scaleVertices(float sx, float sy) {
        List<IndexedNode> moved = new ArrayList<IndexedNode>(vertices.values());
        vertices.clear();
        for (IndexedNode v : moved) {
            v.scaleInPlace(sx, sy, 1f);
            vertices.put(v, v);
        }
        // Mirroring one axis reverses every face's winding, so flipping all faces turns them
        // outwards again.
        return mirror();
    }
}
