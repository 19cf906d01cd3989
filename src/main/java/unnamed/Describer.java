/*
 * Collects every character the writer emits into a string builder; describe renders one
 * self-describing item through a fresh instance and returns the text.
 */
package unnamed;

/**
 * A description written into a string.
 */
public class Describer extends EscapingWriter {

    private final StringBuilder out = new StringBuilder();

    public static String describe(SelfDescribing node) {
        Describer d = new Describer();
        d.accept(node);
        return d.toString();
    }

    @Override
    public void writeChar(char c) {
        out.append(c);
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
