package unnamed;

/** A text with formatting runs: a font over a range of characters, or over all of them. */
public interface StyleWriter {

    String readLabel();

    int readSize();

    int readCount();

    int getRunStart(int index);

    /**
     * The At methods cover start to end; writeTo and writeShort cover the whole text.
     */
    void writeAt(int start, int end, StyleType type);

    void writeShortAt(int start, int end, short flags);

    void writeTo(StyleType type);

    void writeShort(short flags);

    void reset();
}
