/*
 * Shape2 subclass built from three TreeNode3 vertices, with or without three Intersection points.
 * It carries an edge list that grows through addEdge and is returned directly by getEdges.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Triangle extends Shape2 {

    /**
     * Capacity 3 is only the starting size. addEdge puts no limit on the count.
     */
    public List<Edge> edges = new ArrayList<Edge>(3);

    public Triangle(TreeNode3 first, TreeNode3 second, TreeNode3 third,
                    Intersection firstPoint, Intersection secondPoint, Intersection thirdPoint) {
        super(first, second, third, firstPoint, secondPoint, thirdPoint);
    }

    public void addEdge(Edge line) {
        this.edges.add(line);
    }

    public List<Edge> getEdges() {
        return this.edges;
    }

    /**
     * A supplied array is reused and must hold at least three elements; null gets a new array. The
     * inherited fields d, h and M are cast to TreeNode3 and throw ClassCastException if they hold
     * another type.
     */
    public final TreeNode3[] fillVertices(TreeNode3[] fill) {
        if (fill != null) {
            fill[0] = (TreeNode3) d;
            fill[1] = (TreeNode3) h;
            fill[2] = (TreeNode3) M;
        } else {
            fill = new TreeNode3[]{(TreeNode3) d, (TreeNode3) h, (TreeNode3) M};
        }
        return fill;
    }

    public Triangle(TreeNode3 first, TreeNode3 second, TreeNode3 third) {
        super(first, second, third);
    }
}
