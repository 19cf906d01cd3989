/*
 * Pairs a BorderFormatFlags with a separate int of modified bits, one bit per border setting, each
 * set or cleared through its own cached mask.
 */
package unnamed;

/**
 * A conditional format rule as far as its borders go: the border flags and which of its borders were modified.
 */
public class BorderRule {
    /**
     * The modified bits sit at bits 8–13: 12 and 13 for the two on/off settings, and 10, 11, 8 and
     * 9 for the others.
     */
    private static final BitMask ACTIVE = Cache.get(0x1000);
    private static final BitMask ENABLED = Cache.get(0x2000);
    private static final BitMask SECOND = Cache.get(0x0400);
    private static final BitMask THIRD = Cache.get(0x0800);
    private static final BitMask FOURTH = Cache.get(0x0100);
    private static final BitMask NINTH = Cache.get(0x0200);

    private final BorderFormatFlags flags = new BorderFormatFlags();
    /**
     * Starts at 0, so nothing counts as modified until a setter is called; only these setters
     * change it.
     */
    private int modified;

    public BorderFormatFlags getFlags() {
        return flags;
    }

    public void setActiveModified(boolean m) { modified = ACTIVE.apply(modified, m); }
    public void setEnabledModified(boolean m) { modified = ENABLED.apply(modified, m); }
    public void setSecondModified(boolean m) { modified = SECOND.apply(modified, m); }
    public void setThirdModified(boolean m) { modified = THIRD.apply(modified, m); }
    public void setFourthModified(boolean m) { modified = FOURTH.apply(modified, m); }
    public void setNinthModified(boolean m) { modified = NINTH.apply(modified, m); }
}
