/*
 * Finds the first PropertyRecord among an EntryBlock's entries and exposes its name, data and
 * number. resolveObjectEntry turns that number into a lookup name and fetches the matching Archive
 * from the ArchiveConverter's root. Each accessor calls findEntry again, rescanning the entries
 * every time. Each one throws IllegalStateException when no entry is a PropertyRecord.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

import solvazo.settings.RenderPreset;

public final class EntryLookup
{
	private final EntryBlock source;
	private final ArchiveConverter resolver;

	/**
	 * The record's number must be non-null. The lookup name is a decoded prefix followed by
	 * HexDump.intToHex of that number. A root entry that is missing or is not an Archive ends in
	 * an IOException that names it.
	 */
	public Archive resolveObjectEntry()
		throws IOException
	{
		PropertyRecord localRecord = findEntry();

		int i = localRecord.getNumber().intValue();
		String str = XorStringDecoder.xorDecode("") + HexDump.intToHex(i);

		Source2 localEntry = this.resolver.getRoot().getEntry(str);
		if ((localEntry instanceof Archive)) {
			return (Archive)localEntry;
		}

		throw new IOException(RenderPreset.xorSwapChars((Object)"") + str + XorStringDecoder.xorDecode(""));
	}

	public String getName()
	{
		return findEntry().getName();
	}

	public boolean hasValue()
	{
		PropertyRecord localRecord = findEntry();

		Integer localObject = localRecord.getNumber();
		return (localObject != null) && (localObject.intValue() != 0);
	}

	/**
	 * XORs each character from the last one backwards: the last gets trailingKey and the one
	 * before it leadingKey. For a length-3 string, indices 2 and 0 use trailingKey and index 1
	 * uses leadingKey.
	 */
	public static String decryptString(Object param1Object)
	{
		Object localObject = param1Object;
		int unusedKey = 1 << 3 ^ 3;
		String str;
		int length = (str = (String)localObject).length();
		char[] arrayOfChar = new char[length];
		int leadingKey = 1 << 3 ^ 2;
		int index;
		int position = index = length - 1;
		int trailingKey = (2 ^ 5) << 3 ^ 3;

		// Walks from the end, alternating the two keys
		for (; position >= 0; position = index)
		{
			int current = index;
			char ch = str.charAt(current);
			index--;
			arrayOfChar[current] = (char)(ch ^ trailingKey);
			if (index < 0) {
				break;
			}
			int previous = index;
			index--;
			arrayOfChar[previous] = (char)(str.charAt(previous) ^ leadingKey);
		}
		return new String(arrayOfChar);
	}

	public PropertyRecord findEntry()
	{
		Iterator iterator = this.source.getEntries().iterator();
		while (iterator.hasNext()) {
			Object localObject = iterator.next();
			if ((localObject instanceof PropertyRecord)) {
				return (PropertyRecord)localObject;
			}
		}
		throw new IllegalStateException(RenderPreset.xorSwapChars((Object)""));
	}

	public byte[] getBytes() {
		return findEntry().getData();
	}

	public EntryLookup(EntryBlock paramEntryBlock, ArchiveConverter paramArchiveConverter) {
		this.source = paramEntryBlock;
		this.resolver = paramArchiveConverter;
	}
}
