/*
 * Holds an image, its metadata, a level, an offset, a listener, eight multiplicative factors and a
 * channel order. The constructor builds a service lookup from the image, metadata and read
 * parameters. It then derives the order from the metadata's raw frame headers, so metadata must be
 * a RawFrame or the cast in loadOrder fails. The scale methods multiply one factor in place and
 * log the index, the new value and the multiplier. scaleOrderedFactor picks that factor through
 * the order array instead of by direct index.
 */
package unnamed;

import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

/**
 * Holds an image together with its raw metadata and per-channel scale factors.
 *
 */
public class ImageEditor {
  // Logger instance
  private static final Logger2 logger = Logger2.getLogger(ImageEditor.class.getName());
  // Looks up services for this image and its metadata
  private final Separators context;

  public BufferedImage image;
  private double level;
  private int offset;
  public ImageMetadata metadata;

  public ToneCurve listener;

  /**
   * All eight factors start at 1, so scaling begins from a neutral value. The named getters and
   * scalers reach only indexes 0 to 2.
   */
  public double[] factors = {1, 1, 1, 1, 1, 1, 1, 1};
  private int[] order;

  public <T> T getService(@Nonnull Class<T> type) throws ClassNotSupportedException {
    return context.getService(type);
  }

  public double getFirstFactor() {
    return getFactor(0);
  }

  public double getThirdFactor() {
    return getFactor(2);
  }

  public void setListener(ToneCurve newListener) {
    listener = newListener;
  }

  private double getFactor(int index) {
    return factors[index];
  }

  public void scaleSecondFactor(double factor) {
    scaleFactor(1, factor);
  }

  public double getSecondFactor() {
    return getFactor(1);
  }

  /**
   * Starts from the order 0,1,1,2. When the header from getSecondaryHeader is available, bytes 4
   * to 7 of it overwrite all four entries. Then, when the header from getPrimaryHeader has data,
   * its bytes 0 to 3 overwrite them again, so the latter wins when both exist. Entries are copied
   * as signed bytes.
   */
  private int[] loadOrder() {
    RawFrame rawFrame = (RawFrame) metadata;
    HeaderReader2 secondaryHeader = rawFrame.getPrimaryHeader();
    HeaderReader2 primaryHeader = rawFrame.getSecondaryHeader();
    int[] data = { 0, 1, 1, 2 };
    if (primaryHeader != null && primaryHeader.isAvailable()) {
      byte[] metadataBytes = primaryHeader.getBytes();
      for (int i = 0; i < data.length; i++) {
        data[i] = metadataBytes[4 + i];
      }
    }
    if (secondaryHeader != null && secondaryHeader.hasData()) {
      byte[] headerData = secondaryHeader.getData();
      for (int i = 0; i < data.length; i++) {
        data[i] = headerData[i];
      }
    }
    return data;
  }

  public void setImage(BufferedImage newImage) {
    image = newImage;
  }

  private void scaleFactor(int logIndex, double factor) {
    factors[logIndex] *= factor;

    logger.log(ObservationBank.decode(""), logIndex, factors[logIndex], factor);
  }

  public double getLevel() {
    return level;
  }

  public BufferedImage getImage() {
    return image;
  }

  public ToneCurve getListener() {
    return listener;
  }

  public void scaleFirstFactor(double factor) {
    scaleFactor(0, factor);
  }

  public void setOffset(int offset) {
    this.offset = offset;
  }

  public int getOffset() {
    return offset;
  }

  public ImageMetadata getMetadata() {
    return metadata;
  }

  public void scaleThirdFactor(double factor) {
    scaleFactor(2, factor);
  }

  public void setLevel(double level) {
    this.level = level;
  }

  /**
   * Maps the caller's index through order first. For example, with order 0,1,1,2, indexes 1 and 2
   * both scale factors[1].
   */
  public void scaleOrderedFactor(int index, double factor) {
    int orderIndex = order[index];
    factors[orderIndex] *= factor;
    logger.log(com.drew.metadata.xmp.nuL.l(""), orderIndex, factors[orderIndex], factor);
  }

  public int[] getOrder() {
    return order;
  }

  private static final char[] hexDigits = {};

  public String getOrderString() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < order.length; i++) {
      sb.append(hexDigits[order[i]]);
    }
    return sb.toString();
  }

  /**
   * Level starts at 0. Order is loaded last because loadOrder reads the metadata field assigned
   * just above it.
   */
  public ImageEditor(
      @Nonnull BufferedImage image,
      @Nonnull ImageMetadata metadata,
      @Nonnull ReadParam param) {
    this.level = 0;
    this.image = image;
    this.metadata = metadata;
    this.context = Separators.create(image, metadata, param, param.get(ReadOperation.class));
    this.order = loadOrder();
  }

  private static final String className = ImageEditor.class.getName();
}
