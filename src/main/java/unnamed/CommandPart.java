package unnamed;

/** One argument of a {@link CommandLine}: its text, and whether it is quoted when the command is built. */
public class CommandPart {

    private final String text;
    private final boolean quote;

    public CommandPart(String text, boolean quote) {
        // The text is trimmed here, so its leading and trailing blanks never reach the command; a
        // null text throws NullPointerException.
        this.text = text.trim();
        this.quote = quote;
    }

    public static String getText(CommandPart part) {
        return part.text;
    }

    public static boolean needsQuoting(CommandPart part) {
        return part.quote;
    }
}
