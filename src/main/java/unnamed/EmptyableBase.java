package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A set of languages a name may be in: any language ({@link EmptyCursor}), none ({@link ClassPathLoader}), or some
 * given ones.
 */
public abstract class EmptyableBase {

    /** The set of the given languages; none when the set is empty. */
    public static EmptyableBase of(final Set<String> languages) {
        // An empty set maps to the shared none set, never to an empty SomeLanguages.
        return languages.isEmpty() ? KeywordSet.CLASSPATH_LOADER : new SomeLanguages(languages);
    }

    public abstract boolean accepts(String language);

    /** One language of the set. */
    public abstract String getSingle();

    public abstract boolean isEmpty();

    /** Whether the set holds exactly one language. */
    public abstract boolean isSingle();

    /** The languages of both sets. */
    public abstract EmptyableBase merge(EmptyableBase other);

    private static final class SomeLanguages extends EmptyableBase {
        private final Set<String> languages;

        SomeLanguages(final Set<String> languages) {
            // A read-only view: the given set isn't copied, and changes to it show through.
            this.languages = Collections.unmodifiableSet(languages);
        }

        @Override
        public boolean accepts(final String language) {
            return languages.contains(language);
        }

        @Override
        public String getSingle() {
            // With several languages, which one comes back depends on the set's iteration order.
            return languages.iterator().next();
        }

        @Override
        public boolean isEmpty() {
            return languages.isEmpty();
        }

        @Override
        public boolean isSingle() {
            return languages.size() == 1;
        }

        @Override
        public EmptyableBase merge(final EmptyableBase other) {
            if (other instanceof SomeLanguages) {
                // Two given sets keep only the languages in both: {de, en} with {en, fr} gives
                // {en}; an empty result becomes none.
                final Set<String> both = new HashSet<String>(languages);
                both.retainAll(((SomeLanguages) other).languages);
                return of(both);
            }
            // With an empty other set the result is that set; otherwise this set is kept.
            return other.isEmpty() ? other : this;
        }

        @Override
        public String toString() {
            return languages.toString();
        }
    }
}
