/*
 * Static helpers. fromCode searches VALUES linearly and returns the first tag with a matching
 * code, or UNKNOWN if none matches. flatten concatenates item arrays in order into one new array.
 */
package unnamed;

public class TypeUtil implements ConstantHolder {
	
	public static Tag fromCode(int code) {
		for (int i = 0; i < VALUES.length; i++) {
			if (VALUES[i].code == code) {
				return VALUES[i];
			}
		}
		return UNKNOWN;
	}

	public static Item[] flatten(Item[][] items) {
		int z = 0;
		// The first pass sums the lengths so the result is allocated once; lengths 2 and 3 give 5.
		for (int i = 0; i < items.length; i++) {
			z = z + items[i].length;
		}
		Item[] result = new Item[z];
		int offset = 0;
		for (int i = 0; i < items.length; i++) {
			System.arraycopy(items[i], 0, result, offset, items[i].length);
			offset = offset + items[i].length;
		}
		return result;
	}
}
