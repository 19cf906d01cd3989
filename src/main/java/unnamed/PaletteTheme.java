/*
 * Supplies a fixed three-entry lookup table, a sort index of 50 and an empty name to TagRegistry.
 */
package unnamed;

public final class PaletteTheme extends TagRegistry {
  public static final short PALETTE[] = { 153, 204, 0 };
  public static final String LABEL = "";
  public static final short DEFAULT_WEIGHT = 50;

  @Override
  public short[] getLookupTable() {
    // Returns the shared array itself, so writes through it change every later result.
    return PALETTE;
  }

  @Override
  public short getSortIndex() {
    return DEFAULT_WEIGHT;
  }

  @Override
  public String getName() {
    return LABEL;
  }
}
