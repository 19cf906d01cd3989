/*
 * Loads one set of word entries for each ResourceType from a classpath resource during static
 * initialisation and serves it through forType. Each resource is read line by line and trimmed.
 * Blank lines are dropped, and lines from a start marker through an end marker are skipped as a
 * block. The remaining entries are wrapped in an unmodifiable set. A missing resource throws
 * IllegalArgumentException inside the static block, so class initialisation fails.
 */
package unnamed;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

public class KeywordSet {
	private static final Map<ResourceType, KeywordSet>	RULES_BY_TYPE			= new EnumMap<ResourceType, KeywordSet>(ResourceType.class);

	public static final EmptyableBase CLASSPATH_LOADER;
	public static final EmptyableBase FILE_LOADER;
	public static final String ANY = "any";

	static {
		for (final ResourceType type : ResourceType.values()) {
			RULES_BY_TYPE.put(type, loadFromResource(resourceNameFor(type)));
		}

		CLASSPATH_LOADER = new ClassPathLoader();
		FILE_LOADER = new EmptyCursor();
	}

	/**
	 * Loads a rule resource file. The source object is not modifiable.
	 * 
	 * @return the source object.
	 */
	public static KeywordSet loadFromResource(final String resource) {
		final Set<String> entries = new HashSet<String>();

		final InputStream input = KeywordSet.class.getClassLoader().getResourceAsStream(resource);
		if (input == null)
			throw new IllegalArgumentException(com.drew.metadata.iptc.nuL.l("") + resource);

		final Scanner scan = new Scanner(input, ""); //$NON-NLS-1$

		boolean block = false;
		while (scan.hasNextLine()) {
			final String line = scan.nextLine().trim();

			// Inside a block the closing line is skipped too, because continue follows the flag
			// reset.
			if (block) {
				if (line.endsWith("")) //$NON-NLS-1$
					block = false;
				continue;
			} else {
				if (line.startsWith("")) //$NON-NLS-1$
					block = true;
				else if (line.length() > 0)
					entries.add(line);
			}
		}

		return new KeywordSet(Collections.unmodifiableSet(entries));
	}

	private final Set<String>	words;

	/**
	 * The set is kept as given. loadFromResource passes an unmodifiable view, so the set that
	 * getWords returns cannot be changed through it.
	 */
	private KeywordSet(final Set<String> entries) {
		words = entries;
	}

	public Set<String> getWords() {
		return words;
	}

	public static KeywordSet forType(final ResourceType type) {
		return RULES_BY_TYPE.get(type);
	}

	private static String resourceNameFor(final ResourceType type) {
		return String.format(StringResolver.resolve(""), type.getExtension()); //$NON-NLS-1$
	}

}
