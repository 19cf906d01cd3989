package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A planar region held as a {@link BspTree} tree of boolean cells. It can be built from
 * rectangle bounds, from a list of vertices, from boundary operations or from a tree. The polygon
 * outlines, the area and the centroid are derived from that tree.
 */
public class VoronoiDiagram
    extends VoronoiBase<Space2, Direction>
{
    /** Default tolerance used by the deprecated constructors. */
    private static final double EPSILON = 1e-10;

    /** Polygons of the region, built on first use. */
    private EuclideanVector2[][] regionCells;

    /**
     * Delegates with the default tolerance EPSILON, 1e-10.
     */
    @Deprecated
    public VoronoiDiagram()  { this(EPSILON); }
    
    public VoronoiDiagram(final double epsilon)  { super(epsilon); }

    /**
     * Creates a rectangular region from its bounds.
     *
     * @param minX the lowest x value
     * @param maxX the highest x value
     * @param minY the lowest y value
     * @param maxY the highest y value
     * @param epsilon the tolerance
     */
    public VoronoiDiagram(
            final double minX,
            final double maxX,
            final double minY,
            final double maxY,
            final double epsilon
    )
    {
        // Bounds closer than epsilon in either direction make createBoundingEdges return null
        // instead of four edges, and that null is what the superclass receives.
        super(createBoundingEdges(minX, maxX, minY, maxY, epsilon), epsilon);
    }

    /**
     * Returns the first edge in the list that is not infinite and not yet visited, or null if there is none.
     *
     * @param edges the edges to search
     * @return the first such edge, or null
     */
    private HalfEdge findFiniteEdge(final List<HalfEdge> edges)
    {
            // Scans in list order. An empty list, or one where every edge reports isInfinite() or
            // has been visited, yields null, and null ends the tracing loop in getPolygons.
            final Iterator edgeIter = edges.iterator();
            while (edgeIter.hasNext())
            {
                    final HalfEdge edge = (HalfEdge) edgeIter.next();

                    if (!edge.isInfinite() && !edge.isVisited()) {
                            return edge;
                    }
            }

            return null;
    }

    /**
     * Creates a region from a collection of boundary operations.
     *
     * @param sites the boundary operations
     * @param epsilon the tolerance
     */
    public VoronoiDiagram(
            final Collection<Operation<Space2>> sites,
            final double                      epsilon
    )
    {
        super(sites, epsilon);
    }

    /**
     * Creates a polygonal region from its vertices.
     *
     * @param epsilon the tolerance
     * @param vertices the vertices of the polygon, in order
     */
    public VoronoiDiagram(
            final double          epsilon,
            final EuclideanVector2 ...   vertices
    )
    {
        super(buildRegion(epsilon, vertices), epsilon);
    }

    /**
     * Walks a ring of HalfEdges, collecting them into an ordered list. Each edge is marked as visited
     * during the walk.
     *
     * @param edge an unvisited edge that will be first in the ring
     * @return the ring, as a List of HalfEdges, or null if it is discarded
     */
    private List<EdgeRecord> traceRing(final HalfEdge edge)
    {
            final List               halfEdges = new ArrayList();
            HalfEdge nextEdge;

            // The starting edge is recorded and marked before the walk, so a closed ring stops
            // when it returns to it instead of adding it twice.
            halfEdges.add(edge);
            edge.setVisited(true);

            // Walk the links in the forward direction until we are back at the first
            // edge or the chain ends.
            for (nextEdge = edge.getNext(); ((nextEdge != edge) && (nextEdge != null)); nextEdge = nextEdge.getNext())
            {
                    halfEdges.add(nextEdge);
                    nextEdge.setVisited(true);
            }

            // If the chain ended before closing, walk backwards from the first edge
            // until we hit null, prepending each edge.
            if (nextEdge == null)
            {
                    // For an open chain the forward walk stopped at the tail. Walking back from
                    // the start and prepending puts the chain's head first, so the list runs head
                    // to tail.
                    HalfEdge prevEdge = edge.getPrev();

                    while (prevEdge != null)
                    {
                            halfEdges.add(0, prevEdge);

                            prevEdge.setVisited(true);
                            prevEdge = prevEdge.getPrev();
                    }
            }

            // Merging happens before the size test below, so a ring is judged on its merged form.
            mergeCollinearEdges(halfEdges);

            // A ring of exactly two edges whose first edge has a start vertex is discarded.
            if ((halfEdges.size() == 2) && (((EdgeRecord) halfEdges.get(0)).getStart() != null))
            {
                    // Its edges were already marked during the walk above.
                    return null;
            }

            return halfEdges;
    }

    @Override
    public Scalar clipRegion(final BspTree clipRegion)
    {
        return withRegion(clipRegion);
    }

    /**
     * Assigns the given arcs to the nodes of a {@link BspTree} tree, splitting the tree as it goes.
     *
     * @param distanceEpsilon the tolerance for deciding that a point lies on a triangle's line
     * @param region the node to fill
     * @param arcs the arcs that have not yet been assigned
     */
    private static void assignSides(
            final double                 distanceEpsilon,
            final BspTree<Space2>   region,
            final List<Arc>              arcs
    )
    {
        // Look for the first arc without a neighbor whose triangle the region accepts;
        // that arc becomes the director of this node.
        int index = 0;
        Arc directorArc = null;

        // Arcs are scanned in list order. Arcs skipped before the director are not dropped; they
        // are still sorted into the child lists below.
        while ((directorArc == null) && (index < arcs.size()))
        {
                directorArc = arcs.get(index++);
        
                if (directorArc.getNeighbor() != null)
                        directorArc = null;
            else if (region.contains(directorArc.getTriangle()))
                directorArc.setRegion(region);
            else
                directorArc = null;
        }

        // Without a director arc this node is a leaf: FALSE when it has a parent and is
        // not that parent's right child, TRUE otherwise.
        if (directorArc == null)
        {
                // For example, a left child becomes FALSE, while a right child or the root becomes
                // TRUE.
                final BspTree parent = region.getParent();

                if ((parent != null) && (region != parent.getRight()))
                        region.setValue(Boolean.FALSE);
                else
                    region.setValue(Boolean.TRUE);

            return;
        }

        // Sort the other arcs by the side of the director's triangle they lie on;
        // arcs that cross it are split in two.
        final List lefts  = new ArrayList();
        // lefts collects arcs on the PLUS side and rights those on the MINUS side; they feed
        // region.getLeft() and region.getRight().
        final List rights = new ArrayList();
        Iterator iter = arcs.iterator();

        while (iter.hasNext())
        {
                final Arc arc = (Arc) iter.next();

                if (arc != directorArc)
                {
                        final double endOffset   = directorArc.getTriangle().signedDistance(arc.getEnd().getPoint());
                        final double startOffset = directorArc.getTriangle().signedDistance(arc.getStart().getPoint());
                        // An offset within distanceEpsilon counts as ON. With distanceEpsilon
                        // 1e-10, an offset of -5e-11 is ON, not MINUS.
                        final Side   endSide     = (MathUtil.abs(endOffset) <= distanceEpsilon) ? Side.ON : ((endOffset < 0.0) ? Side.MINUS : Side.PLUS);
                        final Side   startSide   = (MathUtil.abs(startOffset) <= distanceEpsilon) ? Side.ON : ((startOffset < 0.0) ? Side.MINUS : Side.PLUS);

                        // An arc is split only when its ends lie strictly on opposite sides. One
                        // end ON puts the whole arc on the other end's side.
                        switch (endSide)
                        {
                            case PLUS:
                                if (startSide == Side.MINUS)
                                {
                                    final Corner splitCorner = arc.split(directorArc.getTriangle());
                                    rights.add(splitCorner.getOutgoing());
                                    lefts.add(splitCorner.getIncoming());
                                }
                                else
                                {
                                    lefts.add(arc);
                                }
                                break;
                            case MINUS:
                                if (startSide == Side.PLUS)
                                {
                                    final Corner splitCorner = arc.split(directorArc.getTriangle());
                                    rights.add(splitCorner.getIncoming());
                                    lefts.add(splitCorner.getOutgoing());
                                }
                                else
                                {
                                    rights.add(arc);
                                }
                                break;
                            default:
                                // Both ends ON means the arc lies along the director's line, so it
                                // goes to neither list and leaves this subtree.
                                if (startSide == Side.PLUS)
                                {
                                    lefts.add(arc);
                                }
                                else if (startSide == Side.MINUS)
                                {
                                    rights.add(arc);
                                }
                                break;
                        }
                }
        }

        // Each other arc adds at most one piece to each list and the director adds none, so each
        // list is shorter than arcs and the recursion ends. An empty side becomes a leaf: left
        // FALSE, right TRUE.
        if (!lefts.isEmpty())
            assignSides(distanceEpsilon, region.getLeft(),  lefts);
        else
            region.getLeft().setValue(Boolean.FALSE);

        if (!rights.isEmpty())
            assignSides(distanceEpsilon, region.getRight(), rights);
        else
            region.getRight().setValue(Boolean.TRUE);
    }

    /**
     * Builds a {@link BspTree} tree from the vertices of a polygon.
     *
     * @param epsilon the tolerance
     * @param vertices the vertices of the polygon, in order
     * @return the BspTree
     */
    private static BspTree<Space2> buildRegion(
            final double             epsilon,
            final EuclideanVector2 ...      vertices
    )
    {
        final int cornerCount = vertices.length;

        // No vertices gives a single TRUE leaf with no cuts.
        if (cornerCount == 0)
            return new BspTree<Space2>(Boolean.TRUE);

        // Translate the vertices into corner objects.
        final Corner[] corners = new Corner[cornerCount];

        for (int i = 0; i < cornerCount; i ++)
        {
                corners[i] = new Corner(vertices[i]);
        }

        // Each arc joins a corner to the next one; corners lying on an arc's triangle
        // within the tolerance are attached to that triangle.
        final List arcs = new ArrayList(cornerCount);

        for (int i = 0; i < cornerCount; i ++)
        {
                final Corner startCorner = corners[i];
                // The modulo closes the polygon: with 4 vertices the arcs are 0→1, 1→2, 2→3 and
                // 3→0.
                final Corner endCorner   = corners[(i + 1) % cornerCount];
                // Reusing a triangle the two corners already share keeps collinear vertices on one
                // line object.
                Triangle          triangle     = startCorner.triangleWith(endCorner);

                if (triangle == null)
                {
                        triangle = new Triangle(startCorner.getPoint(), endCorner.getPoint(), epsilon);
                }

                arcs.add(new Arc(startCorner, endCorner, triangle));

                for (final Corner corner : corners)
                {
                        // Attaching each other corner that lies on this line within epsilon lets a
                        // later triangleWith call find the line.
                        if ((corner != startCorner) && (corner != endCorner) && (MathUtil.abs(triangle.signedDistance(corner.getPoint())) <= epsilon))
                            corner.addTriangle(triangle);
                }
        }

        // Now to assign the arcs into our BspTree.
        final BspTree<Space2> root = new BspTree<Space2>();

        // The root starts without a value; assignSides gives every leaf it reaches a Boolean
        // value.
        assignSides(epsilon, root, arcs);

        return root;
    }

    @Override
    public VoronoiDiagram withRegion(final BspTree<Space2> region)
    {
        // The new diagram keeps this diagram's tolerance and has no cached polygons.
        return new VoronoiDiagram(region, getTolerance());
    }

    /**
     * Merges each pair of consecutive edges whose triangles' circumcenters coincide.
     *
     * @param halfEdges the list of edges to be combined
     */
    private void mergeCollinearEdges(final List<EdgeRecord> halfEdges)
    {
            for (int i = 0; (i < halfEdges.size()); i++)
            {
                final EdgeRecord next1 = halfEdges.get(i);
                // The modulo pairs the last edge with the first, so a ring can merge across its
                // starting point.
                final int        index2 = ((i + 1) % halfEdges.size());
                final EdgeRecord next2 = halfEdges.get(index2);

                if ((next2 != null) && Constants3.coincides(next1.getTriangle().getCircumcenter(), next2.getTriangle().getCircumcenter(), Constants3.TOLERANCE))
                {
                        halfEdges.set(index2, new EdgeRecord(next1.getStart(), next2.getEnd(), next1.getTriangle()));
                        // The merged edge now sits at index2. Removing i and stepping i back makes
                        // the next iteration compare the merged edge with its new successor.
                        halfEdges.remove(i--);
                }
            }
    }

    public EuclideanVector2[][] getPolygons()
    {
            // Polygons are computed once and cached in regionCells.
            if (regionCells == null)
            {
                // A tree without any cut has no polygons.
            if (getRegion(false).getEdge() == null)
            {
                    regionCells = new EuclideanVector2[0][];
            }
                else
                {
                    // Collect the boundary edges of the whole tree into one list.
                    final EdgeSegmenter segmenter = new EdgeSegmenter(getTolerance());

                    getRegion(true).addTo(segmenter);

                    // Link the edges end to end: first by matching cells, then by cells whose
                    // edges share an owner, and finally by nearest vertices. Each later pass
                    // runs only while some edges are still unlinked.
                    final List halfEdges = segmenter.getSegments();
                    // miscount counts edges still lacking a successor, and each pass subtracts the
                    // links it made. For example, if 6 segments are all linked by the first pass,
                    // the other two passes are skipped.
                    int                 miscount = halfEdges.size();

                    miscount -= linkTwinVertices(halfEdges);

                    if (miscount > 0)
                        miscount -= linkSharedEdgeVertices(halfEdges);

                    if (miscount > 0)
                        miscount -= linkNearestVertices(halfEdges);

                    // Trace the linked edges into rings; rings whose first edge has no
                    // start vertex are put first.
                    final ArrayList rings = new ArrayList();
                    HalfEdge        nextEdge = findFiniteEdge(halfEdges);

                    // Tracing restarts from the front of the list each time, until findFiniteEdge
                    // returns null.
                    while (nextEdge != null)
                    {
                            final List newLoop = traceRing(nextEdge);

                            if (newLoop != null)
                            {
                                    // Open rings go first, so computeCentroid only has to inspect
                                    // the first polygon to detect an unbounded region.
                                    if (((EdgeRecord) newLoop.get(0)).getStart() == null)
                                        rings.add(0, newLoop);
                                    else
                                        rings.add(newLoop);
                            }

                            nextEdge = findFiniteEdge(halfEdges);
                    }

                    // Convert each ring into the vertices of a polygon.
                    regionCells = new EuclideanVector2[rings.size()][];

                    int index = 0;

                    for (final Iterator iter = rings.iterator(); iter.hasNext(); )
                    {
                            final List edgeList = (List) iter.next();

                            // Fewer than two edges, or two edges open at both ends, are drawn as
                            // one line open both ways, using the first edge's triangle.
                            if ((edgeList.size() < 2) || ((edgeList.size() == 2) && (((EdgeRecord) edgeList.get(0)).getStart() == null) && (((EdgeRecord) edgeList.get(1)).getEnd() == null))
                            )
                            {
                                    final Triangle triangle = ((EdgeRecord) edgeList.get(0)).getTriangle();

                                    // A single line open at both ends: a null marker followed by
                                    // two far points on the line.
                                    regionCells[index++] = new EuclideanVector2[] {
                                            null,
                                            triangle.pointAt(new Intersection2(-Float.MAX_VALUE)),
                                            triangle.pointAt(new Intersection2(Float.MAX_VALUE))
                                    };
                            }
                                else
                                {
                                    // An open ring: a null marker, a point placed before the first
                                    // edge's end, the end vertices, and a point placed past the
                                    // last edge's start.
                                    if (((EdgeRecord) edgeList.get(0)).getStart() == null)
                                    {
                                        // m edges give m + 2 entries: the null marker, a far
                                        // point, the end vertices of the first m - 1 edges and a
                                        // closing far point. For m = 3 that is 5 entries.
                                        final EuclideanVector2[] vertices = new EuclideanVector2[edgeList.size() + 2];
                                        int              obcIndex = 0;

                                        for (final Iterator obcIter = edgeList.iterator(); obcIter.hasNext(); )
                                        {
                                                final EdgeRecord nextItem = (EdgeRecord) obcIter.next();

                                                if (obcIndex == 0)
                                                {
                                                    double y0 = nextItem.getTriangle().projectOnto(nextItem.getEnd()).getY();
                                                    y0 -= MathUtil.copySign(1.0, MathUtil.abs(y0 / 2.0));

                                                    vertices[obcIndex++] = null;
                                                    vertices[obcIndex++] = nextItem.getTriangle().pointAt(new Intersection2(y0));
                                                }

                                                if (obcIndex < (vertices.length - 1))
                                                {
                                                    vertices[obcIndex++] = nextItem.getEnd();
                                                }

                                                // The last slot is filled in the same iteration that
                                                // fills the slot before it, so the final edge writes
                                                // nothing.
                                                if (obcIndex == (vertices.length - 1))
                                                {
                                                    double y0 = nextItem.getTriangle().projectOnto(nextItem.getStart()).getY();
                                                    y0 += MathUtil.copySign(1.0, MathUtil.abs(y0 / 2.0));

                                                    vertices[obcIndex++] = nextItem.getTriangle().pointAt(new Intersection2(y0));
                                                }
                                        }

                                        regionCells[index++] = vertices;

                                        continue;
                                    }

                                    // A closed ring: the start vertex of each edge.
                                    int edgeListIndex = 0;
                                    // A closed ring has one vertex per edge, taken from each
                                    // edge's start.
                                    final EuclideanVector2[] vertices = new EuclideanVector2[edgeList.size()];

                                    for (final Iterator obcIter = edgeList.iterator(); obcIter.hasNext(); )
                                    {
                                            final EdgeRecord nextItem = (EdgeRecord) obcIter.next();

                                            vertices[edgeListIndex ++] = nextItem.getStart();
                                    }

                                    regionCells[index++] = vertices;
                            }
                    }
            }
            }

            // clone copies only the outer array; the inner vertex arrays are shared with the
            // cache.
            return regionCells.clone();
    }

    /**
     * Creates a region from the given tree with the default tolerance.
     *
     * @param region the tree
     */
    @Deprecated
    public VoronoiDiagram(final BspTree<Space2> region)
    { this(region, EPSILON); }
    
    
    @Deprecated
    public VoronoiDiagram(
        final double minX,
        final double maxX,
        final double minY,
        final double maxY
    )
    { this(minX, maxX, minY, maxY, EPSILON); }

    private static Triangle[] createBoundingEdges(
    		final double minX,
            final double maxX,
            final double minY,
            final double maxY,
            final double epsilon
    )
    {
            // A width or height that does not exceed epsilon gives no edges. For example, minX 0
            // and maxX 1e-11 with epsilon 1e-10 returns null.
            if ((minX >= (maxX - epsilon)) || (minY >= (maxY - epsilon)))
                    return null;

            final EuclideanVector2 point0 = new EuclideanVector2(minX, minY);
            final EuclideanVector2 point1 = new EuclideanVector2(minX, maxY);
            final EuclideanVector2 point2 = new EuclideanVector2(maxX, minY);
            final EuclideanVector2 point3 = new EuclideanVector2(maxX, maxY);
            // The edges run (minX,minY)→(maxX,minY)→(maxX,maxY)→(minX,maxY)→back, counterclockwise
            // with y pointing up.
            final Triangle edge0 = new Triangle(point0, point2, epsilon);
            final Triangle edge1 = new Triangle(point2, point3, epsilon);
            final Triangle edge2 = new Triangle(point3, point1, epsilon);
            final Triangle edge3 = new Triangle(point1, point0, epsilon);

            return new Triangle[] {edge0, edge1, edge2, edge3};
    }

    @Override
    public void computeCentroid()
    {
            final EuclideanVector2[][] polygons = getPolygons();

            if (polygons.length == 0)
            {
                    final BspTree<Space2> region = getRegion(false);

                    // With no polygons the tree has cuts that produced no boundary, or it is a
                    // single leaf whose value must be a Boolean. Only a TRUE leaf is the whole
                    // plane.
                    if ((region.getEdge() != null) || !((Boolean) region.getValue()).booleanValue())
                    {
                            setArea(0);
                            setCentroid(new EuclideanVector2(0, 0));
                    }
                    else
                    {
                            setArea(Double.POSITIVE_INFINITY);
                            setCentroid(EuclideanVector2.NAN);
                    }
            }
            else if (polygons[0][0] == null)
            {
                    // getPolygons always places open rings first, so checking polygons[0] covers
                    // every polygon.
                    setArea(Double.POSITIVE_INFINITY);
                    setCentroid(EuclideanVector2.NAN);
            }
            else
            {
                double area = 0;
                double cmpx = 0;
                double cmpy = 0;

                // Shoelace sums over all polygons; a negative total area means the
                // region is unbounded.
                for (final EuclideanVector2[] polygon : polygons)
                {
                        // Starting from the last vertex closes each polygon without a separate
                        // wrap step.
                        double startX = polygon[polygon.length - 1].getX();
                        double startY = polygon[polygon.length - 1].getY();

                        for (final EuclideanVector2 vertex : polygon)
                        {
                                final double endX  = vertex.getX();
                                final double endY  = vertex.getY();
                                // These are shoelace terms, so area ends as twice the area and
                                // cmpx / (3 * area) equals cmpx / (6A). For the unit square
                                // (0,0),(1,0),(1,1),(0,1): area sums to 2, cmpx = cmpy = 3, giving
                                // centroid (0.5, 0.5) and area 1.
                                final double separatedArea = (startX * endY) - (startY * endX);

                                area += separatedArea;
                                cmpx += separatedArea * (startX + endX);
                                cmpy += separatedArea * (startY + endY);
                                startX = endX;
                                startY = endY;
                        }
                }

                // A negative total is treated as unbounded. A total of exactly zero makes the
                // centroid division give NaN or infinite coordinates.
                if (area < 0)
                {
                        setArea(Double.POSITIVE_INFINITY);
                        setCentroid(EuclideanVector2.NAN);
                }
                else
                {
                        setArea(area / 2);
                        setCentroid(new EuclideanVector2(cmpx / (3 * area), cmpy / (3 * area)));
                }
            }
    }

    /**
     * Links each edge without a successor that has an origin vertex to the edge without a
     * predecessor whose destination vertex is nearest, if that distance is within the tolerance.
     *
     * @param halfEdges the set of edges to be considered for linkage.
     * @return the number of links made.
     */
    private int linkNearestVertices(final List<HalfEdge> halfEdges)
    {
            int count = 0;
           Iterator outerIter = halfEdges.iterator();

            while (outerIter.hasNext())
            {
                    final HalfEdge                cell1   = (HalfEdge) outerIter.next();
                    
                    if (cell1.getNext() == null)
                    {
                            final EuclideanVector2  vertex1 = cell1.getOrigin();

                            if (vertex1 != null)
                            {
                                    HalfEdge nextItem = null;
                                    // lead starts infinite. With no candidate it stays infinite
                                    // and fails the tolerance test, so a null nextItem is never
                                    // used.
                                    double          lead     = Double.POSITIVE_INFINITY;
                                    final Iterator        innerIter = halfEdges.iterator();

                                    while (innerIter.hasNext())
                                    {
                                            final HalfEdge cell2 = (HalfEdge) innerIter.next();

                                            if ((cell2.getPrev() == null) && (cell2.getDestination() != null))
                                            {
                                                final double distance = EuclideanVector2.distance(vertex1, cell2.getDestination());

                                                // The strict comparison keeps the first of equally
                                                // near candidates.
                                                if (distance < lead)
                                                {
                                                    nextItem = cell2;
                                                    lead     = distance;
                                                }
                                            }
                                    }

                                    // The nearest free head is chosen first and only then checked
                                    // against the tolerance; if it is too far, the edge stays
                                    // unlinked.
                                    if (lead <= getTolerance())
                                    {
                                            cell1.setNext(nextItem);
                                            nextItem.setPrev(cell1);

                                            count += 1;
                                    }
                            }
                    }
            }

            return count;
    }

    /**
     * Creates a region from the given tree.
     *
     * @param region the tree
     * @param epsilon the tolerance
     */
    public VoronoiDiagram(final BspTree<Space2> region, final double epsilon)
    {
        super(region, epsilon);
    }

    @Deprecated
    public VoronoiDiagram(final Collection<Operation<Space2>> sites)
    { this(sites, EPSILON); }

    /**
     * Links each edge without a successor to the first edge without a predecessor whose cell is
     * the first edge's opposite cell and whose twin cell is the first edge's cell.
     *
     * @param halfEdges the set of edges to be considered for linkage.
     * @return the number of links made.
     */
    private int linkTwinVertices(final List<HalfEdge> halfEdges)
    {
            int count = 0;
            Iterator outerIter = halfEdges.iterator();

            while (outerIter.hasNext())
            {
                    final HalfEdge cell1 = (HalfEdge) outerIter.next();

                    if (cell1.getNext() == null)
                    {
                            final BspTree site1 = cell1.getCell();
                            final BspTree site2 = cell1.getOppositeCell();
                            final Iterator innerIter = halfEdges.iterator();

                            while (innerIter.hasNext())
                            {
                                    final HalfEdge cell2 = (HalfEdge) innerIter.next();

                                    // Cells are compared by identity. The first free edge in list
                                    // order wins, and break limits each edge to one link.
                                    if ((cell2.getPrev() == null) && (cell2.getCell() == site2) && (cell2.getTwinCell() == site1))
                                    {
                                            cell1.setNext(cell2);
                                            cell2.setPrev(cell1);

                                            count = count + 1;

                                            break;
                                    }
                            }
                    }
            }

            return count;
    }

    /**
     * Links each edge without a successor to the first edge without a predecessor whose cell's
     * edge has the same owner and whose twin cell is the first edge's opposite cell.
     *
     * @param halfEdges the set of edges to be considered for linkage.
     * @return the number of links made.
     */
    private int linkSharedEdgeVertices(final List<HalfEdge> halfEdges)
    {
            int count = 0;
            Iterator outerIter = halfEdges.iterator();

            while (outerIter.hasNext())
            {
                final HalfEdge cell1 = (HalfEdge) outerIter.next();

                if (cell1.getNext() == null)
                {
                    // Every edge reaching this pass must have a cell with a non-null edge. Owners
                    // are compared by identity.
                    final MultiMap site = cell1.getCell().getEdge().getOwner ();
                    final BspTree site2 = cell1.getOppositeCell();
                    final Iterator innerIter = halfEdges.iterator();

                    while (innerIter.hasNext())
                    {
                        final HalfEdge cell2 = (HalfEdge) innerIter.next();

                        if ((cell2.getPrev() == null) && (cell2.getCell().getEdge().getOwner () == site) && (cell2.getTwinCell() == site2))
                        {
                                cell1.setNext(cell2);
                                cell2.setPrev(cell1);

                                count = count + 1;

                                break;
                        }
                    }
                }
            }

        return count;
    }
}
