/* Shape2: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   It is also a face of a mesh: three corner vertices, each with an optional texture point. */
package unnamed;

/**
 * Holds a mesh face of three corners, each with an optional texture point, plus four static
 * decoders that each return their argument unchanged.
 */
public class Shape2 {

    /** the corner vertices */
    public Engine d, h, M;

    /** the texture points of the corners, or null */
    public Intersection uvA, uvB, uvC;

    public Shape2(Engine a, Engine b, Engine c) {
        this.d = a;
        this.h = b;
        this.M = c;
    }

    /**
     * Sets the corners as the three-vertex constructor does, then the texture points; any of them
     * may be null.
     */
    public Shape2(Engine a, Engine b, Engine c, Intersection uvA, Intersection uvB, Intersection uvC) {
        this(a, b, c);
        this.uvA = uvA;
        this.uvB = uvB;
        this.uvC = uvC;
    }

    /**
     * All four decoders return the given string itself, null included.
     */
    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String l(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
