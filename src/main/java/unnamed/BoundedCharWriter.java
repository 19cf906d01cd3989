/*
 * Character buffer that appends single characters at count into the inherited chars array and
 * copies ranges out of it.
 */
package unnamed;

public class BoundedCharWriter extends TextBuffer {
    public final TextOwner owner;

    public BoundedCharWriter(TextOwner owner, int size) {
        super(owner, size);
        this.owner = owner;
    }

    public void writeChar(char c) {
        this.chars[this.count] = c;
        this.count++;
    }

    @Override
        public char[] slice(int start, int length) {
        // Returns a fresh copy of length chars from start; a range past the array end makes
        // System.arraycopy throw.
        char[] newData = new char[length];
        System.arraycopy(this.chars, start, newData, 0, length);
        return newData;
    }
}
