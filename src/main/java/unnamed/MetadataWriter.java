package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This class writes JPEG images with metadata.
 */
public class MetadataWriter extends TagBase implements MarkerConstants {

	/**
	 * Constructor.
	 */
	public MetadataWriter() {
		setByteOrder(77);
	}

	/**
	 * Constructor.
	 * 
	 * @param byteOrder
	 *            the byte order used for the written values
	 */
	public MetadataWriter(int byteOrder) {
		setByteOrder(byteOrder);
	}

	/**
	 * Writes the given image with new metadata to out.
	 * 
	 * @param image
	 *            the image
	 * @param out
	 *            the stream to write to
	 * @param metadata
	 *            the metadata to write
	 * @throws IOException
	 * @throws ConfigException
	 * @throws ByteConversionException
	 */
	public void writeMetadata(File image, OutputStream out, Table metadata) throws ConfigException, IOException, ByteConversionException {
		NamedStreamSource source = new FileImageSource(image);
		writeMetadata(source, out, metadata);
	}

	/**
	 * Writes the given image with new metadata to out.
	 * 
	 * @param image
	 *            the image data
	 * @param out
	 *            the stream to write to
	 * @param metadata
	 *            the metadata to write into out
	 * @throws IOException
	 * @throws ConfigException
	 * @throws ByteConversionException
	 */
	public void writeMetadata(byte[] image, OutputStream out, Table metadata) throws ConfigException, IOException, ByteConversionException {
		NamedStreamSource source = new ByteArrayImageSource(image);
		writeMetadata(source, out, metadata);
	}

	/**
	 * Writes the given image with metadata merged into its existing metadata to out.
	 * 
	 * @param image
	 *            the image data
	 * @param out
	 *            the stream to write to
	 * @param metadata
	 *            the metadata to write into out
	 * @throws IOException
	 * @throws ConfigException
	 * @throws ByteConversionException
	 */
	public void updateMetadata(byte[] image, OutputStream out, Table metadata) throws ConfigException, IOException, ByteConversionException {
		NamedStreamSource source = new ByteArrayImageSource(image);
		updateMetadata(source, out, metadata);
	}

	/**
	 * Writes the given image with new metadata to out.
	 * 
	 * @param image
	 *            the image data
	 * @param out
	 *            the stream to write to
	 * @param metadata
	 *            the metadata to write into out
	 * @throws IOException
	 * @throws ConfigException
	 * @throws ByteConversionException
	 */
	public void writeMetadata(InputStream image, OutputStream out, Table metadata) throws ConfigException, IOException, ByteConversionException {
		NamedStreamSource source = new ChunkedInput(image, null);
		writeMetadata(source, out, metadata);
	}

	/**
	 * Writes the given image with metadata merged into its existing metadata to out.
	 * 
	 * @param image
	 *            the image
	 * @param out
	 *            the stream to write to
	 * @param metadata
	 *            the metadata to write
	 * @throws IOException
	 * @throws ConfigException
	 * @throws ByteConversionException
	 */
	public void updateMetadata(InputStream image, OutputStream out, Table metadata) throws ConfigException, IOException, ByteConversionException {
		NamedStreamSource source = new ChunkedInput(image, null);
		updateMetadata(source, out, metadata);
	}

	/**
	 * Writes the given image with metadata merged into its existing metadata to out.
	 * 
	 * @param image
	 *            the image
	 * @param out
	 *            the stream to write to
	 * @param metadata
	 *            the metadata to write
	 * @throws IOException
	 * @throws ConfigException
	 * @throws ByteConversionException
	 */
	public void updateMetadata(File image, OutputStream out, Table metadata) throws ConfigException, IOException, ByteConversionException {
		NamedStreamSource source = new FileImageSource(image);
		updateMetadata(source, out, metadata);
	}

	/**
	 * Writes the given image without its metadata segments to out.
	 * 
	 * @param image
	 *            the image as byte array
	 * @param out
	 *            the stream to write to
	 * @throws IOException
	 * @throws ConfigException
	 * @throws ByteConversionException
	 */
	public void removeMetadata(byte[] image, OutputStream out) throws ConfigException, IOException, ByteConversionException {
		NamedStreamSource source = new ByteArrayImageSource(image);
		removeMetadata(source, out);
	}

	/**
	 * Writes the given image without its metadata segments to out.
	 * 
	 * @param fileIn
	 *            the input file
	 * @param out
	 *            the stream to write to
	 * @throws IOException
	 * @throws ConfigException
	 * @throws ByteConversionException
	 */
	public void removeMetadata(File fileIn, OutputStream out) throws ConfigException, IOException, ByteConversionException {
		NamedStreamSource source = new FileImageSource(fileIn);
		removeMetadata(source, out);
	}

	/**
	 * Writes the given image without its metadata segments to out.
	 * 
	 * @param image
	 *            the image
	 * @param out
	 *            the stream to write to
	 * @throws IOException
	 * @throws ConfigException
	 * @throws ByteConversionException
	 */
	public void removeMetadata(InputStream image, OutputStream out) throws ConfigException, IOException, ByteConversionException {
		NamedStreamSource source = new ChunkedInput(image, null);
		removeMetadata(source, out);
	}

	/**
	 * Writes the given image without its metadata segments to out.
	 * 
	 * @param image
	 *            the image
	 * @param out
	 *            the stream to write to
	 * @throws IOException
	 * @throws ConfigException
	 * @throws ByteConversionException
	 */
	public void removeMetadata(NamedStreamSource image, OutputStream out) throws ConfigException, IOException, ByteConversionException {
		SegmentSet oriSegments = readSegments(image);
		List<Content> segments = oriSegments.segments;

		writeSegments(out, segments, null);
	}

	/**
	 * Write the given image with new metadata to out.
	 * 
	 * @param image
	 *            the image
	 * @param out
	 *            the stream to write to
	 * @param metadata
	 *            the metadata to write
	 * @throws IOException
	 * @throws ConfigException
	 * @throws ByteConversionException
	 */
	public void writeMetadata(NamedStreamSource image, OutputStream out, Table metadata) throws ConfigException, IOException, ByteConversionException {
		SegmentSet oriSegments = readSegments(image);
		List<Content> segments = oriSegments.segments;

		AbstractTiffWriter partialDataWriter = new PlainTiffWriter(metadata.order);
		boolean useHeader = true;
		byte[] metadataBytes = serialize(partialDataWriter, metadata, useHeader);

		writeSegments(out, segments, metadataBytes);
	}

	/**
	 * Write the given image to out, merging the metadata into the first
	 * existing metadata segment if there is one.
	 * 
	 * @param image
	 *            the image
	 * @param out
	 *            the stream to write to
	 * @param metadata
	 *            the metadata to write
	 * @throws IOException
	 * @throws ConfigException
	 * @throws ByteConversionException
	 */
	public void updateMetadata(NamedStreamSource image, OutputStream out, Table metadata) throws ConfigException, IOException, ByteConversionException {
		SegmentSet oriSegments = readSegments(image);
		List<Content> segments = oriSegments.segments;

		AbstractTiffWriter partialDataWriter;
		if (oriSegments.metadataSegments.size() > 0) {
			ByteSegment metadataSegment = (ByteSegment) oriSegments.metadataSegments.get(0);
			byte[] existingBytes = metadataSegment.footer;
			existingBytes = skipBytes(StringDecoder.decode(""), existingBytes, 6);
			partialDataWriter = new MergingTiffWriter(metadata.order, existingBytes);
		} else {
			partialDataWriter = new PlainTiffWriter(metadata.order);
		}
		boolean useHeader = true;
		byte[] metadataBytes = serialize(partialDataWriter, metadata, useHeader);

		writeSegments(out, segments, metadataBytes);
	}

	// closes *out* when done
	private void writeSegments(OutputStream out, List<Content> segments, byte[] metadataBytes) throws ByteConversionException, IOException {
		int byteOrder;
		byteOrder = getByteOrder();
		try {
			{
				// write image header
				out.write(imageHeader);

				// 1. check whether the segments already contain a metadata segment
				boolean segmentsContainTiff = false;
				for (int i = 0; i < segments.size(); i++) {
					Content segment = segments.get(i);
					if (segment instanceof ByteLookupTable) {
						segmentsContainTiff = true;
						break;
					}
				}

				// 2. write segments
				if (!segmentsContainTiff && metadataBytes != null) {
					// 2.1 if there was no jpeg metadata segment, create a new
					// one
					byte[] tag = toBytes(65505, byteOrder);
					if (metadataBytes.length > 65535) {
						throw new ImageWriteException(MessageDecoder.decode("") + metadataBytes.length);
					}
					byte[] size = toBytes(metadataBytes.length + 2, byteOrder);

					int i = 0;
					ByteSegment segment = (ByteSegment) segments.get(i);
					if (segment.count == 65504) {
						i++;
					}

					segments.add(i, new ByteLookupTable(65505, tag, size, metadataBytes));
				}

				// 2.2. write all segments
				boolean metadataSegmentSet = false;
				for (int i = 0; i < segments.size(); i++) {
					Content segment = segments.get(i);
					if (segment instanceof ByteLookupTable) {
						// write metadata segment
						if (!metadataSegmentSet) {
							metadataSegmentSet = true; // discard extra metadata
														// segments
							if (metadataBytes != null) {
								byte[] tag = toBytes(65505, byteOrder);
								if (metadataBytes.length > 65535) {
									throw new ImageWriteException(StringDecoder.decode("") + metadataBytes.length);
								}
								byte[] size = toBytes(metadataBytes.length + 2, byteOrder);
								out.write(tag);
								out.write(size);
								out.write(metadataBytes);
							}
						} // end if(metadata segment not yet set)
					} // end if(segment instanceof ByteLookupTable)
					else {
						segment.writeTo(out);
					}
				}
			}
		} finally {
			try {
				out.close();
			} catch (Exception e) {
				ErrorReporter.report(e);
			}
		}
	}

	private byte[] serialize(AbstractTiffWriter w, Table metadata, boolean useHeader) throws IOException, ByteConversionException {
		ByteArrayOutputStream boS = new ByteArrayOutputStream();
		if (useHeader) {
			byte[] header = metadataHeader;
			boS.write(header);
			boS.write(0);
			boS.write(0);
		}
		w.writeImage(boS, metadata);
		byte[] result = boS.toByteArray();
		return result;
	}

	private SegmentSet readSegments(NamedStreamSource oriStream) throws ConfigException, IOException {
		// read old image
		List<Content> segs = new ArrayList<Content>();
		List<ByteSegment> metaSegs = new ArrayList<ByteSegment>();
		MarkerSource markerFactory = new ExifSegmentCollector(this, segs, metaSegs);
		new JpegSegmentReader().readSegments(oriStream, markerFactory);

		return new SegmentSet(segs, metaSegs);
	}

}
