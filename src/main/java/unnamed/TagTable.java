package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * The shared singleton containing all the tags.
 */
public final class TagTable {
	public static final String EMPTY_TEXT = "";
	private static TagTable instance;
	private final Map<String, EntryInfo> byName;
	private final EntryInfo[] byIndex;
	
	public static final short MAX_BYTE_VALUE = 0xFF;
	public static final short DEFAULT_CODE = 0b10010100;
	public static final short SECOND_CODE = 0b100;
	public static final int FIRST_CODE = 0b1;
	public static final int DEFAULT_LIMIT = 100;

	public TagTable(final EntryInfo[] byIndex, final Map<String, EntryInfo> byName) {
		this.byIndex = byIndex;
		this.byName = byName;
	}
	
	/**
	 * Returns the set of names assigned to all keys in this table
	 * @return the set of all names
	 */
	public Set<String> names() {
		return byName.keySet();
	}

	/**
	 * Retrieves a tag by name.
	 * @param name the name of the tag to retrieve.
	 * @return the tag with the specified name, or {@code null} if no tag exists with the specified name.
	 */
	public static EntryInfo tagNamed(String name) {
		return shared().lookup(name);
	}

	/**
	 * Retrieves the tag at the specified offset in the table.
	 * @param index the offset of the tag to retrieve.
	 * @return the tag at the specified offset.
	 */
	public static EntryInfo tagAt(int index) {
		return shared().indexTag(index);
	}

	/**
	 * Retrieves the code assigned to the key with the specified name.
	 * @param name the name of the key to retrieve the code for.
	 * @return the code for the key with the specified name, or -1 if no key exists with the specified name.
	 */
	public static short codeOf(String name) {
		EntryInfo entry = shared().lookup(name);
		return entry == null ? -1 : (short)entry.getOffset();
	}

	private static TagTable shared() {
		if (instance == null) {
			instance = TagTableLoader.load();
		}
		return instance;
	}

	private EntryInfo lookup(String name) {
		return byName.get(name);
	}

	private EntryInfo indexTag(int index) {
		return byIndex[index];
	}
}
