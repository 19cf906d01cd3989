/*
 * For an edge, returns two points interpolated from start toward end at about one third and two
 * thirds, the one nearer start first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TrisectionPoints extends SortedSource {

    @Override
    public List<Engine> computeResults(Edge edge) {
        List<Engine> results = new ArrayList<>(2);
        results.add(edge.start.lerp(edge.end, 0.3333F));
        results.add(edge.start.lerp(edge.end, 0.6666F));

        return results;
    }
}
