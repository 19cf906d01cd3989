/*
 * Segment handler that only reports what it sees: each segment's marker, label and length, and the
 * size of the trailing data, through ErrorReporter.
 */
package unnamed;

public class JpegSegmentLogger implements MarkerSource {
    private final JpegSegmentReader reader;

    public JpegSegmentLogger(JpegSegmentReader reader) {
        this.reader = reader;
    }

    public void update(int marker, byte[] markerBytes, byte[] data) {
        ErrorReporter.report(Messages2.text("") + data.length + StringDecryptor.decrypt(""));
        ErrorReporter.report("");
    }

    /**
     * Always returns true, so readSegments keeps reading until a closing marker.
     */
    public boolean verify(int marker, byte[] markerBytes, int length, byte[] lengthBytes, byte[] data) {
        ErrorReporter.report(Messages2.text("") + Integer.toHexString(marker) + StringDecryptor.decrypt("") + JpegSegmentReader.markerName(marker) + Messages2.text("") + data.length + StringDecryptor.decrypt(""));
        return true;
    }

    /**
     * Always true, so the reader reads the trailing bytes and passes them to update.
     */
    public boolean isValid() {
        return true;
    }
}
