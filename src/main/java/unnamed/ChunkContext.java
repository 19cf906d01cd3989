package unnamed;

/** A {@link Visitor2} for writing records when nobody listens to where each starts and ends. */
public final class ChunkContext implements Visitor2 {

    /**
     * Both visits do nothing, so records are written unobserved.
     */
    @Override
    public void visit(int ordinal, short symbol, int startPos, Box3 parent) {
    }

    @Override
    public void visitShort(int startPos, short symbol, Box3 parent) {
    }
}
