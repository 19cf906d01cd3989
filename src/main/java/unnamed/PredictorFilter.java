package unnamed;

import javax.annotation.Nonnegative;

/**
 * Padding for data whose compression and data length match one known
 * layout.
 */

public class PredictorFilter extends pma
{
  private static final int GROUP_SIZE = 10;

  private static final int BLOCK_SIZE = GROUP_SIZE*8;

  private static final int PAD_VALUE = 8;

  /**
   * Whether the known layout was detected.
   */
  private boolean enabled;

  private static final int SIGNATURE = 9844736;

  @Override
  @Nonnegative
  public int blockPadding(int fillStart, int offset) {
    return enabled ? BLOCK_SIZE : 0;
  }

  @Override
  @Nonnegative
  public int paddingFor(@Nonnegative int bytePos)
  {
    return
        enabled && (bytePos-1)%GROUP_SIZE == GROUP_SIZE-1 ? PAD_VALUE :
          0;
  }

  /**
   * Enables the padding when the layout matches the signature; returns
   * true when the compression matches but the data length does not.
   */
  @Override
  public boolean checkLayout()
  {
    enabled = compression == 34713 && dataLength == SIGNATURE;
    return compression == 34713 && dataLength != SIGNATURE;
  }

}
