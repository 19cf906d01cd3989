package unnamed;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.util.Properties;

import javax.annotation.Nonnull;

/**
 * Rotates images according to their orientation metadata.
 */
public class ImageRotator extends BaseProcessor {

	/** Logger for this class */
	private static final Logger2 logger = createLogger(ImageRotator.class);

	/** Image rotation in degrees. */
	private int rotation;

	/**
	 * Constructor
	 */
	public ImageRotator() {
		super(ImageFormatIds.SOURCE, ImageFormatIds.TARGET);
	}

	/**
	 * Rotates the image by the detected rotation, if there is one.
	 * 
	 * @param image
	 *            the image to manipulate
	 */
	public void applyRotation(@Nonnull final ImageEditor image) {
		logger.debug(LogMessageDecoder.decode(""), image);
		if (0 != rotation) {
			image.setImage(rotate(image.getImage(), rotation));
		}
	}

	@Override
	public void process(@Nonnull final ImageEditor image) {
		applyRotation(image);
	}

	@Override
	public void prepare(@Nonnull final ImageEditor image) {
		logger.debug(LogTextDecoder.decode(""), image);
		rotation = detectRotation(image);
		if (0 != rotation) {
			image.setOffset(rotation);
		}
	}

	/**
	 * Detects the rotation angle
	 * 
	 * @param image
	 *            the image to rotate
	 * @return the rotation in degrees
	 */
	public int detectRotation(@Nonnull final ImageEditor image) {
		final RawFrame metadata = (RawFrame) image.getMetadata();
		final HeaderReader2 ifd0 = metadata.getPrimaryDirectory();
		final HeaderReader2 thumbnail = metadata.getThumbnailDirectory();
		int i = 0;

		DataType orientationTag = null;
		if (ifd0.hasOrientation()) {
			orientationTag = ifd0.getOrientation();
		} else if (thumbnail.hasOrientation()) {
			orientationTag = thumbnail.getOrientation();
		}
		if (DataType.TYPE_8 == orientationTag) {
			i = -90;
		}

		if (DataType.TYPE_6 == orientationTag) {
			i = 90;
		}

		logger.trace(LogTextDecoder.decode(""), orientationTag, i);

		return i;
	}

	/**
	 * Creates a rotated image.
	 * 
	 * @param original
	 *            the original image
	 * @param rotationDegrees
	 *            the rotation in degrees
	 * @return the rotated image
	 */
	@Nonnull
	public static BufferedImage rotate(@Nonnull final BufferedImage original, final int rotationDegrees) {
		logger.trace(LogMessageDecoder.decode(""), rotationDegrees);
		logImage(logger, LogTextDecoder.decode(""), original);

		SampleModel sampleModel = original.getSampleModel();
		int degree = rotationDegrees;

		// normalize to between 0 and 360
		if (degree < 0) {
			degree += 360;
		}

		// 90/270 swap height and width
		if ((degree == 90) || (degree == 270)) {
			int width = original.getWidth();
			int height = original.getHeight();

			sampleModel = sampleModel.createCompatibleSampleModel(height, width);
		}

		WritableRaster destRaster = Raster.createWritableRaster(sampleModel, null);
		ColorModel destColorModel = original.getColorModel();

		BufferedImage rotated = new BufferedImage(destColorModel, destRaster, false, copyProperties(original));

		Graphics2D g = (Graphics2D) rotated.getGraphics();
		try {
			final double rads = Math.toRadians(degree);
			g.transform(AffineTransform.getRotateInstance(rads));

			int x = 0;
			int y = 0;

			switch (degree) {
			case 90:
				y = -original.getHeight();
				break;

			case 180:
				x = -original.getWidth();
				y = -original.getHeight();
				break;

			case 270:
				x = -original.getWidth();
				break;
			}

			g.drawImage(original, x, y, null);
		} finally {
			g.dispose();
		}

		logImage(logger, LogMessageDecoder.decode(""), rotated);

		return rotated;
	}

	/**
	 * Utility method that extracts the properties from the image.
	 * 
	 * @param original
	 *            the original image
	 * @return the properties
	 */
	@Nonnull
	private static Properties copyProperties(@Nonnull final BufferedImage original) {
		final Properties properties = new Properties();
		final String[] names = original.getPropertyNames();
		if (names != null) {
			for (int i = 0; i < names.length; ++i) {
				final String name = names[i];
				final Object object = original.getProperty(name);
				properties.setProperty(name, object.toString());
			}
		}
		return properties;
	}

}
