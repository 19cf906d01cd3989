package unnamed;

/**
 * How {@link XmlLoader} parses XML text: namespace aware or not, validating or not.
 */
public class LoadOptions {

    /**
     * Both options are false until set.
     */
    private boolean namespaceAware;

    private boolean validating;

    public void setNamespaceAware(boolean namespaceAware) {
        this.namespaceAware = namespaceAware;
    }

    public void setValidating(boolean validating) {
        this.validating = validating;
    }

    public boolean isNamespaceAware() {
        return namespaceAware;
    }

    public boolean isValidating() {
        return validating;
    }
}
