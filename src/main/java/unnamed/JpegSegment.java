/*
 * Holds one JPEG marker segment as its marker code, pre-encoded marker and length bytes, and
 * payload, and writes them to a stream in that order. The predicates classify a segment by marker
 * alone (APPn range, APP1) or by marker plus a payload signature (EXIF and XMP in APP1, Photoshop
 * in APP13).
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class JpegSegment
extends StreamWritable2 {
    public final int marker;
    public final byte[] header;
    public final byte[] lengthBytes;
    public final byte[] data;

    public String toString() {
        return ResourceKeys.decode("") + this.getClass().getName() + PhotoAdjustment.decode("") + Integer.toHexString(this.marker) + ResourceKeys.decode("");
    }

    public boolean isApp() {
        // 65504 to 65519 are 0xFFE0 to 0xFFEF, the APP0 to APP15 markers.
        return this.marker >= 65504 && this.marker <= 65519;
    }

    public boolean isExif() {
        if (this.marker != 65505) {
            return false;
        }
        if (!TagBase.hasSignature(this.data, JpegSignatures.EXIF_IDENTIFIER)) {
            return false;
        }
        return true;
    }

    public boolean isApp1() {
        return this.marker == 65505;
    }

    public JpegSegment(int marker, byte[] data) {
        // The length field counts its own two bytes plus the payload, so a 100-byte payload is
        // written with length 102.
        this(marker, SegmentList.encodeBytes(marker, 77), SegmentList.toBytes(data.length + 2, 77), data);
    }

    public JpegSegment(int marker, byte[] header, byte[] lengthBytes, byte[] data) {
        this.marker = marker;
        this.header = header;
        this.lengthBytes = lengthBytes;
        this.data = data;
    }

    public boolean isXmp() {
        if (this.marker != 65505) {
            return false;
        }
        if (!TagBase.hasSignature(this.data, JpegSignatures.XMP_IDENTIFIER)) {
            return false;
        }
        return true;
    }

    public boolean isPhotoshop() {
        if (this.marker != 65517) {
            return false;
        }
        if (!new PhotoshopChecker().matches(this.data)) {
            return false;
        }
        return true;
    }

    public void writeTo(OutputStream outputStream) throws IOException {
        outputStream.write(this.header);
        outputStream.write(this.lengthBytes);
        outputStream.write(this.data);
    }
}
