/*
 * Constant holder for the single-bit flag values 1, 2, 4 and 8 plus zero; it cannot be
 * instantiated.
 */
package unnamed;

public final class BorderFlags
{
  public static final int FLAG_1 = 0x01;

  public static final int FLAG_2 = 0x02;

  public static final int FLAG_4 = 0x04;

  public static final int FLAG_8 = 0x08;

  public static final int FLAG_0 = 0x00;


  private BorderFlags()
  {
  }
}
