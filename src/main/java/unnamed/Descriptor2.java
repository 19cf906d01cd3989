/*
 * Mutable holder of public layout fields whose toString renders them as several newline-separated
 * lines of labelled text. Width and height come first, then each set bit of flags and of mode,
 * then depth, sizes derived from the two log2 fields, a label chosen by kind[0], and one pair per
 * entry of factors.
 */
package unnamed;

public class Descriptor2
{
    public int flags;
    public int height;
    public int mode;
    public int log2Width;
    public int log2Height;
    public int depth;
    /**
     * The constructor allocates this with one slot, and toString reads only kind[0].
     */
    public int kind[];
    public int width;
    public int factors[];
    private final Context4 owner;

    public Descriptor2(Context4 owner) {
        this.owner = owner;
        this.kind = new int[1];
    }

    @Override
    public String toString()
    {
        String ret = "";

        ret += LabelText2.text("") + this.width + StatusTexts.text("");
        ret += LabelText2.text("") + this.height + "\n";
        ret += StatusTexts.text("");

        // Zero flags get a label of their own; otherwise bits 1, 2 and 4 each add a label, and
        // higher bits add nothing.
        if (this.flags == 0) {
            ret += LabelText2.text("");
        } else {
            if ((this.flags & 1) != 0) {
                ret += StatusTexts.text("");
            }
            if ((this.flags & 2) != 0) {
                ret += LabelText2.text("");
            }
            if ((this.flags & 4) != 0) {
                ret += StatusTexts.text("");
            }
        }
        ret += "\n";

        ret += LabelText2.text("");
        if (mode == 0) {
            ret += StatusTexts.text("");
        } else {
            if ((mode & 1) != 0) {
                ret += LabelText2.text("");
            }
            if ((mode & 2) != 0) {
                ret += StatusTexts.text("");
            }
            if ((mode & 4) != 0) {
                ret += LabelText2.text("");
            }
            if ((mode & 8) != 0) {
                ret += StatusTexts.text("");
            }
            if ((mode & 0x10) != 0) {
                ret += LabelText2.text("");
            }
            if ((mode & 0x20) != 0) {
                ret += StatusTexts.text("");
            }
        }
        ret += "\n";

        ret += LabelText2.text("") + this.depth + "\n";
        // Addition binds tighter than shift, so this is 1 << (log2Width + 2): a log2Width of 4
        // prints 64.
        ret += StatusTexts.text("") + (1 << this.log2Width+2) + LabelText2.text("") + (1 << this.log2Height+2) + "\n";

        // Only kinds 0 and 1 add a label; any other value adds nothing.
        switch (this.kind[0]) {
        case 0: ret += StatusTexts.text(""); break;
        case 1: ret += LabelText2.text(""); break;
        default:
            break;
        }

        if (factors != null) {
            ret += StatusTexts.text("");
            for (int i = 0; i < (factors.length); i++) {
                // Each entry packs two exponents, and the low and high nibbles each become a power
                // of two, so 0x21 prints 2 and then 4.
                ret += (1 << (factors[i] & 0xf)) + LabelText2.text("") +  (1 << ((factors[i] & 0xf0) >> 4)) + StatusTexts.text("");
            }
        }
        ret += "\n";
        return ret;
    }
}
