/*
 * Holds a mode, an integer value and a byte payload linked to a Context4 source, and formats them
 * as newline-ended text.
 */
package unnamed;

public class LabelledBytes {
    private final Context4 source;

    public int mode;
    public int value;
    public byte[] data;

    @Override
    public String toString() {
        StringBuilder output = new StringBuilder().append(PaletteUtils.unscramble(""));
        output.append(value);
        output.append(BackgroundWorker.xorString(""));
        if (mode == 0) {
            output.append(PaletteUtils.unscramble(""));
        } else if (mode == 1) {
            output.append(BackgroundWorker.xorString(""));
            output.append(PaletteUtils.unscramble(""));
            output.append(new String(this.data));
            output.append("\n");
        } else {
            output.append(BackgroundWorker.xorString(""));
        }
        output.append("\n");
        return output.toString();
    }

    public LabelledBytes(Context4 source) {
        this.source = source;
    }
}
