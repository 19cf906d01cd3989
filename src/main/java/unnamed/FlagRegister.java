/*
 * Holds two flag bytes for the block tagged 129 and serializes them as a fixed two-byte body,
 * primary byte first. Each boolean getter and setter reads or rewrites one of the two bytes
 * through a BitMask that Cache returns for a numeric value. The reading constructor, writeBody and
 * clone move the raw bytes directly. toString lists each byte in hex, followed by the state of
 * each flag tested on it.
 */
package unnamed;

import com.twelvemonkeys.planted.StringUtil;

import solvazo.SolvaZoApp;

/**
 * Block with tag 129 (0x81) holding two flag bytes.
 */
public final class FlagRegister extends SizedBlock {
    /**
     * Primary-byte masks, fetched from Cache by numeric value; FLAG_MASK_6 has the value 6, while
     * the accessors named FlagSix use FLAG_MASK_64.
     */
    private static final BitMask FLAG_MASK_128 = Cache.get(128);
    private static final BitMask FLAG_MASK_32 = Cache.get(32);
    private static final BitMask FLAG_MASK_1 = Cache.get(1);
    private static final BitMask FLAG_MASK_6 = Cache.get(6);
    private static final BitMask FLAG_MASK_64 = Cache.get(64);
    /**
     * The secondary masks repeat some primary values (128, 1, 64), but they are only ever applied
     * to secondaryByte.
     */
    private static final BitMask SECONDARY_MASK_128 = Cache.get(128);
    private static final BitMask SECONDARY_MASK_1 = Cache.get(1);
    private static final BitMask SECONDARY_MASK_64 = Cache.get(64);
    private static final BitMask SECONDARY_MASK_16 = Cache.get(16);
    public static final short TAG = 129;
    /**
     * Both bytes are signed Java bytes, so a stored 0x81 reads back as -127.
     */
    private byte secondaryByte;
    private byte primaryByte;

    public byte getPrimaryByte() {
        return primaryByte;
    }

    /**
     * Writes through the mask with value 6, the same mask that isFlag6 reads; it does not pair
     * with isFlagSix, which tests mask 64.
     */
    public void setFlag6(boolean set) {
        this.primaryByte = FLAG_MASK_6.applyByte(this.primaryByte, set);
    }

    /**
     * Tests mask 64, which pairs with setFlagSix and not with setFlag6.
     */
    public boolean isFlagSix() {
        return FLAG_MASK_64.intersects(primaryByte);
    }

    public void setSecondary128(boolean b) {
        this.secondaryByte = SECONDARY_MASK_128.applyByte(this.secondaryByte, b);
    }

    public boolean isSecondary1() {
        return SECONDARY_MASK_1.intersects(secondaryByte);
    }

    public void setSecondary1(boolean bit) {
        this.secondaryByte = FlagRegister.SECONDARY_MASK_1.applyByte(this.secondaryByte, bit);
    }

    public boolean isSecondary128() {
        return SECONDARY_MASK_128.intersects(secondaryByte);
    }

    public void setFlag1(boolean bit) {
        this.primaryByte = FLAG_MASK_1.applyByte(primaryByte, bit);
    }

    public void setFlag128(boolean bit) {
        this.primaryByte = FLAG_MASK_128.applyByte(this.primaryByte, bit);
    }

    public byte getSecondaryByte() {
        return secondaryByte;
    }

    public boolean isSecondary16() {
        return SECONDARY_MASK_16.intersects(secondaryByte);
    }

    public void setSecondaryByte(byte secondaryByte) {
        this.secondaryByte = secondaryByte;
    }

    public void setSecondary16(boolean bit) {
        this.secondaryByte = SECONDARY_MASK_16.applyByte(this.secondaryByte, bit);
    }

    public boolean isFlag128() {
        return FLAG_MASK_128.intersects(primaryByte);
    }

    public void setPrimaryByte(byte primaryByte) {
        this.primaryByte = primaryByte;
    }

    public boolean isFlag6() {
        return FLAG_MASK_6.intersects(primaryByte);
    }

    public void setSecondary64(boolean bit) {
        this.secondaryByte = SECONDARY_MASK_64.applyByte(this.secondaryByte, bit);
    }

    public boolean isSecondary64() {
        return SECONDARY_MASK_64.intersects(secondaryByte);
    }

    public boolean isFlag1() {
        return FLAG_MASK_1.intersects(primaryByte);
    }

    /**
     * Writes through mask 64, which mirrors isFlagSix.
     */
    public void setFlagSix(boolean bit) {
        this.primaryByte = FLAG_MASK_64.applyByte(this.primaryByte, bit);
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(SolvaZoApp.decode(""));
        // Integer.toHexString first widens the signed byte to an int, so a byte of 0x81 prints as
        // ffffff81 rather than 81.
        buffer.append(StringUtil.l_3("")).append(Integer.toHexString(getSecondaryByte())).append("\n");

        buffer.append(SolvaZoApp.decode("")).append(isSecondary1()).append("\n");
        buffer.append(StringUtil.l_3("")).append(isSecondary16()).append("\n");
        buffer.append(SolvaZoApp.decode("")).append(isSecondary64()).append("\n");
        buffer.append(StringUtil.l_3("")).append(isSecondary128()).append("\n");

        buffer.append(SolvaZoApp.decode("")).append(Integer.toHexString(getPrimaryByte())).append("\n");
        buffer.append(StringUtil.l_3("")).append(isFlag1()).append("\n");
        buffer.append(SolvaZoApp.decode("")).append(isFlag6()).append("\n");
        buffer.append(StringUtil.l_3("")).append(isFlagSix()).append("\n");
        buffer.append(SolvaZoApp.decode("")).append(isFlag128()).append("\n");
        buffer.append(StringUtil.l_3(""));


        return buffer.toString();
    }

    @Override
    public void writeBody(DataSink sink) {
        // The primary byte goes out first, matching index 0 in the reading constructor; swapping
        // the order would swap the bytes on a round trip.
        sink.writeByteValue(getPrimaryByte());
        sink.writeByteValue(getSecondaryByte());
    }

    @Override
    public int getBodyLength() {
        // Two bytes, one each for primaryByte and secondaryByte, which is exactly what writeBody
        // emits.
        return 2;
    }

    @Override
    public short getTag() {
        return TAG;
    }

    public FlagRegister() {
    }

    public FlagRegister(DataReader reader) {
        // The array must hold at least two bytes, or indexing throws
        // ArrayIndexOutOfBoundsException; bytes after index 1 are ignored.
        byte[] mem = reader.readByteArray();
        this.secondaryByte = mem[1];
        this.primaryByte = mem[0];
    }

    @Override
    public Object clone() {
        // Builds the copy through the no-argument constructor and copies both primitive bytes, so
        // later changes to either object do not affect the other.
        FlagRegister clone = new FlagRegister();
        clone.secondaryByte = this.secondaryByte;
        clone.primaryByte = this.primaryByte;
        return clone;
    }
}
