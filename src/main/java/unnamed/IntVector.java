/*
 * Keeps a growable list of ints in an array whose first count slots hold the elements, with the
 * rest as spare capacity. An optional fill value is written into the spare slots when the array is
 * made and into the new part whenever it grows. Removal shifts later elements left, insertion
 * shifts them right, and searches, equality and hashing look only at the live elements.
 */
package unnamed;

public class IntVector {

    private int[] data;
    private int count;
    /**
     * Zero means no fill, which is also the value a new int array already holds in every slot.
     */
    private int fill = 0;

    private static final int DEFAULT_CAPACITY = 128;

    public IntVector() {
        this(DEFAULT_CAPACITY);
    }

    public IntVector(IntVector vector) {
        this(vector.data.length);
        // The whole backing array is copied, spare slots included, and the capacity matches the
        // source.
        System.arraycopy(vector.data, 0, data, 0, data.length);
        count = vector.count;
    }

    public IntVector(int capacity) {
        this(capacity, 0);
    }

    public IntVector(int capacity, int fill) {
        data = new int[capacity];
        if (fill != 0) {
            this.fill = fill;
            fillRange(this.fill, data, 0);
        }
        count = 0;
    }

    public int size() {
        return count;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public void clear() {
       count = 0;
    }

    public int[] toArray() {
        int[] array = new int[count];
        System.arraycopy(data, 0, array, 0, count);
        return array;
    }

    public int[] copyTo(int[] destArray) {
        // The given array is filled and returned only when its length equals size; otherwise a new
        // array from toArray is returned and the given one is untouched, so count 3 with a
        // length-5 array yields a new length-3 array.
        int[] retVal = (destArray.length == count)
            ? destArray : toArray();
        if (destArray.length == count) {
            System.arraycopy(data, 0, destArray, 0, count);
        }
        return retVal;
    }

    public boolean add(int value) {
        if (count == data.length) {
            // Doubling keeps appends cheap on average; from capacity 0, grow(0) sees the request
            // equal to the length and allocates one slot.
            grow(count * 2);
        }
        data[count++] = value;
        return true;
    }

    public void insert(int index, int value) {
        // An index equal to size appends; otherwise the tail from index moves one slot right
        // before the value goes in.
        if (index > count) {
            throw new IndexOutOfBoundsException();
        } else if (index == count) {
            add(value);
        } else {
            if (count == data.length) {
                grow(count * 2);
            }
            System.arraycopy(data, index, data, index + 1, count - index);
            data[index] = value;
            count++;
        }
    }

    public int set(int index, int value) {
        if (index >= count) throw new IndexOutOfBoundsException();
        final int i = data[index];
        data[index] = value;
        return i;
    }

    public boolean removeValue(int value) {
        boolean retVal = false;
        // Only the first match is removed; the loop stops once retVal is set.
        for (int i = 0; !retVal && i < count; i++) {
            if (value == data[i]) {
                if (i + 1 < count)
                    System.arraycopy(data, i + 1, data, i, count - i - 1);
                --count;
                retVal = true;
            }
        }
        return retVal;
    }

    public int removeAt(int index) {
        if (index >= count) throw new IndexOutOfBoundsException();
        int value = data[index];
        System.arraycopy(data, index + 1, data, index, count - index - 1);
        count--;
        return value;
    }

    public boolean addAll(IntVector vector) {
        if (vector.count != 0) {
            // Grows straight to the combined size rather than doubling.
            if (count + vector.count > data.length) {
                grow(count + vector.count);
            }
            System.arraycopy(vector.data, 0, data, count, vector.count);
            count += vector.count;
        }
        return true;
    }

    public boolean insertAll(int index, IntVector intVector) {
        if (index > count) {
            throw new IndexOutOfBoundsException();
        }
        if (intVector.count != 0) {
            if (count + intVector.count > data.length) {
                grow(count + intVector.count);
            }
            // The tail moves right by the other vector's size first, opening the gap the next copy
            // fills.
            System.arraycopy(data, index, data, index + intVector.count, count - index);
            System.arraycopy(intVector.data, 0, data, index, intVector.count);
            count += intVector.count;
        }
        return true;
    }

    public boolean retainAll(IntVector intVector) {
        boolean modified = false;
        int pos = 0;
        while (pos < count) {
            if (!intVector.contains(data[pos])) {
                // pos stays put after a removal because the next element has slid into it.
                removeAt(pos);
                modified = true;
            } else {
                pos++;
            }
        }
        return modified;
    }

    // Removes one occurrence of each value of the given vector; returns whether any was removed.
    public boolean containsAny(IntVector intVector) {
        boolean modified = false;
        // A value listed twice in the argument removes two occurrences: [1, 1, 2] with [1, 1]
        // leaves [2].
        for (int i = 0; i < intVector.count; i++) {
            if (removeValue(intVector.data[i])) {
                modified = true;
            }
        }
        return modified;
    }

    public boolean containsAll(IntVector intVector) {
        boolean contained = true;
        // The same instance, or an empty argument, counts as contained; duplicates in the argument
        // are checked like any other value.
        if (this != intVector) {
            for (int i = 0; contained && i < intVector.count; i++) {
                if (!contains(intVector.data[i])) {
                    contained = false;
                }
            }
        }
        return contained;
    }

    public boolean contains(int element) {
        boolean contains = false;
        for (int i = 0; !contains && i < count; i++) {
            if (data[i] == element) {
                contains = true;
            }
        }
        return contains;
    }

    public int indexOf(int value) {
        int index = 0;
        while (index < count) {
            if (value == data[index]) break;
            index++;
        }
        // Scanning past the last element means no match, reported as -1; lastIndexOf reaches -1
        // the same way when its loop runs out.
        return index == count ? -1 : index;
    }

    public int lastIndexOf(int value) {
        int index = count - 1;
        while (index >= 0) {
            if (value == data[index]) break;
            index--;
        }
        return index;
    }

    public int get(int index) {
        if (index >= count) throw new IndexOutOfBoundsException();
        return data[index];
    }

    @Override
    public int hashCode() {
        // Only live elements count, so spare capacity and fill never change the hash; [1, 2] gives
        // 31 * 1 + 2 = 33.
        int hash = 0;
        for (int i = 0; i < count; i++) {
            hash = (31 * hash) + data[i];
        }
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        boolean equals = this == other;
        if (!equals) {
            // The exact class must match, so an instance of a subclass never equals a plain
            // IntVector.
            if (other != null && other.getClass() == getClass()) {
                IntVector otherVector = (IntVector) other;
                if (otherVector.count == count) {
                    equals = true;
                    int i = 0;
                    while (equals && i < count) {
                        equals = data[i] == ((IntVector) other).data[i];
                        i++;
                    }
                }
            }
        }
        return equals;
    }

    private void grow(int minCapacity) {
        // A request equal to the current length gets one more slot so growth never stalls at zero
        // capacity.
        final int delta = (minCapacity == data.length) ? minCapacity + 1 : minCapacity;
        int[] newData = new int[delta];
        // Fill starts at the old length, so slots 4 to 7 of a vector grown from 4 to 8 get the
        // fill value before the elements are copied in.
        if (fill != 0) {
            fillRange(fill, newData, data.length);
        }
        System.arraycopy(data, 0, newData, 0, count);
        data = newData;
    }

    private void fillRange(int val, int[] dat, int start) {
        for (int i = start; i < dat.length; i++) {
            dat[i] = val;
        }
    }
}
