package unnamed;

public final class Style extends Bounds
{
  /**
   * Default constructor. Creates an empty style.
   */
  public Style()
  {
    super();
  }

  /**
   * Sets the style to the given parameters.
   *
   * @param sx The start x position of the new style.
   * @param sy The start y position of the new style.
   * @param ex The end x position of the new style.
   * @param ey The end y position of the new style.
   */
  public Style(final int sx, final int sy, final int ex, final int ey)
  {
    super(sx, sy, ex, ey);
  }

  /**
   * Changes the style description.
   *
   * @param sx The start x position of the new style.
   * @param sy The start y position of the new style.
   * @param ex The end x position of the new style.
   * @param ey The end y position of the new style.
   */
  public void setBounds(final int sx, final int sy, final int ex, final int ey)
  {
    depth = sx;
    x = sy;
    height = ex;
    width = ey;
  }

  @Override
  public boolean isClosed()
  {
    return x > width;
  }

  @Override
  public boolean isFilled()
  {
    return depth > height;
  }
}
