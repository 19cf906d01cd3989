/*
 * Polygon kept as an ordered list of Intersection vertices, treated as cyclic: every loop joins
 * the last vertex back to the first with modulo or index wrapping. addPoint skips a vertex that
 * equals one already present. The list constructors store point.b() of each input. signedArea
 * feeds centroid, and centroid feeds inflate, so vertex order decides the sign that the other two
 * depend on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Polygon2 implements Geometry {

    public List<Intersection> points = new ArrayList<Intersection>();


    public Polygon2() {
    }

    /**
     * Each point goes through addPoint, so duplicates are dropped and the stored vertex is
     * point.b(), not the argument itself.
     */
    public Polygon2(Intersection... points) {
        for (Intersection point : points) {
            this.addPoint(point.b());
        }
    }

    public Polygon2(List<Intersection> list) {
        for (Intersection point : list) {
            this.addPoint(point.b());
        }
    }

    /**
     * The centroid is computed once, before any vertex moves. For each vertex, Intersection's l, h
     * and H calls combine its predecessor, its successor and the centroid, scaled by edgePad and
     * then by amount, and point.j turns the result into the new vertex. New vertices collect in a
     * separate list, so every step still uses the original neighbours.
     */
    public Polygon2 inflate(float amount, float edgePad) {
        Intersection centroid = this.centroid();
        int size = points.size();
        List<Intersection> newPoints = new ArrayList<Intersection>(size);

        // j and k start at the last index and at 1, so vertex 0 sees its wrapped predecessor. Both
        // indices wrap to 0 when they reach size.
        int j = size - 1;
        int k = 1;

        for (int i = 0; i < size; i++) {
            Intersection point = points.get(i);

            Intersection center = point.j(
                    points.get(j).l(point).h(points.get(k).l(point)).h(
                            point.l(centroid).H(edgePad)
                    ).H(amount)
            );

            newPoints.add(center);

            if (++j == size) {
                j = 0;
            }
            if (++k == size) {
                k = 0;
            }
        }

        // Update the points in point list

        points.clear();
        points.addAll(newPoints);

        return this;
    }

    public int getPointCount() {
        return this.points.size();
    }

    public boolean isConvex() {
        if (this.points.size() > 2) {
            // Only the first three vertices are passed to Orientation2.l. With fewer than three
            // vertices the result is false.
            return Orientation2.l(points.get(0), points.get(1), points.get(2));
        }
        return false;
    }

    /**
     * Shoelace formula, whose sign depends on winding. For the square (0,0), (1,0), (1,1), (0,1),
     * the cross terms are 0, 1, 1 and 0, so the result is 0.5*2 = 1. An empty list gives 0.
     */
    public float signedArea() {
        float result = 0;
        int s = points.size();
        for (int i = 0; i < s; i++) {
            Intersection a = points.get(i);
            Intersection b = points.get((i + 1) % s);
            result = result + a.x * b.y - a.y * b.x;
        }
        result = 0.5f * result;
        return result;
    }

    public Polygon2 reverse() {
        // Reverses in place, which flips the sign of signedArea.
        Collections.reverse(this.points);
        return this;
    }

    public Polygon2 addPoint(Intersection p) {
        if (!points.contains(p)) {
            points.add(p);
        }
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator<Intersection> it = points.iterator();
        while (it.hasNext()) {
            Intersection p = it.next();
            sb.append(p.toString());
            if (it.hasNext()) {
                sb.append(StatusTexts.l(""));
            }
        }
        return sb.toString();
    }

    @Deprecated
    public Polygon2 reversed() {
        return reverse();
    }

    /**
     * Ray casting: each edge that straddles the point's y and crosses it to the left of its x
     * toggles the result. The half-open test (< on one end, >= on the other) counts a vertex lying
     * exactly at py once. For the unit square and (0.5, 0.5), only the edge at x=0 counts, so the
     * result is true.
     */
    public boolean containsPoint(Bounded point) {

        int count = points.size();
        int j = count - 1;
        boolean result = false;

        float px = point.getPoint().x;
        float py = point.getPoint().y;

        for (int i = 0; i < count; i++) {
            Intersection a = points.get(i);
            Intersection b = points.get(j);

            if ((a.y < py && b.y >= py)
                    || (b.y < py && a.y >= py)) {
                // The straddle test guarantees a.y differs from b.y, so this division never
                // divides by zero.
                float alpha = (py - a.y) / (b.y - a.y);
                float x = a.x + alpha * (b.x - a.x);
                if (x < px) {
                    result = !result;
                }
            }

            j = i;
        }

        return result;
    }

    public float perimeter() {
        float perimeter = 0.0f;

        int count = this.points.size();

        for (int i = 0; i < count; i++) {
            int j = (i + 1) % count;
            // The modulo adds the closing edge from the last vertex back to the first.
            perimeter += this.points.get(i).K_3(this.points.get(j));
        }

        return perimeter;
    }

    /**
     * Sums (xi+xi+1) and (yi+yi+1) weighted by each edge's cross product, then passes
     * 1/(6*signedArea) to K. For the unit square both sums are 3, and 3/6 gives 0.5. A zero area
     * makes that factor infinite.
     */
    public Intersection centroid() {
        Intersection centroid = new Intersection();

        int count = this.points.size();

        for (int i = 0; i < count; i++) {
            Intersection p1 = points.get(i);
            Intersection p2 = points.get((i + 1) % count);

            float cross = p1.x * p2.y - p2.x * p1.y;

            centroid.x += (p1.x + p2.x) * cross;
            centroid.y += (p1.y + p2.y) * cross;
        }

        return centroid.K(1.0f / (6.0f * this.signedArea()));
    }
}
