/*
 * Keeps a list of Engine points together with two corner points, their midpoint as the center, and
 * a squared radius, and derives a Box2 and a Circle from them. add updates the corners, center and
 * radius from the one new point. recompute rebuilds them over every point, and mapPoints calls it
 * after rewriting each point. The corner and center objects are changed in place, so an Engine
 * taken from getCenter sees later changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BoundingCircleSet implements Iterable<Engine> {

    /**
     * The list is public, but changing it directly leaves the corners, center and radius as they
     * were until recompute is called.
     */
    public List<Engine> points;
    public Engine center, minPoint, maxPoint;
    /**
     * Kept squared; getCircle takes the square root when it builds the Circle.
     */
    public float radiusSquared;

    public BoundingCircleSet() {
        this(100);
    }

    public BoundingCircleSet(int cap) {
        this.points = new ArrayList<Engine>(cap);
        // The constructor relies on clear to create the corner and center objects; without this
        // call they stay null and the first add fails.
        this.clear();
    }

    public BoundingCircleSet recompute() {
        // The corners restart from Engine.MAX and Engine.MIN each time, so with no points they
        // keep those start values.
        minPoint = Engine.MAX.copyVector();
        maxPoint = Engine.MIN.copyVector();

        for (Engine a : points) {
            minPoint.maxInPlace(a);
            maxPoint.minInPlace(a);
        }

        // The center is half the sum of the two corners; for example, corner values 0 and 4 on an
        // axis give 2 on that axis.
        center.set(minPoint.plus(maxPoint).scaleInPlace(0.5f));

        // The radius is reset before the loop, so only the points now in the list count towards
        // it.
        radiusSquared = 0;
        for (Engine a : points) {
            radiusSquared = MathUtil.max(radiusSquared, a.maxWith(center));
        }

        return this;
    }

    public BoundingCircleSet recenter() {
        return transform(null);
    }

    /**
     * Moves all points, both corners and the center by an offset: the group's
     * projection of the center, or the center's rotatedLeft() when g is null.
     */
    public BoundingCircleSet transform(Group g) {
        // This first value is overwritten in both branches below.
        Engine p = getCenter();

        if (g != null) p = g.proj(getCenter());
        else p = center.rotatedLeft();

        // The same offset p is added to every point, both corners and the center, while
        // radiusSquared is left as it is.
        for (Engine a : points) {
            a.addInPlace(p);
        }

        minPoint.addInPlace(p);
        maxPoint.addInPlace(p);
        center.addInPlace(p);

        return this;
    }

    public boolean remove(Group g) {
        // This only removes g from the list; the corners, center and radius stay unchanged until
        // recompute is called.
        boolean result = points.remove(g);
        return result;
    }

    public BoundingCircleSet mapPoints(PointMapper map) {
        for (Engine e : points) {
            // Each point is cast to Group for the mapper, so a point that is not a Group throws
            // ClassCastException here.
            e.set(map.map((Group) e));
        }

        // The points have moved, so the corners, center and radius are rebuilt from scratch.
        recompute();
        return this;
    }

    public BoundingCircleSet clear() {
        points.clear();
        minPoint = Engine.MAX.copyVector();
        maxPoint = Engine.MIN.copyVector();
        // The center is replaced with a new Engine rather than reset, so an Engine taken earlier
        // from getCenter no longer tracks this set.
        center = new Engine();

        return this;
    }

    public int size() {
        return points.size();
    }

    public Iterator<Engine> iterator() {
        return points.iterator();
    }

    //return a box2 bound
    public Box2 getBounds() {
        return Box2.fromCorners(minPoint, maxPoint);
    }

    public Circle getCircle() {
        return new Circle(getCenter(), (float)Math.sqrt(radiusSquared));
    }

    public BoundingCircleSet add(Engine e) {
        points.add(e);

        minPoint.maxInPlace(e);
        maxPoint.minInPlace(e);

        // The center follows the corners after every add.
        center.set(minPoint.plus(maxPoint).scaleInPlace(0.5f));

        // On this path the radius can only grow.
        radiusSquared = MathUtil.max(radiusSquared,e.maxWith(center));

        return this;
    }

    public BoundingCircleSet addAll(List<? extends Engine> points) {
        for (Engine p : points) {
            add(p);
        }

        return this;
    }

    public Engine getCenter() {
        return center;
    }

    public BoundingCircleSet copy() {
        // The copy adds each point's copyVector through add, so its corners, center and radius are
        // built up one point at a time.
        BoundingCircleSet copy = new BoundingCircleSet(points.size());
        for (Engine p : points) {
            copy.add(p.copyVector());
        }
        return copy;
    }
}
