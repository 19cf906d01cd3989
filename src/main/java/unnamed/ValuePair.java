/*
 * Immutable pair of Ref values read through static accessors. The constructor's parent argument is
 * not stored.
 */
package unnamed;

public class ValuePair {
    private final Ref first;
    private final Ref second;

    public ValuePair(Ref parent, Ref first, Ref second) {
        this.first = first;
        this.second = second;
    }

    public static Ref firstOf(ValuePair pair) {
        return pair.first;
    }

    public static Ref secondOf(ValuePair pair) {
        return pair.second;
    }
}
