/*
 * Growable list of primitive shorts backed by an array and a size count, and queries look only at
 * the first size slots. Single adds grow the array by doubling, bulk adds grow it to the exact
 * size needed, and removals shift later elements left. equals and hashCode both use only the live
 * elements in order, so lists with equal contents but different capacities compare equal.
 */
package unnamed;

public class ShortList
{
    private static final int DEFAULT_CAPACITY = 128;

    private short[] elements;
    private int size;

    /**
     * A list always contains itself, so the self case skips the scan. Duplicates in the argument
     * are checked for presence only, not for count.
     */
    public boolean containsAll(ShortList list)
    {
        boolean result = true;
        if (this != list) {
            for (int i = 0; result && i < list.size; i++) {
                if (!contains(list.elements[i])) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        int hash = 0;
        for (int i = 0; i < size; i++) {
            // Example: [1, 2] hashes to 31 * 1 + 2 = 33, and the empty list hashes to 0.
            hash = 31 * hash + elements[i];
        }
        return hash;
    }

    public short[] toArray()
    {
        short[] array = new short[size];
        System.arraycopy(this.elements, 0, array, 0, size);
        return array;
    }

    public short[] copyToArray(short[] array)
    {
        // An array of matching length is filled and returned. Any other length leaves the array
        // untouched and returns a fresh copy.
        if (array.length == size) {
            System.arraycopy(this.elements, 0, array, 0, size);
            return array;
        } else {
            return toArray();
        }
    }

    public boolean removeAll(ShortList list)
    {
        boolean modified = false;
        // Each element of the argument removes at most one occurrence, so removing [5, 5] from [5,
        // 5, 5] leaves [5].
        for (int i = 0; i < list.size; i++) {
            if (this.remove(list.elements[i])) {
                modified = true;
            }
        }
        return modified;
    }

    public int indexOf(short value)
    {
        int i;
        for (i = 0; i < this.size; i++) {
            if (value == this.elements[i]) {
                break;
            }
        }
        // When nothing matches, the loop runs off the end with i equal to size, which is mapped to
        // -1.
        if (i == this.size) {
            i = -1;
        }
        return i;
    }

    public ShortList(int capacity)
    {
        this.elements = new short[capacity];
        this.size = 0;
    }

    public ShortList()
    {
        this(DEFAULT_CAPACITY);
    }

    public ShortList(ShortList list)
    {
        // Takes the full capacity of the source and copies every slot, including the unused ones
        // past its size.
        this(list.elements.length);
        System.arraycopy(list.elements, 0, this.elements, 0, this.elements.length);
        size = list.size;
    }

    public short set(int index, short value)
    {
        // Only the upper bound is checked. A negative index fails on the array access with
        // ArrayIndexOutOfBoundsException, which is an IndexOutOfBoundsException; get behaves the
        // same way.
        if (index < size) {
            short oldValue = elements[index];
            elements[index] = value;
            return oldValue;
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    public int lastIndexOf(short value)
    {
        int i;
        for (i = this.size - 1; i >= 0; i--) {
            if (value == this.elements[i]) {
                break;
            }
        }
        // When nothing matches, the loop ends at -1, so no extra check is needed.
        return i;
    }

    public short get(int index)
    {
        if (index < size) {
            return elements[index];
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    public boolean add(short value)
    {
        if (this.size == this.elements.length) {
            // Doubling an empty zero-capacity array would ask for 0, which grow turns into 1.
            grow(this.size*2);
        }
        this.elements[this.size++] = value;
        return true;
    }

    public void insert(int index, short value)
    {
        // An index equal to size appends; any larger index is rejected.
        if (index > size) {
            throw new IndexOutOfBoundsException();
        } else if (index == size) {
            add(value);
        } else {
            if (this.size == this.elements.length) {
                grow(this.size*2);
            }
            System.arraycopy(this.elements, index, this.elements, index+1, size-index);
            elements[index] = value;
            size++;
        }
    }


    public boolean insertAll(int index, ShortList list)
    {
        if (index > size) {
            throw new IndexOutOfBoundsException();
        } else if (list.size == 0) {
            // Nothing to be inserted
            ;
        } else {
            // Grows to exactly the combined size rather than doubling.
            if (size + list.size > elements.length) {
                grow(size + list.size);
            }
            // First moves the tail right by the number of inserted elements, then copies the new
            // elements into the gap. At index == size the first copy moves nothing.
            System.arraycopy(this.elements, index, this.elements, index+list.size, size-index);
            System.arraycopy(list.elements, 0, this.elements, index, list.size);
            this.size += list.size;
        }
        return true;
    }


    public boolean retainAll(ShortList list)
    {
        boolean modified = false;
        int i = 0;
        // i advances only when the element is kept, because removeAt shifts the next element into
        // slot i.
        while (i < size) {
            if (list.contains(elements[i])) {
                i++;
            } else {
                removeAt(i);
                modified = true;
            }
        }
        return modified;
    }

    public boolean addAll(ShortList list)
    {
        if (list.size != 0) {
            if (size + list.size > elements.length) {
                grow(size + list.size);
            }
            System.arraycopy(list.elements, 0, this.elements, this.size, list.size);
            this.size += list.size;
        }
        return true;
    }

    public int size()
    {
        return this.size;
    }

    public short removeAt(int index)
    {
        if (index < size) {
            short oldValue = elements[index];
            // Shifts the tail left over the removed slot. The old last slot keeps its value but
            // now lies outside size.
            System.arraycopy(this.elements, index+1, this.elements, index, size-index-1);
            size--;
            return oldValue;
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    public boolean remove(short value)
    {
        boolean found = false;
        // Only the first occurrence is removed; found ends the loop.
        for (int i = 0; !found && i < this.size; i++) {
            if (value == this.elements[i]) {
                System.arraycopy(this.elements, i+1, this.elements, i, size-i-1);
                this.size--;
                found = true;
            }
        }
        return found;
    }

    public boolean contains(short value)
    {
        boolean result = false;
        for (int i = 0; !result && i < this.size; i++) {
            if (this.elements[i] == value) {
                result = true;
            }
        }
        return result;
    }

    public boolean isEmpty()
    {
        return (size == 0);
    }

    /**
     * Removes all the elements from this list.
     */
    public void clear()
    {
        // Only the count is reset, so the array keeps its capacity and old values until later adds
        // overwrite them.
        this.size = 0;
    }

    private void grow(int newCapacity)
    {
        // A request equal to the current capacity, such as doubling an empty zero-length array,
        // would add no room, so one slot is added.
        if (newCapacity == elements.length) {
            newCapacity++;
        }
        short[] newElements = new short[newCapacity];
        System.arraycopy(this.elements, 0, newElements, 0, this.size);
        this.elements = newElements;
    }


    @Override
    public boolean equals(Object obj)
    {
        boolean result = (this == obj);
        // The classes must match exactly, so a subclass instance never equals a plain ShortList.
        if (!result && obj != null && obj.getClass() == getClass()) {
            ShortList list = (ShortList)obj;
            result = (list.size == size);
            for (int i = 0; result && i < this.size; i++) {
                result = (this.elements[i] == list.elements[i]);
            }
        }
        return result;
    }


    public static String unscramble(Object str) {
        String s = (String)str;
        int length;
        char[] ca = new char[(length = s.length())];
        int key1 = 1 << 3 ^ 4;                  // 12
        int key2 = (3 ^ 5) << 3 ^ (2 ^ 5);      // 55

        // The argument must be a String. The final character always takes key1 and earlier ones
        // alternate, so for length 2, index 1 uses key1 and index 0 uses key2.
        int index = (length)-1;

        // walk from the end, alternating key1 and key2
        while (index >= 0) {
            ca[index] = (char)(s.charAt(index) ^ key1);
            index--;
            if (index < 0) {
                break;
            }
            ca[index] = (char)(s.charAt(index) ^ key2);
            index--;
        }
        return new String(ca);
    }
}
