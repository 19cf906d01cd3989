package unnamed;

/** A picture a workbook holds: its bytes, and the file extension and media type they stand for. */
public interface StatusSource {

    /**
     * The raw bytes of the picture held by the workbook.
     */
    byte[] getPayload();

    String getDescription();

    String getErrorText();
}
