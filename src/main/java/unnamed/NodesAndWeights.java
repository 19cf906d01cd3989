package unnamed;

/**
 * The nodes and weights of a quadrature rule, held as one pair.
 */
public class NodesAndWeights<A, B> {
    private final A nodes;
    private final B weights;

    public NodesAndWeights(A nodes, B weights) {
        this.nodes = nodes;
        this.weights = weights;
    }

    public A getFirst() {
        return nodes;
    }

    public B getSecond() {
        return weights;
    }

    public A getNodes() {
        return nodes;
    }
}
