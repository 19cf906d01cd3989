/*
 * Keeps an exception's messages as patterns and argument arrays in two parallel lists that
 * addMessage grows in step, then joins them into one text for a locale; add and init just call
 * addMessage.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The messages of an exception: each one a kind of error with the values it names, joined into the exception's text.
 */
public class Handle2 implements Serializable {

    private static final long serialVersionUID = -6024911025449780479L;

    private final Throwable throwable;

    private final List<LocalizedName> patterns = new ArrayList<LocalizedName>();

    private final List<Object[]> arguments = new ArrayList<Object[]>();

    public Handle2(Throwable throwable) {
        this.throwable = throwable;
    }

    public void addMessage(LocalizedName pattern, Object... args) {
        patterns.add(pattern);
        // A null argument array becomes an empty one, and any other array is stored as a shallow
        // copy, so later changes to the caller's array leave the text unchanged.
        arguments.add(args == null ? new Object[0] : args.clone());
    }

    public void add(LocalizedName pattern, Object... args) {
        addMessage(pattern, args);
    }

    public void init(LocalizedName pattern, Object... args) {
        addMessage(pattern, args);
    }

    public String getMessage() {
        return getMessage(Locale.US);
    }

    public String getLocalizedMessage() {
        return getMessage(Locale.getDefault());
    }

    public String getMessage(Locale locale) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < patterns.size(); i++) {
            // Messages are joined with ": ", so patterns named A and B, with B given the args 3
            // and "x", produce "A: B [3, x]", and a message without args adds only its name.
            if (i > 0) {
                sb.append(": ");
            }
            sb.append(patterns.get(i).getName(locale));
            Object[] args = arguments.get(i);
            if (args.length > 0) {
                sb.append(' ').append(Arrays.deepToString(args));
            }
        }
        return sb.toString();
    }
}
