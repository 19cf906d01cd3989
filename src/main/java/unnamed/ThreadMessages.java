/* ThreadMessages: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   Its other members, which the rest of its users need, are not written yet. */
package unnamed;

public abstract class ThreadMessages {

    // The record's size in bytes, header included
    public abstract int getLength();

    // Writes the record at offset; returns the bytes written
    public abstract int writeAt(int offset, byte[] data);


    /**
     * The three decoders are interchangeable: each returns its argument, null included, so a
     * caller may use any of them.
     */
    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
