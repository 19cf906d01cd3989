/*
 * Represents a union of intervals as a binary partition tree whose cuts are directed offsets and
 * whose leaves carry Boolean inside flags. buildTree turns two bounds into a tree with at most two
 * cuts. The navigation helpers step between neighbouring leaves and cuts, and each cut's direction
 * flag decides which child counts as which side. Public static forwarders expose the private walk
 * to code outside the class. Cut planes are cast to DirectedOffset without checks, so every cut
 * these methods reach must be one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** A set of intervals on the real number line. */
public class IntervalSet extends VoronoiBase<Direction, Direction> implements Iterable<double[]> {
   /** The default tolerance. */
   private static final double EPSILON = 1.0E-10D;

   /**
    * Generate an iterator over the intervals in the set.
    *
    * @return iterator over the intervals in the set.
    */
   public Iterator<double[]> iterator() {
      return new IntervalIterator(this);
   }

   @Deprecated
   public IntervalSet(Collection<Operation<Direction>> boundary) {
      this(boundary, 1.0E-10D);
   }

   @Deprecated
   public IntervalSet(double lower, double upper) {
      this(lower, upper, 1.0E-10D);
   }

   /**
    * @param tolerance tolerance of the set.
    */
   public IntervalSet(double tolerance) {
      super(tolerance);
   }

   public IntervalSet(BspTree<Direction> tree, double tolerance) {
      super(tree, tolerance);
   }

   @Deprecated
   public IntervalSet(BspTree<Direction> tree) {
      this(tree, 1.0E-10D);
   }

   public static BspTree rightmostLeafOf(IntervalSet set, BspTree node) {
      return set.rightmostLeaf(node);
   }

   /**
    * Picks one of four shapes: a single inside leaf when lower is negative infinity and upper is
    * positive infinity; a single cut when just one bound is infinite; otherwise a lower cut with
    * an outside leaf on one side and an upper cut on the other, which splits outside from inside.
    * Bounds 1 and 3 give the cut at 1 with the cut at 3 beneath it.
    */
   private static BspTree<Direction> buildTree(double lower, double upper, double tolerance) {
      Operation upperCut;
      BspTree<Direction> tree;
      // This branch runs unless lower is negative infinity, so a finite lower bound always gets
      // its own cut.
      if (!Double.isInfinite(lower) || !(lower < 0.0)) {
         Operation lowerCut = (new DirectedOffset(new Intersection2(lower), false, tolerance)).createIterator();
         if (!Double.isInfinite(upper) || !(upper > 0.0)) {
            upperCut = (new DirectedOffset(new Intersection2(upper), true, tolerance)).createIterator();
            tree = new BspTree<>(lowerCut, new BspTree(Boolean.FALSE), new BspTree(upperCut, new BspTree(Boolean.FALSE), new BspTree(Boolean.TRUE), null), null);
         } else {
            tree = new BspTree<>(lowerCut, new BspTree(Boolean.FALSE), new BspTree(Boolean.TRUE), null);
         }
      } else if (Double.isInfinite(upper) && upper > 0.0) {
         tree = new BspTree<>(Boolean.TRUE);
      } else {
         upperCut = (new DirectedOffset(new Intersection2(upper), true, tolerance)).createIterator();
         tree = new BspTree<>(upperCut, new BspTree(Boolean.FALSE), new BspTree(Boolean.TRUE), null);
      }

      return tree;
   }

   private double getNodeValue(BspTree<Direction> node) {
      return ((DirectedOffset)node.getCut().getPlane()).getPoint().getValue();
   }

   public IntervalSet(Collection<Operation<Direction>> boundary, double tolerance) {
      super(boundary, tolerance);
   }

   /**
    * The direction flag decides which child getChild and getSibling return, so every navigation
    * helper depends on it.
    */
   private boolean isLeftNode(BspTree<Direction> node) {
      return ((DirectedOffset)node.getCut().getPlane()).isForward();
   }

   /** {@inheritDoc} */
   @Override
   public VoronoiBase buildNewRegion(BspTree tree) {
      return this.buildNew(tree);
   }

   /**
    * True when descendRight's leaf is inside and leftmostLeaf's leaf is outside, so the cut
    * separates inside from outside in that order; isEmptyNode is the mirror test.
    */
   private boolean isInside(BspTree<Direction> node) {
      if (!(Boolean)this.descendRight(node).getAttribute()) {
         return false;
      } else {
         return !(Boolean)this.leftmostLeaf(node).getAttribute();
      }
   }

   /**
    * True when node is its parent's getSibling-side child; the root has no parent and never counts
    * as one.
    */
   private boolean isLeftChild(BspTree<Direction> node) {
      BspTree parent = node.getParent();
      return parent == null ? false : node == this.getSibling(parent);
   }

   /**
    * Descends from the root, taking the getSibling side at every cut and remembering the last cut
    * value. An inside final leaf means the set is unbounded on that side, so positive infinity is
    * returned; an outside root leaf returns negative infinity.
    */
   public double getMaximum() {
      BspTree node = this.getTree(false);
      double maximum = Double.NEGATIVE_INFINITY;
      DirectedOffset offset;
      for(; node.getCut() != null; node = offset.isForward() ? node.getMinus() : node.getPlus()) {
         offset = (DirectedOffset)node.getCut().getPlane();
         maximum = offset.getPoint().getValue();
      }

      return (Boolean)node.getAttribute() ? Double.POSITIVE_INFINITY : maximum;
   }

   /**
    * Starts at the getSibling-side child and follows getChild down to a leaf, which mirrors
    * descendRight.
    */
   private BspTree<Direction> leftmostLeaf(BspTree<Direction> node) {
      BspTree<Direction> sibling = this.getSibling(node);

      for(node = sibling; node.getCut() != null; node = this.getChild(node)) {
      }

      return node;
   }

   public static boolean isEmptyInterval(IntervalSet set, BspTree node) {
      return set.isEmptyNode(node);
   }

   public static BspTree nextIntervalOf(IntervalSet set, BspTree node) {
      return set.nextInterval(node);
   }

   private BspTree<Direction> getChild(BspTree<Direction> node) {
      return this.isLeftNode(node) ? node.getPlus() : node.getMinus();
   }

   /**
    * Mirror of getMaximum: it follows the getChild side and returns negative infinity when the
    * final leaf is inside.
    */
   public double getMinimum() {
      BspTree node = this.getTree(false);
      double minimum = Double.POSITIVE_INFINITY;
      DirectedOffset offset;
      for(; node.getCut() != null; node = offset.isForward() ? node.getPlus() : node.getMinus()) {
         offset = (DirectedOffset)node.getCut().getPlane();
         minimum = offset.getPoint().getValue();
      }

      return (Boolean)node.getAttribute() ? Double.NEGATIVE_INFINITY : minimum;
   }

   /**
    * True when descendRight's leaf is outside and leftmostLeaf's leaf is inside.
    */
   private boolean isEmptyNode(BspTree<Direction> node) {
      return (Boolean)this.descendRight(node).getAttribute() ? false : (Boolean)this.leftmostLeaf(node).getAttribute();
   }

   @Deprecated
   public IntervalSet() {
      this(1.0E-10D);
   }

   public IntervalSet(double lower, double upper, double tolerance) {
      super(buildTree(lower, upper, tolerance), tolerance);
   }

   public static boolean isInside(IntervalSet set, BspTree node) {
      return set.isInside(node);
   }

   /** {@inheritDoc} */
   @Override
   public IntervalSet buildNew(BspTree<Direction> tree) {
      return new IntervalSet(tree, this.getTolerance());
   }

   /**
    * Find the interval in the set which is closest to the given point.
    *
    * @param point point to search for.
    * @return the point, the closest interval boundary and the distance to it.
    */
   @Override
   public WeightedPair<Direction> project(Point4<Direction> point) {
      double position = ((Intersection2)point).getValue();
      double previousUpper = Double.NEGATIVE_INFINITY;
      Iterator intervals = this.iterator();

      while(intervals.hasNext()) {
         double[] interval = (double[])intervals.next();
         double first;
         double second;
         // The point lies in the gap after the previous upper bound, so the nearer of that bound
         // and this lower bound wins. Before the first interval, previousUpper is negative
         // infinity, which makes the lower bound win.
         if (position < interval[0]) {
            first = position - previousUpper;
            second = interval[0] - position;
            if (first < second) {
               return new WeightedPair<>(point, this.toPoint(previousUpper), first);
            }

            return new WeightedPair<>(point, this.toPoint(interval[0]), second);
         }

         // For a point inside, both differences are zero or negative, and the nearer boundary is
         // returned with a negative distance: for [0, 10] and 7, first is -7 and second is -3, so
         // 10 is returned with -3.
         if (position <= interval[1]) {
            first = interval[0] - position;
            second = position - interval[1];
            if (first < second) {
               return new WeightedPair<>(point, this.toPoint(interval[1]), second);
            }

            return new WeightedPair<>(point, this.toPoint(interval[0]), first);
         }

         previousUpper = interval[1];
      }

      // Past every interval, the last upper bound is nearest. For an empty set, previousUpper
      // stays negative infinity, toPoint yields null and the distance is positive infinity.
      return new WeightedPair<>(point, this.toPoint(previousUpper), position - previousUpper);
   }

   /**
    * Returns the location of the cut point of a node.
    *
    * @param set set owning the node.
    * @param node node with a cut.
    * @return the location of the node's cut point.
    */
   public static double getNodeValueOf(IntervalSet set, BspTree node) {
      return set.getNodeValue(node);
   }

   /**
    * Starts at the getChild-side child and follows getSibling down to a leaf.
    */
   private BspTree<Direction> descendRight(BspTree<Direction> node) {
      BspTree child = this.getChild(node);

      for(node = child; node.getCut() != null; node = this.getSibling(node)) {
      }

      return node;
   }

   /**
    * For a cut, steps with nextNode until it returns null, keeps the last cut visited, and takes
    * that cut's descendRight leaf; a leaf argument is returned as it is.
    */
   private BspTree<Direction> rightmostLeaf(BspTree<Direction> node) {
      if (node.getCut() == null) {
         return node;
      } else {
         BspTree last;
         for(last = null; node != null; node = this.nextNode(node)) {
            last = node;
         }

         return this.descendRight(last);
      }
   }

   /**
    * A tree without cuts has no boundary, so null is returned. Otherwise the walk starts at the
    * cut above rightmostLeaf's leaf and steps with nextInterval, skipping cuts that have the same
    * flag on both sides, until isEmptyNode or isInside holds; null means no cut qualified.
    */
   private BspTree<Direction> findFirstInterval() {
      BspTree node = this.getTree(false);
      if (node.getCut() == null) {
         return null;
      } else {
         node = this.rightmostLeaf(node).getParent();

         while(node != null && !this.isEmptyNode(node) && !this.isInside(node)) {
            node = this.nextInterval(node);
         }

         return node;
      }
   }

   private boolean isRightChild(BspTree<Direction> node) {
      BspTree parent = node.getParent();
      return parent == null ? false : node == this.getChild(parent);
   }

   /**
    * Infinite bounds have no point, so project reports them as null.
    */
   private Intersection2 toPoint(double value) {
      return Double.isInfinite(value) ? null : new Intersection2(value);
   }

   public static BspTree getLowestNode(IntervalSet set) {
      return set.findFirstInterval();
   }

   /**
    * Successor among cuts in the getChild direction: if the getChild side holds a cut, the result
    * is the parent of descendRight's leaf; otherwise the walk climbs while the node is a
    * getChild-side child and returns the parent, which is null past the root.
    */
   private BspTree<Direction> nextNode(BspTree<Direction> node) {
      if (this.getChild(node).getCut() != null) {
         return this.descendRight(node).getParent();
      } else {
         while(this.isRightChild(node)) {
            node = node.getParent();
         }

         return node.getParent();
      }
   }

   public List<Interval> toIntervalList() {
	   List intervals = new ArrayList();
      Iterator bounds = this.iterator();

      while(bounds.hasNext()) {
         double[] interval = (double[])bounds.next();
         intervals.add(new Interval(interval[0], interval[1]));
      }

      return intervals;
   }

   /** {@inheritDoc} */
   @Override
   public void computeProperties() {
      double size;
      // A tree without cuts is either the whole line, with infinite size, or empty, with size
      // zero; neither has a barycenter.
      if (this.getTree(false).getCut() == null) {
         this.setBarycenter(Intersection2.UNDEFINED);
         this.setSize((Boolean)this.getTree(false).getAttribute() ? Double.POSITIVE_INFINITY : 0.0D);
      } else {
         size = 0.0D;
         double weightedSum = 0.0D;
		  Interval interval;
		  // Sums lengths and length times midpoint: [0, 2] and [4, 5] give size 3 and a weighted
		  // sum of 6.5, so the barycenter is about 2.17.
		  for(Iterator intervals = this.toIntervalList().iterator(); intervals.hasNext(); weightedSum += interval.getSize() * interval.getMidPoint()) {
            interval = (Interval)intervals.next();
            size += interval.getSize();
         }

         this.setSize(size);
         if (Double.isInfinite(size)) {
            this.setBarycenter(Intersection2.UNDEFINED);
         } else if (size >= Constants3.SAFE_MIN) {
            this.setBarycenter(new Intersection2(weightedSum / size));
         } else {
            // A total length below SAFE_MIN leaves nothing to weight by, so the root cut's point
            // is used.
            this.setBarycenter(((DirectedOffset)this.getTree(false).getCut().getPlane()).getPoint());
         }
      }

   }

   private BspTree<Direction> getSibling(BspTree<Direction> node) {
      return this.isLeftNode(node) ? node.getMinus() : node.getPlus();
   }

   /**
    * Mirror of nextNode in the getSibling direction, built on leftmostLeaf and isLeftChild.
    */
   private BspTree<Direction> nextInterval(BspTree<Direction> node) {
      if (this.getSibling(node).getCut() != null) {
         return this.leftmostLeaf(node).getParent();
      } else {
         while(this.isLeftChild(node)) {
            node = node.getParent();
         }

         return node.getParent();
      }
   }
}
