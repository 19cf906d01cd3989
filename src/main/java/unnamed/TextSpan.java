/*
 * Immutable text span exposed through ImageInfo: height reports start, depth reports end, and
 * channels reports length. Width is always 0 and isValid always true, while getLabel and toString
 * both return the text.
 */
package unnamed;

public final class TextSpan implements ImageInfo {

    public final int start, end, length;

    public final String text;

    public TextSpan(int start, int end, int length, String text) {
        this.start = start;
        this.end = end;
        this.length = length;
        this.text = text;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String getLabel() {
        return text;
    }

    @Override
    public int getHeight() {
        return start;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getDepth() {
        return end;
    }

    @Override
    public int getChannels() {
        return length;
    }

    @Override
    public String toString() {
        return text;
    }
}
