/*
 * Byte and short constants together with abstract getter and setter signatures for title,
 * dimensions, order, kind, flags and size, which implementers supply. Fields declared in an
 * interface are implicitly public, static and final.
 */
package unnamed;

/**
 * Interface holding constants and accessors.
 */
public interface IntegerConstants {
    byte FLAG_NONE = 0;
    /** Double quote character. */
    byte QUOTE_CHAR = '"';
    short LEVEL_TWO = 2;
    byte FLAG_ONE = 1;
    /** Maximum value for short type. */
    short MAX_SHORT = 32767;
    short MIN_LEVEL = 0;
    short THRESHOLD_LOW = 400;
    short THRESHOLD_HIGH = 700;
    short SHORT_ONE = 1;
    short RADIX_DECIMAL = 10;
    /** Exclamation character. */
    byte BANG_CHAR = '!';
    byte COUNT_TWO = 2;
    byte BYTE_TWO = 2;
    /**
     * FLAG_SET and FLAG_CLEAR hold the same values as FLAG_ONE and FLAG_NONE.
     */
    byte FLAG_SET = 1;
    byte FLAG_CLEAR = 0;

    void setTitle(String title);

    public short getWidth();

    /**
     * setHeight takes a short, but setLength takes an int and has no matching getter in this
     * interface.
     */
    public void setHeight(short val);

    public short getHeight();

    public void setLength(int val);

    public short getDepth();

    public void setDepth(short val);

    public short getStride();

    public void setStride(short val);

    public short getPadding();

    public boolean isEnabled();

    public void setMode(byte mode);

    void setFlag(boolean flag);

    void setPadding(short val);

    void setKind(byte kind);

    byte getKind();

    void setActive(boolean active);

    void setOrder(short val);

    String getTitle();

    short getOrder();

    boolean isActive();

    int getSize();
}
