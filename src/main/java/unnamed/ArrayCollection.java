/* ArrayCollection: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   It is also a map from int keys to double values held in open-addressed arrays, which its iterator walks. */
package unnamed;

public class ArrayCollection {

    private static final int DEFAULT_CAPACITY = 16;

    private int[] keys;

    private double[] values;

    private byte[] states;

    private final double missingEntries;

    private int count;

    /**
     * Each of these three returns its argument as given.
     */
    public static String decode(String text) {
        return text;
    }

    public static String get(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }

    /**
     * All three arrays start at the same length of 16.
     */
    public ArrayCollection(double missingEntries) {
        this.keys = new int[DEFAULT_CAPACITY];
        this.values = new double[DEFAULT_CAPACITY];
        this.states = new byte[DEFAULT_CAPACITY];
        this.missingEntries = missingEntries;
    }

    static int getModCount(ArrayCollection map) {
        return map.count;
    }

    /**
     * These accessors return the live arrays, not copies, so writes through them change the map.
     */
    static double[] getValues(ArrayCollection map) {
        return map.values;
    }

    static byte[] getMarks(ArrayCollection map) {
        return map.states;
    }

    static int[] getIndexes(ArrayCollection map) {
        return map.keys;
    }
}
