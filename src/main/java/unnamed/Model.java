/* Model: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   It is also the real vector under the name the least-squares factory uses. */
package unnamed;

public abstract class Model extends QueryKey {

    public static String decode(String text) {
        return text;
    }

    /**
     * Gives the same array as toArray, under the name the least-squares factory calls.
     */
    public double[] l_8() {
        return toArray();
    }
}
