/*
 * Adds an optional raw header to a RawFrame: the constructor follows an offset held by the header
 * reader, checks a marker at that stream position and, if found, parses the raw header before
 * restoring the stream position. The image size comes from that raw header.
 */
package unnamed;

import java.awt.Dimension;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.annotation.Nonnull;

public class RawIfd extends RawFrame {

	private final RawHeader	rawHeader	= new RawHeader();

	private static final long	serialVersionUID	= 3012868418676854749L;

	@Override
	public boolean canRead(@Nonnull final HeaderReader2 context) {
		// Always reports it cannot read, whatever the reader holds.
		return false;
	}

	@Override
	@Nonnull
	public Dimension getSize() {
		return rawHeader.getFileHeader().getTileSize();
	}

	@Override
	public boolean canDecode(@Nonnull final HeaderReader2 reader) {
		return reader.isDecodable();
	}

	@Nonnull
	public RawHeader getRawHeader() {
		return rawHeader;
	}

	public RawIfd(@Nonnull final ImagePlane i,
			@Nonnull final ImageInput iis, @Nonnull final MetadataHolder meta)
			throws IOException {
		super(i, iis, meta);
		final HeaderReader2 header = (HeaderReader2) i;
		if (header.hasRawOffset()) {
			final ByteBuffer buffer = ByteBuffer.wrap(header
					.getRawOffsetBytes());
			buffer.order(ByteOrder.LITTLE_ENDIAN);
			final IntBuffer intBuffer = buffer.asIntBuffer();
			// Only the first little-endian int of the offset bytes is used as the seek target.
			final int value = intBuffer.get();
			final long pos = iis.getStreamPosition();
			iis.seek(value);
			if ((iis.read() == 0) && (iis.read() == 'M') && (iis.read() == 'R')) {
				// The byte after the marker picks the byte order: 'I' means little-endian,
				// anything else big-endian.
				final int order = iis.read();
				rawHeader.read(iis, value,
						(order == 'I') ? ByteOrder.LITTLE_ENDIAN
								: ByteOrder.BIG_ENDIAN);
			}
			// restore the original stream position
			iis.seek(pos);
		}
	}
	/**
	 * Upcast the underlying Primary-IFD.
	 */
	@Nonnull
	public HeaderReader2 asPrimary() {
		return (HeaderReader2)getDirectory();
	}
}
