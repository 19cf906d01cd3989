package unnamed;

/** Counts the images of the source folder again when the search of sub folders is switched. */
public class FilterChangeTask extends ConversionScanTask {

    /**
     * Adds nothing to ConversionScanTask; it runs with the given dialog texts.
     */
    public FilterChangeTask(ImportDialog owner, String title, String message, boolean indeterminate) {
        super(owner, title, message, indeterminate);
    }
}
