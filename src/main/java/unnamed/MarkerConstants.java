package unnamed;

/**
 * Constants of the JPEG reader: the label that opens an APP1 segment holding EXIF data.
 */
public interface MarkerConstants {
    /** "Exif" and two zero bytes. */
    byte[] SEGMENT_IDENTIFIER = JpegSignatures.EXIF_IDENTIFIER;
}
