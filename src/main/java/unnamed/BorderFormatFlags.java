/*
 * Keeps the border settings of a formatting rule in two packed ints, each setting a bit field
 * picked out by a cached mask. styles1 holds four 4-bit fields, two 7-bit fields and the two
 * on/off bits at the top. styles2 holds three 7-bit fields, two 4-bit fields and one 2-bit field.
 * Each accessor reads or rewrites its field of one int through that field's mask.
 */
package unnamed;

/**
 * The border part of a conditional format rule: line styles (4 bits each) and colours (7 bits each) of the borders,
 * packed into two ints, and the two diagonal on/off bits.
 */
public final class BorderFormatFlags {
    /**
     * These masks cover bits 0–3, 4–7, 8–11 and 12–15 of styles1, giving four 4-bit fields.
     */
    private static final BitMask FIRST = Cache.get(0x0000000F);
    private static final BitMask SECOND = Cache.get(0x000000F0);
    private static final BitMask THIRD = Cache.get(0x00000F00);
    private static final BitMask FOURTH = Cache.get(0x0000F000);
    /**
     * These masks cover bits 16–22 and 23–29 of styles1, 7 bits each.
     */
    private static final BitMask FIFTH = Cache.get(0x007F0000);
    private static final BitMask SIXTH = Cache.get(0x3F800000);
    /**
     * These are bits 30 and 31 of styles1; bit 31 is the int's sign bit, so styles1 is negative
     * while it is set.
     */
    private static final BitMask BACKWARD_ON = Cache.get(0x40000000);
    private static final BitMask FORWARD_ON = Cache.get(0x80000000);

    /**
     * The fields of styles2 are bits 0–6, 7–13 and 14–20 (7 bits each), 21–24 and 25–28 (4 bits
     * each), and 29–30 (2 bits); no mask covers bit 31.
     */
    private static final BitMask SEVENTH = Cache.get(0x0000007F);
    private static final BitMask EIGHTH = Cache.get(0x00003F80);
    private static final BitMask NINTH = Cache.get(0x001FC000);
    private static final BitMask TENTH = Cache.get(0x01E00000);
    private static final BitMask ELEVENTH = Cache.get(0x1E000000);
    private static final BitMask TWELFTH = Cache.get(0x60000000);

    /**
     * Both start at 0, so every field reads 0 and both flags read false until set.
     */
    private int styles1;
    private int styles2;

    /**
     * isSet and setActive share the bit-30 mask, and isEnabled and setEnabled share the bit-31
     * mask.
     */
    public boolean isSet() {
        return BACKWARD_ON.isSet(styles1);
    }

    public boolean isEnabled() {
        return FORWARD_ON.isSet(styles1);
    }

    public void setActive(boolean on) {
        styles1 = BACKWARD_ON.apply(styles1, on);
    }

    public void setEnabled(boolean on) {
        styles1 = FORWARD_ON.apply(styles1, on);
    }

    public int getFirstValue() { return FIRST.extractValue(styles1); }
    public void setFirstValue(short v) { styles1 = FIRST.replaceBits(styles1, v); }
    public int getSecondValue() { return SECOND.extractValue(styles1); }
    public void setSecondValue(short v) { styles1 = SECOND.replaceBits(styles1, v); }
    public int getThirdValue() { return THIRD.extractValue(styles1); }
    public void setThirdValue(short v) { styles1 = THIRD.replaceBits(styles1, v); }
    public int getFourthValue() { return FOURTH.extractValue(styles1); }
    public void setFourthValue(short v) { styles1 = FOURTH.replaceBits(styles1, v); }
    public int getFifthValue() { return FIFTH.extractValue(styles1); }
    /**
     * This writes the 7-bit field at bits 23–29, which sits next to the field at bits 16–22 that
     * getFifthValue reads.
     */
    public void setSixthValue(short v) { styles1 = SIXTH.replaceBits(styles1, v); }
    public int getSeventhValue() { return SEVENTH.extractValue(styles2); }
    public void setEighthValue(short v) { styles2 = EIGHTH.replaceBits(styles2, v); }
    public int getNinthValue() { return NINTH.extractValue(styles2); }
    public void setNinthValue(short v) { styles2 = NINTH.replaceBits(styles2, v); }
    public int getTenthValue() { return TENTH.extractValue(styles2); }
    public void setTenthValue(short v) { styles2 = TENTH.replaceBits(styles2, v); }
    public int getEleventhValue() { return ELEVENTH.extractValue(styles2); }
    public void setEleventhValue(short v) { styles2 = ELEVENTH.replaceBits(styles2, v); }
    public int getTwelfthValue() { return TWELFTH.extractValue(styles2); }
    public void setTwelfthValue(short v) { styles2 = TWELFTH.replaceBits(styles2, v); }
}
