/*
 * Keeps two independent text buffers, each capped at the same limit, and offers paired writes that
 * send one or two pieces of text to both. Every append truncates or drops whatever does not fit,
 * so neither buffer grows past limit. isFull reports true only once both buffers have reached the
 * limit.
 */
package unnamed;

public class BoundedTextWriter {
    private final StringBuffer primary;
    private final int limit;
    private final StringBuffer secondary;
    public final TextConfig config;

    public void writeBoth(String str, String str2) {
        appendPrimary(str);
        appendSecondary(str2);
    }

    /**
     * The initial StringBuffer capacity comes from config while the cap comes from capacity; the
     * two values are independent of each other.
     */
    public BoundedTextWriter(TextConfig config, int capacity) {
        this.config = config;
        this.primary = new StringBuffer(config.getCapacity());
        this.secondary = new StringBuffer(config.getCapacity());
        this.limit = capacity;
    }

    public void writeBothChars(char c, char c2) {
        appendPrimaryChar(c);
        appendSecondaryChar(c2);
    }

    public void writeBothText(String str) {
        appendPrimary(str);
        appendSecondary(str);
    }

    public void appendSecondaryChar(char ch) {
        if (this.secondary.length() < this.limit) {
            this.secondary.append(ch);
        }
    }

    public void appendPrimary(String str) {
        // remaining does not go negative because every append path keeps length at or below limit;
        // for limit 5 and primary "abc", appending "defg" leaves room 2 and adds "de".
        int remaining = this.limit - this.primary.length();
        if (str.length() <= remaining) {
            this.primary.append(str);
        } else {
            this.primary.append(str.substring(0, remaining));
        }
    }

    public void appendSecondary(String str) {
        int remaining = this.limit - this.secondary.length();
        if (str.length() <= remaining) {
            this.secondary.append(str);
        } else {
            this.secondary.append(str.substring(0, remaining));
        }
    }

    public void appendPrimaryChar(char ch) {
        if (this.primary.length() < this.limit) {
            this.primary.append(ch);
        }
    }

    public String getPrimary() {
        return this.primary.toString();
    }

    public void writeBothChar(char ch) {
        appendPrimaryChar(ch);
        appendSecondaryChar(ch);
    }

    public boolean isFull() {
        return this.primary.length() >= this.limit && this.secondary.length() >= this.limit;
    }

    public String getSecondary() {
        return this.secondary.toString();
    }
}
