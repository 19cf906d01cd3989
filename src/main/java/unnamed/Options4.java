/* Options4: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   It is also the mapper of a field differential system's equations, which the step interpolators carry along
   (Integrator2). Its other members, which the rest of its users need, are not written yet. */
package unnamed;

public class Options4<T> {

    public static String get(String text) {
        // Returns its argument unchanged, null included.
        return text;
    }
}
