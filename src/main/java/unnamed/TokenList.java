package unnamed;

import java.util.Arrays;

/**
 * The path of an entry in a document store: the names of the directories from the root down to it.
 */
public class TokenList {

    private final String[] tokens;

    /**
     * The path of the root.
     */
    public TokenList() {
        // The root is the empty path, with size 0.
        this.tokens = new String[0];
    }

    /**
     * The path below the given path, extended by the given names.
     */
    public TokenList(TokenList parent, String[] names) {
        // Both arrays are copied, so later changes to names leave this path alone. A null names
        // array throws NullPointerException.
        this.tokens = new String[parent.tokens.length + names.length];
        System.arraycopy(parent.tokens, 0, this.tokens, 0, parent.tokens.length);
        System.arraycopy(names, 0, this.tokens, parent.tokens.length, names.length);
    }

    public int size() {
        return tokens.length;
    }

    public String get(int index) {
        return tokens[index];
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the same names appear in the same order; hashCode agrees with this.
        return o instanceof TokenList && Arrays.equals(tokens, ((TokenList) o).tokens);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(tokens);
    }
}
