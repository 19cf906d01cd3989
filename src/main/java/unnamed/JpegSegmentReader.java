/*
 * Reads a marker-segment stream: after checking the expected header bytes it loops over two-byte
 * markers, reads each segment's length and body, and hands every segment to a MarkerSource. The
 * handler steers the loop: verify returning false stops reading, and isValid decides whether the
 * data after the final marker is read at all. read wires the loop to a JpegSegmentLogger, and
 * markerName turns marker codes into labels for that logging. Markers and lengths are decoded with
 * the byte order from readByteOrder.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class JpegSegmentReader extends TagBase implements SegmentSource {
    public JpegSegmentReader() {
        this.setFormat(77);
    }

    /**
     * Labels the marker codes 0xFFC0 to 0xFFCF, 0xFFDA, 0xFFE0 to 0xFFE2 and 0xFFED to 0xFFEF; any
     * other code, such as 0xFFD8, yields an empty string. Example: 65472 is 0xFFC0, the first
     * labelled code.
     */
    public static String markerName(int marker) {
        switch(marker) {
            case 65472:
                return com.drew.metadata.iptc.nuL.l("");
            case 65473:
                return Messages22.text("");
            case 65474:
                return com.drew.metadata.iptc.nuL.l("");
            case 65475:
                return Messages22.text("");
            case 65476:
                return com.drew.metadata.iptc.nuL.l("");
            case 65477:
                return Messages22.text("");
            case 65478:
                return com.drew.metadata.iptc.nuL.l("");
            case 65479:
                return Messages22.text("");
            case 65480:
                return com.drew.metadata.iptc.nuL.l("");
            case 65481:
                return Messages22.text("");
            case 65482:
                return com.drew.metadata.iptc.nuL.l("");
            case 65483:
                return Messages22.text("");
            case 65484:
                return com.drew.metadata.iptc.nuL.l("");
            case 65485:
                return Messages22.text("");
            case 65486:
                return com.drew.metadata.iptc.nuL.l("");
            case 65487:
                return Messages22.text("");
            default:
                // The nested switches cover the gaps between the ranges; 65498 is 0xFFDA.
                switch(marker) {
                    case 65498:
                        return Messages22.text("");
                    default:
                        switch(marker) {
                            case 65504:
                                return Messages22.text("");
                            case 65505:
                                return com.drew.metadata.iptc.nuL.l("");
                            case 65506:
                                return Messages22.text("");
                            default:
                                switch(marker) {
                                    case 65517:
                                        return com.drew.metadata.iptc.nuL.l("");
                                    case 65518:
                                        return Messages22.text("");
                                    case 65519:
                                        return com.drew.metadata.iptc.nuL.l("");
                                    default:
                                        return "";
                                }
                        }
                }
        }
    }

    public void read(NamedStreamSource source) throws ConfigException, IOException, ByteConversionException {
        MarkerSource logger = new JpegSegmentLogger(this);
        this.readSegments(source, logger);
    }

    public void readSegments(NamedStreamSource source, MarkerSource handler) throws ConfigException, IOException {
        InputStream input = null;

        try {
            input = source.openStream();
            this.expectBytes(input, this.headerBytes, com.drew.metadata.iptc.nuL.l(""));
            int byteOrder = this.readByteOrder();
            int segmentCount = 0;

            while(true) {
                byte[] markerBytes = this.readBytes(Messages22.text(""), 2, input, com.drew.metadata.iptc.nuL.l(""));
                int marker = this.decodeShort(Messages22.text(""), markerBytes, byteOrder);
                // EOI or SOS: the rest of the stream belongs to this marker
                if(marker == '\uffd9' || marker == '\uffda') {
                    // An invalid handler ends reading here without consuming the remaining bytes.
                    if(!handler.isValid()) {
                        return;
                    }

                    byte[] remaining = this.readRemaining(input);
                    handler.update(marker, markerBytes, remaining);
                    return;
                }

                byte[] lengthBytes = this.readBytes(com.drew.metadata.iptc.nuL.l(""), 2, input, Messages22.text(""));
                int length = this.decodeShort(com.drew.metadata.iptc.nuL.l(""), lengthBytes, byteOrder);
                // The length field counts its own two bytes, so the body is length - 2 bytes: a
                // length of 16 reads 14 body bytes.
                byte[] data = this.readBytes(Messages22.text(""), length - 2, input, com.drew.metadata.iptc.nuL.l(""));
                if(!handler.verify(marker, markerBytes, length, lengthBytes, data)) {
                    return;
                }

                ++segmentCount;
            }
        } finally {
            // The stream is closed on every exit, including early returns and exceptions; a
            // failure while closing is reported rather than thrown.
            try {
                input.close();
            } catch (Exception e) {
                ErrorReporter.report(e);
            }

        }
    }
}
