/*
 * Immutable pair of two non-null objects. hashCode combines both elements' hash codes. equals
 * compares the first element by reference and the second with equals.
 */
package unnamed;

public final class ObjectPair {
    private final Object second;
    private final Object first;

    public Object getFirst() {
        return first;
    }

    public int hashCode() {
        // Example: 37 * 17 is 629, plus h(first), then that result times 37, plus h(second). Int
        // overflow simply wraps.
        int hashCode = 17;
        hashCode = 37 * hashCode + first.hashCode();
        hashCode = 37 * hashCode + second.hashCode();
        return hashCode;
    }

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
        // Both fields are assigned before the check, but the exception stops the half-built object
        // from being returned.
        if (first == null || (second == null)) {
            throw new IllegalArgumentException(com.drew.lang.AuX.l(""));
        }
    }

    public Object getSecond() {
        return second;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ObjectPair) {
            ObjectPair pair = (ObjectPair) object;
            return pair.first == first && (pair.second == null && second == null || pair.second != null && (pair.second.equals(second)));
        }
        return false;
    }
}
