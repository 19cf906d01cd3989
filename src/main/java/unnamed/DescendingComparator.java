package unnamed;

import java.util.Comparator;

public class DescendingComparator implements Comparator<Edge> {
    public int compare(Edge o1, Edge o2) {
        return Float.compare(o2.getWeight(), o1.getWeight());
    }
}
