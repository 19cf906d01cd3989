package unnamed;

/**
 * A repeating fill part ("*x") as a run of its fill character.
 */
public final class WildcardExpander {

    private static final int FILL_LENGTH = 3;

    private WildcardExpander() {
    }

    public static String expand(String part) {
        // The part needs at least two characters, or charAt throws; "*x" gives "xxx".
        char fill = part.charAt(1);
        StringBuilder sb = new StringBuilder(FILL_LENGTH);
        for (int i = 0; i < FILL_LENGTH; i++) {
            sb.append(fill);
        }
        return sb.toString();
    }
}
