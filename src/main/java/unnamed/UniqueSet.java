/*
 * A Set that keeps its elements in an ArrayList in first-insertion order. Duplicates are rejected
 * by equals through a linear contains scan, so add and contains take time proportional to the
 * size. getItem gives positional access.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 唯一集合。
 */
public class UniqueSet<E> extends AbstractSet<E> {

    private ArrayList<E> items;

    /**
     * 创建指定初始容量的唯一集。
     *
     * @param capacity 初始容量。
     */
    public UniqueSet(int capacity) {
        this.items = new ArrayList<E>(capacity);
    }

    /**
     * 创建初始容量为 3 的唯一集。
     */
    public UniqueSet() {
        this(3);
    }

    /**
     * 用给定集合的元素创建唯一集合，重复的元素只保留一个。
     *
     * @param c 给定集合。
     */
    public UniqueSet(Collection<? extends E> c) {
        // Duplicates in c keep only their first occurrence and position, so building from n
        // elements takes up to n² equals checks.
        items = new ArrayList<E>(c.size());
        for (E item : c) {
            if (!items.contains(item)) {
                items.add(item);
            }
        }
    }

    /**
     * 给定索引处的返回的元素。
     *
     * @param index 索引。
     * @return 给定索引处的元素。
     * @throws IndexOutOfBoundsException 如果给定索引不在范围内(index < 0 || index >= size)。
     */
    public E getItem(int index)
            throws IndexOutOfBoundsException {
        return items.get(index);
    }

    @Override
    public boolean add(E o) {
        // Returns false and leaves the list unchanged for an element already present, including a
        // second null, as the Set contract requires.
        if (items.contains(o)) {
            return false;
        } else {
            return items.add(o);
        }
    }

    /**
     * 判断集合中是否包含其它集合中的任意一个元素
     *
     * @param c 其它集合。
     * @return 若包含返回true，否则返回false。
     */
    public boolean containsAny(Collection<?> c) {
        // Stops at the first shared element; an empty c returns false.
        for (Object o : c) {
            if (contains(o)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator<E> iterator() {
        // The list's own iterator is returned, so removal through it goes straight to the backing
        // list, and AbstractSet's remove relies on that.
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * 字符串解码。
     *
     * @param str 编码的字符串。
     * @return 解码后的字符串。
     */
    public static String unscramble(Object str) {
        // Walks from the last character backwards, alternating XOR with MASK2 and MASK1, as the
        // other unscramble methods do with their own masks.
        String unscrambled;
        int passNum = 4 << 4 ^ 5 << 1;
        String scrambled = (String) str;
        int MASK1 = 4 << 3;
        int MASK2 = 4 << 3 ^ 2;
        int N = scrambled.length();
        char[] chars = new char[N];
        int index = N - 1;
        while (index >= 0) {
            int pos = index--;
            char c = scrambled.charAt(pos);
            c = (char) (c ^ MASK2);
            chars[pos] = c;
            if (index < 0) {
                break;
            }
            pos = index--;
            c = scrambled.charAt(pos);
            c = (char) (c ^ MASK1);
            chars[pos] = c;
        }
        unscrambled = new String(chars);
        return unscrambled;

    }
}
