package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds and combines regions of a space. Its leaf mergers and node fixers ({@link ConditionalSelector},
 * {@link ConditionalCombiner}, {@link BooleanConverter}, {@link NoOpVisitor}) keep a reference to the factory that
 * made them.
 *
 * @param <S> the space
 */
public class Context5<S extends Numeric> {

    public Context5() {
    }

    /** Gives the mergers the complement of a tree (see {@link #recurseComplement(BspTree)}). */
    static <S extends Numeric> BspTree<S> wrap(Context5<S> factory, BspTree<S> node) {
        // Lets the mergers complement a tree through the factory they keep.
        return factory.recurseComplement(node);
    }

    /**
     * @return a copy of the tree with inside and outside swapped: leaves flipped, and the boundary parts of the
     *         internal nodes swapped, their splitters pointing at the matching nodes of the copy
     */
    private BspTree<S> recurseComplement(BspTree<S> node) {
        // Maps each original node to its copy, so splitters are rewired only after the whole copy
        // exists.
        Map<BspTree<S>, BspTree<S>> map = new HashMap<BspTree<S>, BspTree<S>>();
        BspTree<S> transformedTree = recurseComplement(node, map);
        for (Map.Entry<BspTree<S>, BspTree<S>> entry : map.entrySet()) {
            // Leaves hold a Boolean, so only internal nodes can carry a boundary attribute.
            if (entry.getKey().getCut() != null) {
                @SuppressWarnings("unchecked")
                Pair2<S> original = (Pair2<S>) entry.getKey().getAttribute();
                if (original != null) {
                    @SuppressWarnings("unchecked")
                    Pair2<S> transformed = (Pair2<S>) entry.getValue().getAttribute();
                    for (BspTree<S> splitter : original.getCandidates()) {
                        // Every splitter must be a node of this tree, or map.get gives null here.
                        transformed.getCandidates().add(map.get(splitter));
                    }
                }
            }
        }
        return transformedTree;
    }

    private BspTree<S> recurseComplement(BspTree<S> node, Map<BspTree<S>, BspTree<S>> map) {
        BspTree<S> transformedNode;
        if (node.getCut() == null) {
            // Leaf: inside becomes outside and outside becomes inside.
            transformedNode = new BspTree<S>(((Boolean) node.getAttribute()) ? Boolean.FALSE : Boolean.TRUE);
        } else {
            @SuppressWarnings("unchecked")
            Pair2<S> attribute = (Pair2<S>) node.getAttribute();
            if (attribute != null) {
                // The two parts trade places because the complement swaps which side is inside.
                Operation<S> plusOutside = (attribute.getSecond() == null) ? null : attribute.getSecond().copy();
                Operation<S> plusInside = (attribute.getFirst() == null) ? null : attribute.getFirst().copy();
                // the splitters are filled in once all the nodes are copied
                attribute = new Pair2<S>(plusOutside, plusInside, new ArrayList<BspTree<S>>());
            }
            // The cut is copied, not shared, and both children are complemented recursively.
            transformedNode = new BspTree<S>(node.getCut().copy(), recurseComplement(node.getPlus(), map),
                    recurseComplement(node.getMinus(), map), attribute);
        }
        // Every node is recorded, leaves included, so each splitter can be looked up.
        map.put(node, transformedNode);
        return transformedNode;
    }

    /**
     * Builds the convex region bounded by the hyperplanes given, the inside lying on the minus side of each; a
     * hyperplane that does not cut the region built so far adds nothing.
     *
     * @return the region, or null when no hyperplane is given
     */
    public Scalar<S> build(Orientable<S>... hyperplanes) {
        // A null or empty argument gives null.
        if ((hyperplanes == null) || (hyperplanes.length == 0)) {
            return null;
        }
        // Start from the region made from the first hyperplane, with its whole tree marked inside.
        Scalar<S> region = hyperplanes[0].toVector();
        BspTree<S> node = ((VoronoiBase<S, ?>) region).getTree(false);
        node.setAttribute(Boolean.TRUE);
        for (Orientable<S> hyperplane : hyperplanes) {
            // Only a hyperplane that cuts the current cell adds a level. Its plus side becomes
            // outside, and the minus side stays inside and is cut next.
            if (node.insertCut(hyperplane)) {
                // Internal nodes carry no inside/outside Boolean.
                node.setAttribute(null);
                node.getPlus().setAttribute(Boolean.FALSE);
                node = node.getMinus();
                node.setAttribute(Boolean.TRUE);
            }
        }
        return region;
    }
}
