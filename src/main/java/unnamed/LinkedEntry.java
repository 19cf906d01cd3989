package unnamed;

/**
 * An entry of a container's directory that links to its neighbours in the directory's tree.
 */
public interface LinkedEntry {
    LinkedEntry getTail();

    LinkedEntry getOwner();

    void setNextParent(LinkedEntry entry);

    void setParentLink(LinkedEntry entry);
}
