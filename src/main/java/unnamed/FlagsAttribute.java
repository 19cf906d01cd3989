/*
 * Holds a flag word and a level as a fixed four-byte record body, with one getter and setter per
 * flag bit. The DataReader constructor reads flags then level, and writeBody writes them in the
 * same order, so those two and getBodyLength must change together. The flag accessors read and
 * update the flags word through BitMask instances taken from Cache. toString lists the raw word in
 * hex, each flag, and the level.
 */
package unnamed;

import com.twelvemonkeys.planted.CollectionUtil;

public final class FlagsAttribute extends SizedBlock {

    @Override
    public short getTag() {
        return TYPE_ID;
    }

    private int flags;

    private int level;

    public FlagsAttribute() {
    }

    /**
     * Reads two shorts in the order writeBody writes them.
     */
    public FlagsAttribute(DataReader in) {
        this.flags = in.readShort();
        this.level = in.readShort();
    }

    @Override
    public int getBodyLength() {
        // Two short fields of two bytes each; this must match what writeBody emits.
        return 4;
    }

    @Override
    public void writeBody(DataSink out) {
        out.writeShortValue(flags);
        out.writeShortValue(level);
    }

    @Override
    public String toString() {
        // Labels come from lookups; the values shown are the flags word in hex, flags A to E as
        // booleans, and the level in hex.
        StringBuffer buf = new StringBuffer();
        buf.append(CollectionUtil.l(""));
        buf
                .append(Labels.lookup("")).append(
                        HexDump.intToHex(flags)).append('\n');
        buf
                .append(CollectionUtil.l(""))
                .append(isFlagA()).append('\n');
        buf
                .append(Labels.lookup(""))
                .append(isFlagB()).append('\n');
        buf
                .append(CollectionUtil.l(""))
                .append(isFlagC()).append('\n');
        buf
                .append(Labels.lookup(""))
                .append(isFlagD()).append('\n');
        buf
                .append(CollectionUtil.l(""))
                .append(isFlagE()).append('\n');
        buf.append(Labels.lookup("")).append(
                HexDump.intToHex(level)).append('\n');
        buf.append(CollectionUtil.l(""));
        return buf.toString();
    }

    @Override
    public Object clone() {
        // Copies both fields into a new instance, so later changes to either object do not reach
        // the other.
        FlagsAttribute clone = new FlagsAttribute();
        clone.flags = this.flags;
        clone.level = this.level;
        return clone;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isFlagA() {
        return FLAG_A_MASK.intersects(flags);
    }

    public void setFlagA(final boolean cond) {
        this.flags = FLAG_A_MASK.apply(flags, cond);
    }

    public boolean isFlagB() {
        return FLAG_B_MASK.intersects(flags);
    }

    public void setFlagB(final boolean cond) {
        this.flags = FLAG_B_MASK.apply(flags, cond);
    }

    public boolean isFlagC() {
        return FLAG_C_MASK.intersects(flags);
    }

    public void setFlagC(final boolean cond) {
        this.flags = FLAG_C_MASK.apply(flags, cond);
    }

    public boolean isFlagD() {
        return FLAG_D_MASK.intersects(flags);
    }

    public void setFlagD(final boolean cond) {
        this.flags = FLAG_D_MASK.apply(flags, cond);
    }

    public boolean isFlagE() {
        return FLAG_E_MASK.intersects(flags);
    }

    public void setFlagE(final boolean cond) {
        this.flags = FLAG_E_MASK.apply(flags, cond);
    }

    /**
     * Named level values; setLevel accepts any byte, not only these.
     */
    public static final byte LEVEL_LOW = 0;

    public static final byte LEVEL_MEDIUM = 1;

    public static final byte LEVEL_HIGH = 2;

    public int getLevel() {
        return level;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    /**
     * Evaluates to 4164: 16 shifted left by 8 is 4096, plus 68.
     */
    public static final short TYPE_ID = (short) ((16 << 8) + 68);

    /**
     * Each mask selects one distinct bit: 0 | 1 is 1, then 2, 4, 8 and 16, so flags A to E occupy
     * the five low bits.
     */
    private static final BitMask FLAG_A_MASK = Cache.get(0 | 1);

    private static final BitMask FLAG_B_MASK = Cache.get(2);

    private static final BitMask FLAG_C_MASK = Cache.get(4);

    private static final BitMask FLAG_D_MASK = Cache.get(8);

    private static final BitMask FLAG_E_MASK = Cache.get(16);
}
