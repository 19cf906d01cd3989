package unnamed;

import java.util.Set;
import java.util.regex.Pattern;

/** A rule of {@link LanguageMatcher}: a name its pattern is found in is in (or not in) the rule's languages. */
public final class LanguageRule {

    private final Pattern pattern;
    private final Set<String> languages;
    private final boolean including;

    public LanguageRule(final Pattern pattern, final Set<String> languages, final boolean including) {
        this.pattern = pattern;
        this.languages = languages;
        this.including = including;
    }

    public boolean matches(final String name) {
        // Uses find, not matches: the pattern may occur anywhere in the name, so an unanchored
        // pattern also matches substrings.
        return pattern.matcher(name).find();
    }

    public static boolean isIncluding(final LanguageRule rule) {
        return rule.including;
    }

    public static Set<String> getLanguages(final LanguageRule rule) {
        return rule.languages;
    }
}
