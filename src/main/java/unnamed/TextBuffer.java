/*
 * Abstract character buffer tied to an owner. The count field tracks how many characters are in
 * use, and subclasses define slice, which toString uses to build the text of the first count
 * characters.
 */
package unnamed;

/**
 * Character buffer whose contents are exposed through slices.
 */
public abstract class TextBuffer {
    public final TextOwner source;
    public final char[] chars;
    public int count = 0;

    public abstract char[] slice(int i, int i1);

    public int length() {
        return count;
    }

    @Override
    public String toString() {
        return new String(slice(0, count));
    }

    /**
     * Allocates an empty array of the given capacity, with nothing counted as used yet.
     */
    public TextBuffer(TextOwner owner, int length) {
        source = owner;
        count = 0;
        chars = new char[length];
        count = 0;
    }

    /**
     * Keeps the caller's array itself, not a copy, so outside changes to it show through, and
     * counts all of it as used.
     */
    public TextBuffer(TextOwner owner, char[] value) {
        source = owner;
        count = 0;
        chars = value;
        count = value.length;
    }
}
