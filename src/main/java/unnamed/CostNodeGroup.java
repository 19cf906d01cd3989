package unnamed;

/**
 * A group of nodes (a population) that can be searched one by one.
 */
public interface CostNodeGroup extends Iterable<CostNode> {
}
