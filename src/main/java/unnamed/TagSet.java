package unnamed;

/**
 * Names a set of tags: the tag set of a directory kind is the symbol table of that name, shared by all its users.
 */
public class TagSet {

    private TagSet() {
    }

    /**
     * Defers to SymbolTable2.forName each time; nothing is cached here.
     */
    public static SymbolTable2 named(String name) {
        return SymbolTable2.forName(name);
    }
}
