package unnamed;

/**
 * Callbacks for symbols, each given a start position and a parent Box3, with one also taking an
 * ordinal.
 */
public interface Visitor2 {
    void visit(int ordinal, short symbol, int startPos, Box3 parent);
    void visitShort(int startPos, short symbol, Box3 parent);
}
