/*
 * Holds one palette entry built from three raw colour bytes. It reports its palette index, the
 * three levels and a name made from the levels in hex.
 */
package unnamed;

/** A colour a workbook's palette holds at an index, with the levels read from it ({@link PaletteLookup}). */
public final class CustomPaletteColor extends TagRegistry {
    private final short index;
    private final short[] levels = new short[3];

    public CustomPaletteColor(short index, byte[] rgb) {
        this.index = index;
        for (int i = 0; i < 3; i++) {
            // Masking turns the signed byte into a level from 0 to 255, so byte -1 becomes 255.
            this.levels[i] = (short) (rgb[i] & 255);
        }
    }

    @Override
    public short getSortIndex() {
        return this.index;
    }

    @Override
    public short[] getLookupTable() {
        return this.levels;
    }

    @Override
    public String getName() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                sb.append(':');
            }
            String hex = Integer.toHexString(this.levels[i]).toUpperCase();
            // Each level's hex digits are written twice, so levels 255, 0 and 10 give the name
            // FFFF:00:AA.
            sb.append(hex).append(hex);
        }
        return sb.toString();
    }
}
