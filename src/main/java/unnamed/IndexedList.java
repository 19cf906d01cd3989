/*
 * Append-only list that also maps each item to its position, so indexOf is a hash lookup rather
 * than a scan. The class offers no removal, so stored positions stay valid.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IndexedList<T> {
  private static final int INITIAL_CAPACITY = 10;
  private List<T> items;
  private Map<T, Integer> indexMap;

  public IndexedList() {
    this(INITIAL_CAPACITY);
  }

  public IndexedList(int capacity) {
    items = new ArrayList<>(capacity);
    indexMap = new HashMap<>(capacity);
  }

  public boolean add(T item) {
    int index = items.size();
    items.add(item);
    // Adding an equal item twice keeps both copies in the list, but the map then points to the
    // later one. For example, adding a, b, a makes indexOf(a) return 2.
    indexMap.put(item, index);
    return true;
  }

  public Iterator<T> iterator() {
    return items.iterator();
  }

  public int size() {
    return items.size();
  }

  public T get(int index) {
    return items.get(index);
  }

  public int indexOf(T item) {
    Integer index = indexMap.get(item);
    return index == null ? -1 : index;
  }

  public static String reverseString(Object s){
    int unusedKey = (2 ^ 5) << 3 ^ 4;
    String str = (String)s;
    int length = str.length();
    char[] chr = new char[length];
    int key2 = (4 << 4) ^ (5 << 1);
    int indx = length - 1;
    int key1 = 4 << 3;
    while (indx >= 0) {
     chr[indx] = (char)(str.charAt(indx) ^ key1);
     indx--;
     if(indx < 0)
        break;
     chr[indx] = (char)(str.charAt(indx) ^ key2);
     indx--;
    }
     return new String(chr);
  }
}
