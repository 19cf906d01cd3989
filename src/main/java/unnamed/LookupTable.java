/*
 * Palette converter that turns an 8-bit index from plane 0 into an opaque ARGB pixel through a
 * 256-entry table built once in the constructor.
 */
package unnamed;

public class LookupTable extends DecoderConfig {
    private final int[] lookup = new int[256];  // ARGB8888 format

    /**
     * The table needs at least 768 bytes: 256 reds, then 256 greens, then 256 blues. Red 0x12,
     * green 0x34 and blue 0x56 give 0xFF123456.
     */
    public LookupTable(byte[] table) {
        for (int i = 0; i < 256; i++) {
            int r = table[0*256 + i] & 0xFF;
            int g = table[1*256 + i] & 0xFF;
            int b = table[2*256 + i] & 0xFF;
            // Assume full opacity (alpha=0xFF)
            lookup[i] = (0xFF << 24) | (r << 16) | (g << 8) | b;
        }
    }

    public int getPlaneCount() {
        return 1;
    }

    public int convertPixel(int[][][] components, int x, int y, HeaderDumper cb) {
        // Masking keeps the index in 0..255, so a component of 300 reads entry 44.
        int index = components[0][y][x] & 0xFF;  // Get 8-bit index
        return lookup[index];
    }
}
