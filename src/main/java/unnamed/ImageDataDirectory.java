package unnamed;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

public class ImageDataDirectory extends RawFrame
{
	private static final long serialVersionUID = 1795868438676854749L;

	/** The logger */
	private static final Logger2 LOG;
	private static final String CLASS_NAME = ImageDataDirectory.class.getName();

	static
	{
		LOG = Logger2.getLogger(CLASS_NAME);
	}

	/** the width of the image */
	@Nonnegative
	private int imageWidth;
	/** the height of the image */
	@Nonnegative
	private int imageHeight;

	/**
	 * the cached value
	 */
	@CheckForNull
	private transient Object cachedValue;

	/**
	 * @param primaryIFD
	 *             primary IFD to use.
	 * @param iis
	 *             the image input.
	 * @param metadata
	 *             metadata of the image.
	 */
	public ImageDataDirectory(final @Nonnull ImagePlane primaryIFD, final @Nonnull ImageInput iis, final @CheckForNull MetadataHolder metadata)
	{
		super(primaryIFD, iis, metadata);
	}

	/** {@inheritDoc} */
	@Override
	public boolean canRead(final @Nonnull HeaderReader2 entry)
	{
		return entry.hasTypeInfo() && entry.getRecordKind() == RecordKind.SECONDARY || entry.isThumbnail();
	}

	/** {@inheritDoc} */
	@Override
	public boolean canDecode(final @Nonnull HeaderReader2 entry)
	{
		return entry.hasTypeInfo() && entry.getRecordKind() == RecordKind.PRIMARY;
	}

	/**
	 * Determines the image size, from the plane values or, for compressed
	 * data, from the encoded image.
	 *
	 * @param ii the IO wrapper.
	 */
	@Override
	public void load(final @Nonnull ImageInput ii)
	{
		if (rawPlane == null)
			{
			LOG.debug(ArrayHashUtil.unscramble(""));
			rawPlane = locateRawPlane();
			ImagePlane ifd = rawPlane.getChildPlane();
			if (ifd != null && ifd instanceof HeaderReader2)
			  planes.add(new PlaneEntry(ii,(HeaderReader2)ifd));
			}

		if (rawPlane.isThumbnail() == false)
			{
			imageWidth = rawPlane.getWidth();
			imageHeight = rawPlane.getHeight();
			}

		else
			{
			try
				{
				int size = rawPlane.getThumbnailLength();
				long offset = rawPlane.getThumbnailOffset();
				if (size < 0)
					throw new IOException("Invalid image data size: " + size);
				ii.seek(offset);
				byte[] data = readData(ii, size);

				ImageReader reader = ImageIO.getImageReadersByFormatName("").next();
				try
					{
					reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(data)));
					imageWidth = reader.getWidth(0);
					imageHeight = reader.getHeight(0);
					}
				finally
					{
					reader.dispose();
					}
				}
			catch (final IOException e)
				{
				LOG.error(com.drew.imaging.png.AuX.l("") + e, new Object[0]);
				}
			}
		}

	private static byte[] readData(final @Nonnull ImageInput ii, final int size) throws IOException
	{
		final int chunkSize = 65536;
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, chunkSize));
		int remaining = size;
		while (remaining > 0)
			{
			byte[] chunk = new byte[Math.min(remaining, chunkSize)];
			ii.readFully(chunk);
			out.write(chunk, 0, chunk.length);
			remaining -= chunk.length;
			}
		return out.toByteArray();
	}

	/**
	 * @return the cachedValue
	 */
	@CheckForNull
	public Object getCachedValue()
	{
		return cachedValue;
	}

	/**
	 * Get top IFD in IFD list.
	 *
	 * @return primary IFD.
	 */
	public @Nonnull DetailedPathData getImageDirectory()
	{
		return (DetailedPathData) getPrimaryPlane();
	}

	/**
	 * @return the imageSize
	 */
	@Override
	public @Nonnull Dimension getImageSize()
	{
		return new Dimension(imageWidth, imageHeight);
	}

	/**
	 * @param value
	 *             the cachedValue to set
	 */
	public void setCachedValue(final @CheckForNull Object value)
	{
		cachedValue = value;
	}
}
