package unnamed;

/** A character of a number format that stands for something (a digit place, the decimal point, ...) and where it lies in the rewritten format. */
public final class CharRun {
    /**
     * Set once from the format character; only the position changes afterwards.
     */
    final char ch;
    int pos;

    public CharRun(char ch, int pos) {
        this.ch = ch;
        this.pos = pos;
    }
}
