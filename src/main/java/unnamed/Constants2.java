package unnamed;

/**
 * The format ids of the known sections, and the names of their properties.
 */
public class Constants2 {

    /**
     * A sixteen-byte format id; these arrays are public, so callers must not change their bytes.
     */
    public static final byte[] IMAGE_DIRECTORY_ENTRY = new byte[] {
        (byte) 0xF2, (byte) 0x9F, (byte) 0x85, (byte) 0xE0, (byte) 0x4F, (byte) 0xF9, (byte) 0x10, (byte) 0x68,
        (byte) 0xAB, (byte) 0x91, (byte) 0x08, (byte) 0x00, (byte) 0x2B, (byte) 0x27, (byte) 0xB3, (byte) 0xD9 };

    /**
     * Two format ids, sixteen bytes each.
     */
    public static final byte[][] CLASS_MODEL_ENTRIES = new byte[][] {
        { (byte) 0xD5, (byte) 0xCD, (byte) 0xD5, (byte) 0x02, (byte) 0x2E, (byte) 0x9C, (byte) 0x10, (byte) 0x1B,
          (byte) 0x93, (byte) 0x97, (byte) 0x08, (byte) 0x00, (byte) 0x2B, (byte) 0x2C, (byte) 0xF9, (byte) 0xAE },
        { (byte) 0xD5, (byte) 0xCD, (byte) 0xD5, (byte) 0x05, (byte) 0x2E, (byte) 0x9C, (byte) 0x10, (byte) 0x1B,
          (byte) 0x93, (byte) 0x97, (byte) 0x08, (byte) 0x00, (byte) 0x2B, (byte) 0x2C, (byte) 0xF9, (byte) 0xAE } };

    // The name of a property of a known section; this copy carries no name tables, so there is none to give.
    public static String lookupName(byte[] sectionId, long id) {
        // Always null, whatever section or property id is given.
        return null;
    }
}
