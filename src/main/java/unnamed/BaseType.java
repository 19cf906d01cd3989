package unnamed;

import java.io.Serializable;

/**
 * Base of the tag-value pseudo-enums: a constant known by one or more numeric codes, or by one or more names,
 * and a description. Subclasses keep shared instances for the known values and look them up with the match helpers.
 * Serializable, as the holders of a value (PointSample) are.
 */
public class BaseType<T> implements Serializable {

    /** Numeric codes of the value (null for a named value). */
    private final int[] codes;

    /** Names of the value (null for a numeric value). */
    private final String[] names;

    /** Description of the value. */
    private final String description;

    /**
     * A single code is kept as a one-element array, so getValue reads it as codes[0].
     */
    protected BaseType(int code, String description) {
        this(new int[] { code }, description);
    }

    protected BaseType(int[] codes, String description) {
        this.codes = codes;
        this.names = null;
        this.description = description;
    }

    protected BaseType(String name, String description) {
        this(new String[] { name }, description);
    }

    protected BaseType(String[] names, String description) {
        this.codes = null;
        this.names = names;
        this.description = description;
    }

    /**
     * The match helpers below all compare the same way: int codes by ==, names by equals.
     */
    protected static boolean matches(int code, int known) {
        return code == known;
    }

    protected static boolean matches(String name, String known) {
        // Null-safe: two nulls match, and a null against a name does not.
        return name == null ? known == null : name.equals(known);
    }

    protected static boolean matchesCode(int code, int known) {
        return matches(code, known);
    }

    protected static boolean codeMatches(int code, int known) {
        return matches(code, known);
    }

    protected static boolean sameValue(int code, int known) {
        return matches(code, known);
    }

    protected static boolean matchesName(String name, String known) {
        return matches(name, known);
    }

    /**
     * @return whether the codes hold the given code.
     */
    protected static boolean hasCode(int[] codes, int known) {
        // An empty array gives false.
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == known) {
                return true;
            }
        }
        return false;
    }

    /** @return the numeric code of the value (its first one). */
    public int getValue() {
        // Only for numeric values: a named value has null codes, so this throws
        // NullPointerException.
        return codes[0];
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // Prints the description, not the code or name.
        return description;
    }
}
