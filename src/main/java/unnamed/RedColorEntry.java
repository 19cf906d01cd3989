/*
 * Color entry that returns the fixed lookup table {255, 0, 0}, uses sort index 10, and returns the
 * NAME constant as its name.
 */
package unnamed;

/**
 * Color entry for red.
 */
public final class RedColorEntry extends TagRegistry {
  
  public final static short[] RED = {255, 0, 0};
  public static final short TAG = 10;
  public static final String NAME = "";
  
  @Override
  public short getSortIndex() {
    return TAG;
  }
  
  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public short[] getLookupTable() {
    return RED;
  }

}
