/*
 * Exception that carries the BUG_REPORT message pattern with a reporting address. The no-argument
 * constructor adds that pattern through get(), and the cause constructor passes it to the
 * superclass along with the cause.
 */
package unnamed;

public class BugReportException extends OutOfBoundsException {
    private static final long serialVersionUID = -6276776513966934846L;
    private static final String BUG_REPORT_URL = "https://issues.apache.org/jira/browse/MATH";

    public BugReportException() {
        get().add(ErrorMessages.BUG_REPORT, BUG_REPORT_URL);
    }

    /**
     * Forwards the caller's own pattern and arguments to OutOfBoundsException without the report
     * address.
     */
    public BugReportException(LocalizedName pattern, Object... arguments) {
        super(pattern, arguments);
    }

    public BugReportException(Throwable cause) {
        super(cause, ErrorMessages.BUG_REPORT, BUG_REPORT_URL);
    }
}
