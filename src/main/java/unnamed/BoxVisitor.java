package unnamed;

/**
 * Receives the records of a block one after the other, as they are written or copied.
 */
public interface BoxVisitor {

    /**
     * Called once per record, in the order the records are written or copied.
     */
    void visit(SerializableBlock block);
}
