/* PngFilter: the program calls its static decoders for its hidden strings, and they return their argument unchanged.
   It is also the base of the PNG line filters (None, Sub, Up, Average, Paeth). */
package unnamed;

/**
 * Subclasses only implement unfilter; the static helpers use no filter state.
 */
public abstract class PngFilter {

    /** Reverses the filter of one line: src holds the filtered bytes, dst gets the original ones, prev is the
     *  line before it, already unfiltered (null for the first line). */
    public abstract void unfilter(byte[] src, byte[] dst, byte[] prev) throws ConfigException, java.io.IOException;

    /**
     * All three static helpers return the argument itself, so null passes through.
     */
    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String label(String text) {
        return text;
    }
}
