package unnamed;

/**
 * The data behind a {@link TagAccessor}: the tag's name, text and string values, the type of its numbers (byte,
 * short or int), and its width, height, depth and count. (ChromaticityHandler uses the name TagValue for the raw
 * reader's tags.)
 */
public class TypedTagValue {

    private static final int BYTE = 1;
    private static final int SHORT = 2;
    private static final int INT = 4;

    private int numberType = BYTE;
    private String name;
    private String text;
    private String string;
    private String stringValue;
    private short width;
    private int height;
    private int depth;
    private short count;

    public void initAsByte() {
        numberType = BYTE;
    }

    public void initAsShort() {
        numberType = SHORT;
    }

    public void initAsInt() {
        numberType = INT;
    }

    public boolean isShort() {
        return numberType == SHORT;
    }

    public boolean isInt() {
        return numberType == INT;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return name;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringRaw() {
        return stringValue;
    }

    public void setWidth(short width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public int getDepth() {
        return depth;
    }

    public void setCount(short count) {
        this.count = count;
    }

    public int getTotal() {
        return count;
    }
}
