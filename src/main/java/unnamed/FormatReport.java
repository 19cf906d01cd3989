package unnamed;

/**
 * What a reader's format check found in a source. The readers here check nothing and return none.
 */
public class FormatReport {
    public final String description;

    public FormatReport(String description) {
        // Set once here; the field is final.
        this.description = description;
    }
}
