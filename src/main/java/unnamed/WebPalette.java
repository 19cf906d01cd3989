/*
 * Palette with code 30 whose levels are 0, 102 and 204; getLevels returns the shared LEVELS array
 * itself.
 */
package unnamed;

public final class WebPalette extends ColorPalette {

  public static final short[] LEVELS = new short[]{0, 102, 204};
  public static final short CODE = 30;
  public static final String DESCRIPTION = "";

  @Override
  public String getLabel() {
    return "";
  }

  @Override
  public short[] getLevels() {
    return LEVELS;
  }

  @Override
  public short getCode() {
    return CODE;
  }
}
