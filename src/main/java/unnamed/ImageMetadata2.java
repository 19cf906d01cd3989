package unnamed;

/**
 * The palette of an indexed PNG image, from its PLTE chunk: red, green, blue bytes for each entry.
 */
public class ImageMetadata2 {

    private final int[] rgb;

    public ImageMetadata2(byte[] bytes) {
        // Trailing bytes that don't fill a whole entry are dropped: 10 bytes give 3 entries.
        rgb = new int[bytes.length / 3];
        for (int i = 0; i < rgb.length; i++) {
            int red = 0xff & bytes[i * 3];
            int green = 0xff & bytes[i * 3 + 1];
            int blue = 0xff & bytes[i * 3 + 2];
            // Alpha is always 0xff. For example, red 0x12, green 0x34 and blue 0x56 give
            // 0xff123456.
            rgb[i] = 0xff000000 | (red << 16) | (green << 8) | blue;
        }
    }

    /** The opaque ARGB colour of a palette entry. */
    public int colorAt(int index) throws ConfigException {
        // An index outside the palette fails with the index as the message.
        if (index < 0 || index >= rgb.length) {
            throw new ConfigException("" + index);
        }
        return rgb[index];
    }
}
