/* ReportLabels: the program calls its static decoder for its hidden strings, and it returns its argument unchanged. */
package unnamed;

public final class ReportLabels {

    private ReportLabels() {
    }

    public static String decode(String text) {
        return text;
    }
}
