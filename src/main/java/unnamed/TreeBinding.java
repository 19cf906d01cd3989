/*
 * Pairs a Tree with a Bounded source. getMetadata returns the source's point, and toString joins
 * both behind labels.
 */
package unnamed;

public class TreeBinding {
    private final Tree tree;
    private final Bounded source;

    public TreeBinding(Tree tree, Bounded source) {
        this.tree = tree;
        this.source = source;
    }

    public Tree getTree() {
        return this.tree;
    }

    @Override
    public String toString() {
        return Messages2.get("") + this.tree + LabelKeyB.get("") + this.source;
    }

    public Intersection getMetadata() {
        return this.source.getPoint();
    }
}
