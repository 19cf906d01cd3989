package unnamed;

/**
 * A binary space partitioning tree. Each internal node holds a cut (a part of a hyperplane) that splits its cell in
 * the cell of its plus child and the cell of its minus child; leaves hold an attribute (for regions, whether the
 * cell is inside). Nodes know their parent, so cuts can be fitted to the cell they split.
 *
 * @param <S> the space
 */
public class BspTree<S extends Numeric> {

    /**
     * A null cut marks a leaf; plus and minus are then not used.
     */
    private Operation<S> cut;

    private BspTree<S> plus;

    private BspTree<S> minus;

    /**
     * Set when this node is placed under another; fitToCell walks it up to the root.
     */
    private BspTree<S> parent;

    private Object attribute;

    /** Builds a tree of one leaf with no attribute. */
    public BspTree() {
        this(null);
    }

    /** Builds a tree of one leaf with the given attribute. */
    public BspTree(Object attribute) {
        this.attribute = attribute;
    }

    /**
     * Builds a tree from a cut and two sub-trees; the cut is used as given (not fitted), the sub-trees get this node
     * as their parent.
     */
    public BspTree(Operation<S> cut, BspTree<S> plus, BspTree<S> minus, Object attribute) {
        this.cut = cut;
        this.plus = plus;
        this.minus = minus;
        this.attribute = attribute;
        // The sub-trees are linked, not copied, and now point to this node as parent.
        plus.parent = this;
        minus.parent = this;
    }

    public Operation<S> getCut() {
        return cut;
    }

    public BspTree<S> getPlus() {
        return plus;
    }

    public BspTree<S> getMinus() {
        return minus;
    }

    public BspTree<S> getParent() {
        return parent;
    }

    public Object getAttribute() {
        return attribute;
    }

    public void setAttribute(Object attribute) {
        this.attribute = attribute;
    }

    /**
     * Cuts this node's cell by the hyperplane, fitted to the cell. The node's former sub-trees are dropped.
     *
     * @return false if the hyperplane misses the cell (the node is then a leaf)
     */
    public boolean insertCut(Orientable<S> hyperplane) {
        // The old children are detached so they no longer refer to this node.
        if (cut != null) {
            plus.parent = null;
            minus.parent = null;
        }
        // The hyperplane is clipped by all ancestor cuts before it becomes this node's cut.
        Operation<S> chopped = fitToCell(hyperplane.getIterator());
        // A cut that misses the cell, or is terminal, leaves the node a leaf; its attribute is
        // kept.
        if (chopped == null || chopped.isTerminal()) {
            cut = null;
            plus = null;
            minus = null;
            return false;
        }
        cut = chopped;
        plus = new BspTree<S>();
        plus.parent = this;
        minus = new BspTree<S>();
        minus.parent = this;
        return true;
    }

    /** @return a deep copy of the sub-tree starting at this node (the copy has no parent) */
    public BspTree<S> copySelf() {
        // The attribute object is shared with the copy, not cloned.
        if (cut == null) {
            return new BspTree<S>(attribute);
        }
        return new BspTree<S>(cut.copy(), plus.copySelf(), minus.copySelf(), attribute);
    }

    /** Visits all the nodes of the sub-tree starting at this node, in the order the visitor asks for. */
    public void visit(Accumulator<S> visitor) {
        if (cut == null) {
            visitor.finish(this);
        } else {
            // Whatever getResult returns, the minus sub-tree comes first, then reset on this node,
            // then the plus sub-tree.
            switch (visitor.getResult(this)) {
            default:
                minus.visit(visitor);
                visitor.reset(this);
                plus.visit(visitor);
                break;
            }
        }
    }

    /** @return the leaf cell holding the point, or the node whose cut holds it (within the tolerance) */
    public BspTree<S> getCell(Point4<S> point, double tolerance) {
        if (cut == null) {
            return this;
        }
        double offset = cut.getPlane().computeSignedDistance(point);
        // With a zero tolerance no point stops here, and a point on the cut goes to the minus
        // side.
        if (Math.abs(offset) < tolerance) {
            return this;
        } else if (offset <= 0) {
            return minus.getCell(point, tolerance);
        } else {
            return plus.getCell(point, tolerance);
        }
    }

    /** Clips the sub-hyperplane to this node's cell, by the cuts of all its ancestors. */
    private Operation<S> fitToCell(Operation<S> sub) {
        Operation<S> s = sub;
        // Stops at the root, or as soon as the clipped part vanishes.
        for (BspTree<S> tree = this; tree.parent != null && s != null; tree = tree.parent) {
            // At each level, keeps the part on the side of the ancestor's hyperplane where this
            // node's cell lies.
            if (tree == tree.parent.plus) {
                s = s.split(tree.parent.cut.getPlane()).getPlus();
            } else {
                s = s.split(tree.parent.cut.getPlane()).getMinus();
            }
        }
        return s;
    }

    /** Turns a node whose two children are leaves with the same attribute into a leaf. */
    private void condense() {
        // Both children must be leaves with equal attributes; two null attributes count as equal.
        if ((cut != null) && (plus.cut == null) && (minus.cut == null)
                && (((plus.attribute == null) && (minus.attribute == null))
                        || ((plus.attribute != null) && plus.attribute.equals(minus.attribute)))) {
            attribute = (plus.attribute == null) ? minus.attribute : plus.attribute;
            cut = null;
            plus = null;
            minus = null;
        }
    }

    /**
     * Where either node is a leaf, the leaf merger picks the result; otherwise the other tree is
     * split by this cut and the matching halves merged.
     */
    private BspTree<S> merge(BspTree<S> tree, Chooser<S> leafMerger, BspTree<S> parentTree, boolean isPlusChild) {
        if (cut == null) {
            return leafMerger.chooseOutput(this, tree, parentTree, isPlusChild, true);
        } else if (tree.cut == null) {
            return leafMerger.chooseOutput(tree, this, parentTree, isPlusChild, false);
        } else {
            BspTree<S> merged = tree.split(cut);
            // The merged node takes this node's place under parentTree first, so fitToCell below
            // sees the right ancestors.
            if (parentTree != null) {
                merged.parent = parentTree;
                if (isPlusChild) {
                    parentTree.plus = merged;
                } else {
                    parentTree.minus = merged;
                }
            }
            plus.merge(merged.plus, leafMerger, merged, true);
            minus.merge(merged.minus, leafMerger, merged, false);
            merged.condense();
            if (merged.cut != null) {
                // After condensing, the cut is refitted from its whole hyperplane to the cell of
                // its new place.
                merged.cut = merged.fitToCell(merged.cut.getPlane().getIterator());
            }
            return merged;
        }
    }

    /**
     * Splits this tree by a sub-hyperplane: returns a tree whose root cut is the sub-hyperplane and whose two
     * sub-trees hold the parts of this tree on each of its sides. This tree is left as it was.
     */
    public BspTree<S> split(Operation<S> sub) {
        if (cut == null) {
            // Both sides of sub keep the leaf's attribute; the new root has none.
            return new BspTree<S>(sub, copySelf(), new BspTree<S>(attribute), null);
        }
        Orientable<S> cHyperplane = cut.getPlane();
        Orientable<S> sHyperplane = sub.getPlane();
        SplitResult<S> subParts = sub.split(cHyperplane);
        switch (subParts.getSide()) {
        case PLUS: {
            BspTree<S> split = plus.split(sub);
            // sub lies on the plus side of this cut, so only the plus sub-tree is split; this cut
            // is rebuilt on the side of sub it lies on, over the matching part and a copy of the
            // minus sub-tree.
            if (cut.split(sHyperplane).getSide() == Side.PLUS) {
                split.plus = new BspTree<S>(cut.copy(), split.plus, minus.copySelf(), attribute);
                split.plus.condense();
                split.plus.parent = split;
            } else {
                split.minus = new BspTree<S>(cut.copy(), split.minus, minus.copySelf(), attribute);
                split.minus.condense();
                split.minus.parent = split;
            }
            return split;
        }
        case MINUS: {
            BspTree<S> split = minus.split(sub);
            if (cut.split(sHyperplane).getSide() == Side.PLUS) {
                split.plus = new BspTree<S>(cut.copy(), plus.copySelf(), split.plus, attribute);
                split.plus.condense();
                split.plus.parent = split;
            } else {
                split.minus = new BspTree<S>(cut.copy(), plus.copySelf(), split.minus, attribute);
                split.minus.condense();
                split.minus.parent = split;
            }
            return split;
        }
        case BOTH: {
            // sub crosses this cut: both sub-trees are split by their parts of sub, and this cut
            // by sub's hyperplane.
            SplitResult<S> cutParts = cut.split(sHyperplane);
            BspTree<S> split = new BspTree<S>(sub, plus.split(subParts.getPlus()), minus.split(subParts.getMinus()),
                    null);
            split.plus.cut = cutParts.getPlus();
            split.minus.cut = cutParts.getMinus();
            // The (cut plus, sub minus) and (cut minus, sub plus) parts trade places, so each side
            // of sub holds only its own parts.
            BspTree<S> tmp = split.plus.minus;
            split.plus.minus = split.minus.plus;
            split.plus.minus.parent = split.plus;
            split.minus.plus = tmp;
            split.minus.plus.parent = split.minus;
            split.plus.condense();
            split.minus.condense();
            return split;
        }
        default:
            // sub lies in this cut's hyperplane: the children are copied as they are or swapped,
            // by whether the hyperplanes face the same way.
            return cHyperplane.isSameDirection(sHyperplane)
                    ? new BspTree<S>(sub, plus.copySelf(), minus.copySelf(), attribute)
                    : new BspTree<S>(sub, minus.copySelf(), plus.copySelf(), attribute);
        }
    }

    /**
     * Inserts this tree as a child of the parent given, in place of the former child, and chops the cuts of this
     * tree to the cell of that place. A node whose cut vanishes is fixed by the handler.
     */
    public void insertInTree(BspTree<S> parentTree, boolean isPlusChild, Transformer2<S> vanishingHandler) {
        // A null parentTree makes this node a root.
        parent = parentTree;
        if (parentTree != null) {
            if (isPlusChild) {
                parentTree.plus = this;
            } else {
                parentTree.minus = this;
            }
        }
        if (cut != null) {
            // This cut and every cut below are clipped by each ancestor's hyperplane, on the side
            // where this node lies.
            for (BspTree<S> tree = this; tree.parent != null; tree = tree.parent) {
                Orientable<S> hyperplane = tree.parent.cut.getPlane();
                if (tree == tree.parent.plus) {
                    cut = cut.split(hyperplane).getPlus();
                    plus.chopOff(hyperplane, true, vanishingHandler);
                    minus.chopOff(hyperplane, true, vanishingHandler);
                } else {
                    cut = cut.split(hyperplane).getMinus();
                    plus.chopOff(hyperplane, false, vanishingHandler);
                    minus.chopOff(hyperplane, false, vanishingHandler);
                }
                if (cut == null) {
                    // The handler may return a node with a cut; the walk goes on only if one is
                    // there.
                    fixVanished(vanishingHandler);
                    if (cut == null) {
                        break;
                    }
                }
            }
            condense();
        }
    }

    /** Keeps only the part of this sub-tree's cuts on the plus side (keepPlus) or on the minus side of the hyperplane. */
    private void chopOff(Orientable<S> hyperplane, boolean keepPlus, Transformer2<S> vanishingHandler) {
        if (cut != null) {
            SplitResult<S> parts = cut.split(hyperplane);
            // A null part means the cut lies wholly on the dropped side.
            cut = keepPlus ? parts.getPlus() : parts.getMinus();
            plus.chopOff(hyperplane, keepPlus, vanishingHandler);
            minus.chopOff(hyperplane, keepPlus, vanishingHandler);
            if (cut == null) {
                fixVanished(vanishingHandler);
            }
        }
    }

    private void fixVanished(Transformer2<S> vanishingHandler) {
        // The handler's result is copied into this node, so references to this node stay valid.
        BspTree<S> fixed = vanishingHandler.transform(this);
        cut = fixed.cut;
        plus = fixed.plus;
        minus = fixed.minus;
        attribute = fixed.attribute;
        // Only a node with a cut has children to relink.
        if (cut != null) {
            plus.parent = this;
            minus.parent = this;
        }
    }
}
