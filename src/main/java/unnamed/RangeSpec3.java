/*
 * Plain record of a kind, X and Y start and end values, and a depth, whose toString renders them
 * as labelled text.
 */
package unnamed;

public class RangeSpec3 implements TextDescribed
{

    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public int kind;
    public int depth;

    /**
     * The parameters come in the order kind, startX, endX, startY, endY, depth, which differs from
     * the order the fields are declared in.
     */
    public RangeSpec3(int kind, int startX, int endX, int startY, int endY, int depth) {
        this.kind = kind;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
        this.depth = depth;
    }
    public String toString()
    {
        String str = MemberRef.unscramble("");
        // Only kinds 0 to 4 have a label; any other kind makes toString throw an Error instead of
        // returning.
        switch (kind) {
        case 0: str += SeparatorTable.text(""); break;
        case 1: str += MemberRef.unscramble(""); break;
        case 2: str += SeparatorTable.text(""); break;
        case 3: str += MemberRef.unscramble(""); break;
        case 4: str += SeparatorTable.text(""); break;
        default:
            throw new Error(MemberRef.unscramble(""));
        }
        str += SeparatorTable.text("");
        str += startX + "";
        str += endX + MemberRef.unscramble("");
        str += SeparatorTable.text("");
        str += startY + "";
        str += endY + MemberRef.unscramble("");
        str += SeparatorTable.text("");
        str += depth;

        return str;
    }
}
