/*
 * Narrows a name to candidate languages using regex rules read from a classpath text file. One
 * matcher per ResourceType is loaded when the class initialises and is fetched through
 * forLanguage. match starts from every word of the matcher's KeywordSet and applies each rule
 * whose pattern fits the name. guessLanguage reduces that result to a single language or "any".
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Guesses the language of a name from rules loaded from a resource.
 */
public class LanguageMatcher {
    private static final String langResourcePath = "org/apache/commons/codec/language/bm/lang.txt";

    private static final Map<ResourceType, LanguageMatcher> instances =
            new EnumMap<ResourceType, LanguageMatcher>(ResourceType.class);

    static {
        // If the resource is absent, load throws IllegalStateException here, which fails class
        // initialisation.
        for (ResourceType rt : ResourceType.values()) {
            instances.put(rt, load(langResourcePath, KeywordSet.forType(rt)));
        }
    }

    private final List<LanguageRule> rules;
    private final KeywordSet langs;

    /**
     * Attempts to determine the language of a name.
     *
     * @param name to work on
     * @return the set of languages the rules leave for the name
     */
    public EmptyableBase match(String name) {
        // Lower-casing with a fixed English locale keeps the result independent of the default
        // locale.
        String n = name.toLowerCase(Locale.ENGLISH);
        final Set<String> matches = new HashSet<String>(langs.getWords());

        for (LanguageRule rule : rules) {
            if (rule.matches(n)) {
                // An including rule narrows the candidates to its languages, while an excluding
                // one removes its languages. Rules whose pattern does not match change nothing.
                if (LanguageRule.isIncluding(rule)) {
                    matches.retainAll(LanguageRule.getLanguages(rule));
                } else {
                    matches.removeAll(LanguageRule.getLanguages(rule));
                }
            }
        }

        EmptyableBase res = EmptyableBase.of(matches);

        // A result equal to KeywordSet.CLASSPATH_LOADER is swapped for KeywordSet.FILE_LOADER.
        return res.equals(KeywordSet.CLASSPATH_LOADER) ?
                KeywordSet.FILE_LOADER : res;
    }

    public static LanguageMatcher load(String resource, KeywordSet langs) {
        final List<LanguageRule> rules = new ArrayList<LanguageRule>();
        final InputStream rulesIS = LanguageMatcher.class.getClassLoader()
                .getResourceAsStream(resource);
        if (rulesIS == null) {
            throw new IllegalStateException(MessageDecoder.decodeText(""));
        }

        Scanner scanner = new Scanner(rulesIS, "UTF-8");
        boolean inMultilineComment = false;
        while (scanner.hasNextLine()) {
            String rawLine = scanner.nextLine();
            String line = rawLine;
            // Lines inside a multi-line comment are skipped, and each one is only checked for
            // whether the block ends there.
            if (inMultilineComment) {
                if (line.endsWith("")) {
                    inMultilineComment = false;
                }
            } else {
                if (line.startsWith("")) {
                    inMultilineComment = true;
                } else {
                    // discard comments
                    int cmtI = line.indexOf("");
                    if (cmtI >= 0) {
                        line = line.substring(0, cmtI);
                    }

                    // trim leading-trailing whitespace
                    line = line.trim();

                    if (line.length() == 0) {
                        continue; // empty lines can be safely skipped
                    }

                    // split further
                    String[] parts = line.split(SeparatorDecoder.decodeString(""));
                    // A line must split into exactly three parts: a regex, a language list and a
                    // flag. Other lines are printed to standard error with their raw text and
                    // skipped, without stopping the load.
                    if (parts.length != 3) {
                        System.err.println(MessageDecoder.decodeText("") + rawLine + "");
                    } else {
                        Pattern pattern = Pattern.compile(parts[0]);
                        String[] ruleLangs = parts[1].split(SeparatorDecoder.decodeString(""));
                        // The rule becomes including only when the third part equals the decoded
                        // literal; any other value makes an excluding rule.
                        boolean accept = parts[2].equals(MessageDecoder.decodeText(""));

                        rules.add(new LanguageRule(pattern, new HashSet<String>(Arrays.asList(ruleLangs)), accept));
                    }
                }
            }
        }

        return new LanguageMatcher(rules, langs);
    }

    public String guessLanguage(String text) {
        EmptyableBase matches = match(text);
        // A single remaining language is returned by name; none or several give "any".
        return matches.isSingle() ? matches.getSingle() : "any";
    }

    public static LanguageMatcher forLanguage(ResourceType language) {
        return instances.get(language);
    }

    private LanguageMatcher(List<LanguageRule> rules, KeywordSet languages) {
        this.rules = Collections.unmodifiableList(rules);
        this.langs = languages;
    }
}
