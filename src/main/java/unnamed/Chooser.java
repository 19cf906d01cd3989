package unnamed;

/**
 * Merges a leaf of one {@link BspTree} with a sub-tree of another, when two trees are merged: returns the tree that
 * stands in the merged tree at that place, inserted under the parent given.
 *
 * @param <S> the space
 */
public interface Chooser<S extends Numeric> {

    /**
     * @param leaf the leaf node
     * @param tree the sub-tree merged with the leaf
     * @param parentTree the parent of the merged node in the result (null at the root)
     * @param isPlusChild true if the merged node is the plus child of its parent
     * @param leafFromInstance true if the leaf comes from the tree the merge was called on
     * @return the merged node
     */
    BspTree<S> chooseOutput(BspTree<S> leaf, BspTree<S> tree, BspTree<S> parentTree, boolean isPlusChild,
            boolean leafFromInstance);
}
