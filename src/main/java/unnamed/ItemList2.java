/*
 * Serializable holder appending Bound items to an ArrayList in insertion order, plus two static
 * string helpers.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemList2<T extends Bound> implements Serializable {
	private final List<T> items = new ArrayList<T>();

	private static final long serialVersionUID = -3442297081515880464L;
	public void add(T obj) {
		this.items.add(obj);
	}
	public List<T> getItems() {
		// Returns the backing list itself, so changes by callers alter this holder.
		return items;
	}

    // Walks the string from the end, XORing characters alternately with two keys.
    public static String decodeXor(Object obj) {
    	// A non-String argument throws ClassCastException; characters are handled pairwise from
    	// the end, so index 0 uses key for odd lengths and idx for even ones.
    	String s = ((String)obj);
    	char[] chars = new char[s.length()];
    	int key = 3 ^ 5;
    	key = key << 3;
    	key = key ^ 3;
    	int idx = 2;
    	for (int i = chars.length - 1; i >= 0; i--) {
    		chars[i] = (char)(s.charAt(i) ^ key);
    		if (--i < 0) break;
    		chars[i] = (char)(s.charAt(i) ^ idx);
    	}
    	return new String(chars);
    }

	public static String decode(String text) {
		// Returns its argument unchanged.
		return text;
	}
}
