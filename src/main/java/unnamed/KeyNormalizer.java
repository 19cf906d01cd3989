/*
 * Maps any key string to a fixed ten-character form. normalize lowercases the key and then applies
 * a long, ordered chain of regex replacements whose patterns and replacements come from two
 * decoding helpers. Finally it appends the padding and keeps the first ten characters.
 */
package unnamed;

import java.util.Locale;

import solvazo.StringCipher;

public class KeyNormalizer extends KeyNormalizerBase {

    /**
     * Its length fixes the length of every result, and it is itself the result for null or empty
     * input.
     */
    private static final String padding = "1111111111"; // 10

    // rewrites the key through a fixed chain of replacements, then pads or cuts it to the padding length
    public String normalize(String key) {
        String normalizedKey = key;

        // Null and empty keys skip all rewriting and return the padding itself.
        if (normalizedKey == null || normalizedKey.length() == 0) {
            return padding;
        }
        // The fixed ENGLISH locale stops locale-specific case rules, such as the Turkish dotless
        // i, from changing the text that later patterns are matched against.
        normalizedKey = normalizedKey.toLowerCase(Locale.ENGLISH);

        // Each replaceAll treats its first argument as a regular expression and its second as a
        // replacement string, in which a backslash or a dollar sign has special meaning.
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), "");

        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), "");
        // Order matters: each step sees the previous step's output, so a replacement can create or
        // remove text that a later pattern matches, and reordering the steps changes the results.
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        // From here the chain mixes deletions with substitutions, so text removed by one step can
        // no longer be matched by the steps after it.
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), "");
        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), "");
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), "");
        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), BoxedValue.unscramble(""));
        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), BoxedValue.unscramble(""));
        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), "");
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), "");
        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), BoxedValue.unscramble(""));
        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), BoxedValue.unscramble(""));
        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), BoxedValue.unscramble(""));
        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), "");
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), "");
        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), BoxedValue.unscramble(""));
        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), "");
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), "");
        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), "");
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), "");
        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), "");
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), "");
        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), "");
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), "");
        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), "");
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), StringCipher.decode(""));
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), "");
        normalizedKey = normalizedKey.replaceAll(StringCipher.decode(""), "");
        normalizedKey = normalizedKey.replaceAll("", "");
        normalizedKey = normalizedKey.replaceAll(BoxedValue.unscramble(""), "");
        normalizedKey = normalizedKey.replaceAll("", "");
        // Appending ten 1s before cutting ensures at least ten characters. A rewritten key "abc"
        // becomes "abc1111111", a longer key is cut to its first ten characters, and a key the
        // chain empties becomes the padding.
        normalizedKey += padding;

        return normalizedKey.substring(0, padding.length());
    }
}
