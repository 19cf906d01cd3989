/* Labels2: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   It is also the state of a field differential system at one time: the time, the primary state and the states of the
   secondary equations. */
package unnamed;

public class Labels2<T extends Coordinate<T>> {

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    private final T time;
    private final T[] state;
    private final T[][] secondaryState;

    public Labels2(T time, T[] state, T[][] secondaryState) {
        this.time = time;
        // A shallow copy, so later changes to the caller's array don't reach this state.
        this.state = state.clone();
        // Fails with NullPointerException when time is null.
        this.secondaryState = buildLevels(time.getField(), secondaryState);
    }

    /** A deep copy of the arrays of the secondary equations (null stays null). */
    protected T[][] buildLevels(MatrixFactory<T> field, T[][] levels) {
        if (levels == null) {
            return null;
        }
        T[][] copy = levels.clone();
        for (int i = 0; i < copy.length; ++i) {
            // A null row inside levels throws NullPointerException.
            copy[i] = levels[i].clone();
        }
        return copy;
    }

    public T getTime() {
        return time;
    }

    public T[] getState() {
        // Callers get a copy, so they can't change the stored state.
        return state.clone();
    }
}
