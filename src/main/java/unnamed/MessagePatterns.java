package unnamed;

import java.util.Locale;

/**
 * The kinds of error of a number above the top of its range, by whether the top is part of the range.
 */
public enum MessagePatterns implements LocalizedName {
    RANGE_INCLUSIVE,
    RANGE_EXCLUSIVE;

    public String getName() {
        // For example, RANGE_INCLUSIVE gives "range inclusive". The ROOT locale makes the
        // lowercasing independent of the default locale.
        return name().toLowerCase(Locale.ROOT).replace('_', ' ');
    }

    /**
     * The language is ignored.
     */
    public String getName(Locale language) {
        return getName();
    }
}
