package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class RotatableImageOp extends BaseProcessor
{

  public final static Insets EMPTY_INSETS = new Insets(0, 0, 0, 0);

  private final Properties properties = new Properties();

  private static final Logger2 log = createLogger(RotatableImageOp.class);

  public static final Fraction2 UNIT_TILE = new Fraction2(1, 1);

  public static final Fraction2[] DEFAULT_TILES = {
      UNIT_TILE, UNIT_TILE
  };

  /**
   * Returns the size of the given image rotated by 0, 90, 180 or 270 degree.
   *
   * @param init   the size of the original image
   * @param degree the rotation in [0, 90, 180, 270] degree
   * @return the rotated size, or <code>null</code> if <code>init</code> is <code>null</code>
   */
  @CheckForNull
  public static Dimension rotateSize(@Nullable final Dimension init, @Nonnegative final int degree)
  {
    log.debug(ImageOpText.unscramble(""), init, degree);
    Dimension dest = null;
    if (init != null)
    {
      switch (degree)
      {
        case 0:
        case 180:
          dest = new Dimension(init);
          break;
        case 90:
        case 270:
          dest = new Dimension(init.height, init.width);
          break;
        default:
          throw new IllegalArgumentException(ImageOpMessages.unscramble("") + degree);
      }
    }
    log.fine(ImageOpText.unscramble(""), dest);
    return dest;
  }

  @Override
  public void apply(@Nonnull final ImageEditor editor) throws Exception
  {
    log.trace(ImageOpText.unscramble(""), editor);
    final var dimension = getSize(editor);
    editor.getMetadata()
        .setSize(dimension);
  }

  @Override
  public void prepare(@Nonnull final ImageEditor editor) throws Exception
  {
    applyBorder(editor);
  }

  /**
   * Initializer step: works out what {@link #getSize} and {@link #getInsets} give, where a subclass needs it.
   *
   * @param editor a valid (not <code>null</code>) image container
   */
  public void applyBorder(@Nonnull final ImageEditor editor) throws Exception
  {
  }

  @Override
  public void process(@Nonnull final ImageEditor editor) throws Exception
  {
    applyCrop(editor);
  }

  public void applyCrop(
      @Nonnull final ImageEditor editor) throws Exception
  {
    log.trace(
        ImageOpMessages.unscramble(""),
        editor);

    final Insets insets = getInsets(editor);
    if (insets != null && !insets.equals(EMPTY_INSETS))
    {
      log.debug(ImageOpText.unscramble(""), insets);
      editor.setImage(cropImage(editor.getImage(), insets));
    }

    final Dimension dim = getSize(editor);
    if (dim != null)
    {
      log.debug(ImageOpMessages.unscramble(""), dim);
      editor.setImage(applyScaled(editor.getImage(), dim));
    }
  }

  /**
   * Logs the given image and the requested dimension; the image itself is returned unchanged.
   *
   * @param bImage a valid (not <code>null</code>) buffered image
   * @param dim    the dimension of the image
   * @return the given image
   */
  @Nonnull
  public BufferedImage applyScaled(@Nonnull final BufferedImage bImage, @Nonnull final Dimension dim)
  {
    log.info(
        ImageOpMessages.unscramble("") + dim + ImageOpText.unscramble(""),
        new Object[0]);
    logImage(log, ImageOpMessages.unscramble(""), bImage);
    logImage(log, ImageOpText.unscramble(""), bImage);
    return bImage;
  }

  /**
   * Returns the size of the image.
   *
   * @param editor a valid (not <code>null</code>) image container
   * @return the size looked up for the given image
   */
  @Nonnull
  public Dimension getSize(@Nonnull final ImageEditor editor)
  {
    log.trace(ImageOpText.unscramble(""), editor);
    final var rf = (RawFrame) editor.getMetadata();
    final var im = rf.getMainHeader();
    return parseSize(im.getModel());
  }

  /**
   * Returns the insets of the given image.
   *
   * @param editor a valid (not <code>null</code>) image container
   * @return a valid insets object.
   */
  @Nonnull
  public Insets getInsets(@Nonnull final ImageEditor editor)
  {
    log.trace(ImageOpMessages.unscramble(""), editor);
    final var rf = (RawFrame) editor.getMetadata();
    final var im = rf.getMainHeader();
    Insets res = parseInsets(im.getModel());
    if (res == null)
      res = new Insets(0, 0, 0, 0);
    return res;
  }

  /**
   * Returns the size stored in the properties for the given key.
   *
   * @param xmpDocument the key to look up
   * @return the size, or <code>null</code> if the key is not present
   */
  @Nonnull
  public Dimension parseSize(@Nonnull final String xmpDocument)
  {
    final String tmp = xmpDocument.trim();
    log.trace(
        ImageOpMessages.unscramble(""),
        tmp);
    Dimension res = null;
    final String value = properties.getProperty(tmp);
    if (value != null)
    {
      final StringTokenizer st = new StringTokenizer(value, ImageOpText.unscramble(""));
      final int width = Integer.parseInt(
          st.nextToken());
      final int height = Integer.parseInt(
          st.nextToken());
      res = new Dimension(width, height);
    }
    log.debug(
        ImageOpMessages.unscramble(""),
        res);
    return res;
  }

  /**
   * Returns the insets stored in the properties for the given key.
   *
   * @param xmpDocument the key to look up
   * @return the insets, or <code>null</code> if the key is not present
   */
  @Nonnull
  public Insets parseInsets(@Nonnull final String xmpDocument)
  {
    final String tmp = xmpDocument.trim();
    log.trace(
        ImageOpText.unscramble(""),
        tmp);
    Insets res = null;
    final String value = properties.getProperty(tmp);
    if (value != null)
    {
      final StringTokenizer st = new StringTokenizer(value, ImageOpMessages.unscramble(""));
      // the first two tokens are skipped
      st.nextToken();
      st.nextToken();
      final int cropWidth = Integer.parseInt(
          st.nextToken());
      final int cropHeight = Integer.parseInt(
          st.nextToken());
      final int cropX = Integer.parseInt(
          st.nextToken());
      final int cropY = Integer.parseInt(
          st.nextToken());
      res = new Insets(cropX, cropWidth, cropY, cropHeight);
    }
    log.debug(
        ImageOpText.unscramble(""),
        res);
    return res;
  }

  /**
   * Returns the given rotation in degree as an angle in [0, 360), the form the rotate helpers take.
   *
   * @param degree the rotation in degree, may be negative
   * @return the angle in [0, 360)
   */
  public static int toRotationAngle(final int degree)
  {
    return ((degree % 360) + 360) % 360;
  }

  /**
   * Loads the properties resource named after the concrete class, if it exists.
   */
  public RotatableImageOp()
  {
    super(ImageFormatIds.DEFAULT);
    try
    {
      final String fileName = ImageOpText.unscramble(
          "") + getClass().getName().replace(
          '.', '/') + "";
      final InputStream imageData = getClass().getResourceAsStream(fileName);
      if (imageData != null)
      {
        properties.load(imageData);
        imageData.close();
      }
    } catch (final IOException ex)
    {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Returns an insets object according to the given crop parameters for the specified rotate degree.
   *
   * @param cropInsets the insets of the unrotated image
   * @param degree     the rotation in [0, 90, 180, 270] degree
   * @return an insets object according to the given crop parameters for the specified rotate degree
   */
  @Nonnull
  public static Insets rotateInsets(@Nonnull final Insets cropInsets, @Nonnegative final int degree)
  {
    log.debug(ImageOpMessages.unscramble(""), cropInsets, degree);
    Insets insets = new Insets(0, 0, 0, 0);
    switch (degree)
    {
      case 0:
        insets.left = cropInsets.left;
        insets.top = cropInsets.top;
        insets.right = cropInsets.right;
        insets.bottom = cropInsets.bottom;
        break;
      case 90:
        insets.left = cropInsets.top;
        insets.top = cropInsets.right;
        insets.right = cropInsets.bottom;
        insets.bottom = cropInsets.left;
        break;
      case 180:
        insets.left = cropInsets.right;
        insets.top = cropInsets.bottom;
        insets.right = cropInsets.left;
        insets.bottom = cropInsets.top;
        break;
      case 270:
        insets.left = cropInsets.bottom;
        insets.top = cropInsets.left;
        insets.right = cropInsets.top;
        insets.bottom = cropInsets.right;
        break;
      default:
        throw new IllegalArgumentException(ImageOpText.unscramble("") + degree);
    }
    log.fine(ImageOpMessages.unscramble(""), insets);
    return insets;
  }

  /**
   * Crop the image.
   *
   * @param bImage   a valid (not <code>null</code>) buffered image
   * @param cropSize the crop size
   * @return an instance of {@link BufferedImage}
   */
  @Nonnull
  public BufferedImage cropImage(@Nonnull final BufferedImage bImage, @Nonnull final Insets cropSize)
  {
    log.debug(ImageOpMessages.unscramble(""), cropSize);
    logImage(log, ImageOpText.unscramble(""), bImage);
    // apply crop parameters to the image
    final BufferedImage cropImage = bImage.getSubimage(
        cropSize.left,
        cropSize.top,
        bImage.getWidth() - cropSize.left - cropSize.right,
        bImage.getHeight() - cropSize.top - cropSize.bottom);
    logImage(log, ImageOpMessages.unscramble(""), cropImage);
    return cropImage;
  }

  /**
   * Returns a {@link Rectangle} object according to the given size (initial image is already rotated) and the given
   * crop rectangle.
   *
   * @param init        the crop rectangle of the device image
   * @param rotatedSize the size of the device image (already rotated)
   * @param degree      the rotation in [0, 90, 180, 270] degree
   * @return a {@link Rectangle} object according to the given size (initial image is already rotated) and the given
   * crop rectangle.
   */
  @Nonnull
  public static Rectangle rotateRectangle(@Nonnull final Rectangle init, @Nonnull final Dimension rotatedSize,
      @Nonnegative final int degree)
  {
    log.fine(
        ImageOpText.unscramble(""),
        init,
        rotatedSize,
        degree);
    Rectangle dest = new Rectangle(0, 0, 0, 0);
    switch (degree)
    {
      case 0:
        dest.x = init.x;
        dest.y = init.y;
        dest.width = init.width;
        dest.height = init.height;
        break;
      case 90:
        dest.x = init.y;
        dest.y = rotatedSize.width - init.x - init.width;
        dest.width = init.height;
        dest.height = init.width;
        break;
      case 180:
        dest.x = rotatedSize.width - init.x - init.width;
        dest.y = rotatedSize.height - init.y - init.height;
        dest.width = init.width;
        dest.height = init.height;
        break;
      case 270:
        dest.x = rotatedSize.height - init.y - init.height;
        dest.y = init.x;
        dest.width = init.height;
        dest.height = init.width;
        break;
      default:
        throw new IllegalArgumentException(ImageOpMessages.unscramble("") + degree);
    }
    log.fine(ImageOpText.unscramble(""), dest);
    return dest;
  }

}
