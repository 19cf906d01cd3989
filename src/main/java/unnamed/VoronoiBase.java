package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * The common base of regions held as a {@link BspTree}: a leaf attribute Boolean.TRUE marks an inside cell. It keeps
 * the tree, the tolerance, and the size and barycenter that the subclass computes on first use.
 *
 * @param <S> the space of the region
 * @param <T> the space of its hyperplanes (one dimension down)
 */
public abstract class VoronoiBase<S extends Numeric, T extends Numeric> implements Scalar<S> {

    private BspTree<S> tree;

    private final double tolerance;

    private double size;

    private Point4<S> barycenter;

    /** Builds the region covering the whole space. */
    protected VoronoiBase(double tolerance) {
        this.tree = new BspTree<S>(Boolean.TRUE);
        this.tolerance = tolerance;
    }

    /** Builds a region on the tree given (used as it is, not copied). */
    protected VoronoiBase(BspTree<S> tree, double tolerance) {
        this.tree = tree;
        this.tolerance = tolerance;
    }

    /**
     * Builds a region from its boundary: the parts of hyperplanes given, each with the inside on its minus side. The
     * boundary must close the region; an empty boundary gives the whole space.
     */
    protected VoronoiBase(Collection<Operation<S>> boundary, double tolerance) {
        this.tolerance = tolerance;
        // An empty boundary gives the whole space, as the first constructor does.
        if (boundary.size() == 0) {
            tree = new BspTree<S>(Boolean.TRUE);
        } else {
            // insert the largest parts first, they give the best balanced tree
            TreeSet<Operation<S>> ordered = new TreeSet<Operation<S>>(new Comparator<Operation<S>>() {
                public int compare(Operation<S> o1, Operation<S> o2) {
                    double size1 = o1.getThreshold();
                    double size2 = o2.getThreshold();
                    // Larger thresholds come first. Ties return 0 only for the same object, so
                    // parts of equal size all stay in the TreeSet and are not dropped as
                    // duplicates.
                    return (size2 < size1) ? -1 : ((o1 == o2) ? 0 : +1);
                }
            });
            ordered.addAll(boundary);
            tree = new BspTree<S>();
            insertCuts(tree, ordered);
            // Runs once all cuts are inserted, over the finished tree.
            tree.visit(new ToggleRule(this));
        }
    }

    /** Cuts the node by the first part that splits its cell, and hands the others to the side(s) they lie on. */
    private void insertCuts(BspTree<S> node, Collection<Operation<S>> boundary) {
        Iterator<Operation<S>> iterator = boundary.iterator();
        Orientable<S> inserted = null;
        // Skips parts that don't split this node's cell, i.e. those for which insertCut returns
        // false.
        while ((inserted == null) && iterator.hasNext()) {
            inserted = iterator.next().getPlane();
            if (!node.insertCut(inserted.asOrientable())) {
                inserted = null;
            }
        }
        // Also returns when no part could cut, so inserted is never null below. With no parts
        // left, both sides stay leaves.
        if (!iterator.hasNext()) {
            return;
        }
        ArrayList<Operation<S>> plusList = new ArrayList<Operation<S>>();
        ArrayList<Operation<S>> minusList = new ArrayList<Operation<S>>();
        while (iterator.hasNext()) {
            Operation<S> other = iterator.next();
            // Each remaining part is split by the cut just inserted. A part crossing the cut goes
            // to both sides in two pieces.
            SplitResult<S> split = other.split(inserted);
            switch (split.getSide()) {
            case PLUS:
                plusList.add(other);
                break;
            case MINUS:
                minusList.add(other);
                break;
            case BOTH:
                plusList.add(split.getPlus());
                minusList.add(split.getMinus());
                break;
            default:
                // a part on the cut adds nothing
            }
        }
        insertCuts(node.getPlus(), plusList);
        insertCuts(node.getMinus(), minusList);
    }

    /** @return a region of the same kind built on the tree */
    public abstract VoronoiBase<S, T> buildNew(BspTree<S> tree);

    /** Computes the size and the barycenter of the region (through {@link #setSize} and {@link #setBarycenter}). */
    protected abstract void computeProperties();

    public double getTolerance() {
        return tolerance;
    }

    /**
     * @param includeBoundaryAttributes whether the internal nodes must carry their boundary parts ({@link Pair2});
     *        the regions written so far only ask for the tree without them
     * @return the tree of the region
     */
    public BspTree<S> getTree(boolean includeBoundaryAttributes) {
        // The flag is not used: the stored tree itself is returned in every case.
        return tree;
    }

    /** @return true if the sub-tree starting at the node holds no inside cell */
    public boolean test(BspTree<S> node) {
        // At a leaf, the Boolean attribute tells whether the cell is inside. An internal node is
        // empty only if both of its sides are.
        if (node.getCut() == null) {
            return !((Boolean) node.getAttribute());
        }
        return test(node.getMinus()) && test(node.getPlus());
    }

    public double getSize() {
        // A null barycenter means the properties are not yet computed. computeProperties must set
        // a non-null barycenter, or it runs again on every call.
        if (barycenter == null) {
            computeProperties();
        }
        return size;
    }

    public Point4<S> getBarycenter() {
        if (barycenter == null) {
            computeProperties();
        }
        return barycenter;
    }

    protected void setSize(double size) {
        this.size = size;
    }

    protected void setBarycenter(Point4<S> barycenter) {
        this.barycenter = barycenter;
    }
}
