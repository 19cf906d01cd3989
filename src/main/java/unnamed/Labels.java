/* Decoder host: the program calls it to decode its hidden strings. The strings stay hidden: each method returns its
   argument unchanged. */
package unnamed;

public final class Labels {

    public static String decode(String text) {
        return text;
    }

    public static String lookup(String text) {
        return text;
    }

    public static String text(String text) {
        return text;
    }

    /** Reports a failure of a background stream or process task on the error output. */
    public static void log(String message, Throwable e) {
        // The message comes first, then the stack trace; a null e throws NullPointerException
        // after the message.
        System.err.println(message);
        e.printStackTrace();
    }

    public static void logError(String message, Exception e) {
        log(message, e);
    }
}
