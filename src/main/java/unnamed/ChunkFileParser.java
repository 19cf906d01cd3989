/*
 * Parses an in-memory, little-endian chunked binary file. The constructor reads a data length from
 * the 22-byte file header, then walks tagged sections, slicing each into a view that shares the
 * file's bytes, stored by tag and, for known tags, in a dedicated field. Getters read fixed
 * offsets from those views on demand, so each getter needs its chunk to have been present or it
 * dereferences a null field. Two tags carry text parsed as XML with external entities and DTDs not
 * loaded; static maps turn numeric codes into display names for toString's summary.
 */
package unnamed;

import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import solvazo.settings.RenderPreset;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class ChunkFileParser {
	public static final int ANGLE_0 = 0;
	public static final int ANGLE_90 = 90;
	public static final int ANGLE_180 = 180;
	public static final int ANGLE_270 = 270;

	/**
	 * Keys of modeNames, read back through getModeName; MODE_256 is private, so outside code can
	 * only pass that value as a plain number.
	 */
	private static final int MODE_256 = 256;
	public static final int MODE_512 = 512;
	public static final int MODE_513 = 513;
	public static final int MODE_514 = 514;
	public static final int MODE_768 = 768;
	public static final int MODE_769 = 769;
	public static final int MODE_770 = 770;
	public static final int MODE_771 = 771;
	public static final int MODE_772 = 772;
	public static final int MODE_1024 = 1024;
	public static final int MODE_1025 = 1025;
	public static final int MODE_1026 = 1026;
	public static final int MODE_1027 = 1027;
	public static final int MODE_1028 = 1028;
	public static final int MODE_1280 = 1280;

	/**
	 * Keys of colorNames; there is no entry for 3, so getColorSpaceName(3) returns lookupName's
	 * fallback text.
	 */
	public static final int COLOR_SPACE_0 = 0;
	public static final int COLOR_SPACE_1 = 1;
	public static final int COLOR_SPACE_2 = 2;
	public static final int COLOR_SPACE_4 = 4;

	public static final int QUALITY_0 = 0;
	public static final int QUALITY_1 = 1;
	public static final int QUALITY_2 = 2;
	public static final int QUALITY_3 = 3;
	public static final int QUALITY_4 = 4;
	public static final int QUALITY_5 = 5;
	public static final int QUALITY_6 = 6;

	public static final int TYPE_0 = 0;
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	public static final int TYPE_3 = 3;
	public static final int TYPE_4 = 4;
	public static final int TYPE_5 = 5;
	public static final int TYPE_6 = 6;

	public static final int GAIN_0 = 0;
	public static final int GAIN_1 = 1;
	public static final int GAIN_2 = 2;
	public static final int GAIN_3 = 3;
	public static final int GAIN_4 = 4;

	/**
	 * Keys of frameNames start at 1, so a code of 0 also gets the fallback text.
	 */
	public static final int FRAME_1 = 1;
	public static final int FRAME_2 = 2;
	public static final int FRAME_3 = 3;
	public static final int FRAME_4 = 4;

	public static final int KIND_0 = 0;
	public static final int KIND_1 = 1;

	public static final int CREATED_0 = 0;
	public static final int CREATED_1 = 1;
	public static final int CREATED_2 = 2;
	public static final int CREATED_3 = 3;

	public static final int SIZE_0 = 0;
	public static final int SIZE_1 = 1;
	public static final int SIZE_2 = 2;
	public static final int SIZE_3 = 3;

	/**
	 * Tag values read from the first four bytes of each chunk header, matched in the constructor's
	 * switch and used as keys in chunkNames; TAG_XML is the only tag whose size is not cut by 4
	 * bytes.
	 */
	private static final int TAG_IMAGE = -1338487266;
	private static final int TAG_THUMBNAIL = 1990472196;
	private static final int TAG_ALPHA = 1990472195;
	private static final int TAG_EXTRA = -1181113489;
	private static final int TAG_BLOCK = 1990472194;
	private static final int TAG_METADATA_XML = -379250639;
	private static final int TAG_INFO = 1453671008;
	private static final int TAG_LOGGED_ONLY = -128813699;
	private static final int TAG_INDEX = -1419851170;
	private static final int TAG_TILES = 1966984128;
	private static final int TAG_KIND = 1594785059;
	private static final int TAG_STREAM = 927085536;
	private static final int TAG_XML = 138025509;
	private static final int TAG_COLOR_CODEC = 1990472197;
	private static final int TAG_HEADER = -1838214176;
	private static final int TAG_RECORDS = -466923167;
	private static final int TAG_TIMING = -1086559200;
	private static final int TAG_AUX = 1990472193;
	private static final int TAG_CODEC = 1990472199;
	private static final int TAG_DATA = 1990472192;

	/**
	 * Byte offsets inside each chunk view; the getters use the same numbers as literals, e.g.
	 * getHeight reads a short at 2 like INFO_HEIGHT_OFFSET, and getRecords uses 19 and 27 like
	 * RECORDS_START_OFFSET and RECORD_SIZE.
	 */
	private static final int INFO_VERSION_OFFSET = 0;
	private static final int INFO_HEIGHT_OFFSET = 2;
	private static final int INFO_ORIENTATION_OFFSET = 4;
	private static final int INFO_FLAG_OFFSET = 6;
	private static final int INFO_QUALITY_OFFSET = 7;
	private static final int INFO_COMPRESSED_OFFSET = 13;
	private static final int INFO_SUBTYPE_OFFSET = 14;
	private static final int INFO_GAIN_OFFSET = 15;
	private static final int TIMING_SCALE_OFFSET = 0;
	private static final int TIMING_RATE_OFFSET = 8;
	private static final int TIMING_MS_PER_FRAME_OFFSET = 16;
	private static final int TIMING_END_OFFSET = 20;
	private static final int TIMING_FRAME_COUNT_OFFSET = 24;
	private static final int IMAGE_WIDTH_OFFSET = 0;
	private static final int IMAGE_SAMPLE_RATE_OFFSET = 4;
	private static final int IMAGE_BITS_OFFSET = 6;
	private static final int IMAGE_BIT_DEPTH_OFFSET = 8;
	private static final int EXTRA_KIND_OFFSET = 0;
	private static final int EXTRA_DURATION_OFFSET = 1;
	private static final int HEADER_SERIAL_OFFSET = 0;
	private static final int HEADER_LOCK_OFFSET = 4;
	private static final int HEADER_CREATED_OFFSET = 5;
	private static final int CODEC_ID_OFFSET = 0;
	private static final int ALPHA_FLAG_OFFSET = 0;
	private static final int THUMBNAIL_FLAG_OFFSET = 0;
	private static final int TILES_FLAG_OFFSET = 0;
	private static final int KIND_FLAG_OFFSET = 0;
	private static final int RECORDS_START_OFFSET = 19;
	private static final int RECORD_WIDTH_OFFSET = 23;
	private static final int RECORD_HEIGHT_OFFSET = 25;
	private static final int RECORD_FRAME_OFFSET = 27;
	private static final int RECORD_SIZE = 27;

	/**
	 * Code-to-name tables filled once in the static initializer and only read afterwards through
	 * lookupName.
	 */
	private static Map colorNames;
	private static Map qualityNames;
	private static Map gainNames;
	private static Map frameNames;
	private static Map modeNames;
	private static Map typeNames;
	private static Map kindNames;
	private static Map createdNames;
	private static Map sizeNames;
	private static Map layerNames;
	private static Map chunkNames;

	private static final String CLASS_NAME = ChunkFileParser.class.getName();
	private static final Logger2 log;

	/**
	 * Copy of the whole input in little-endian order; every chunk view is a slice of it, so they
	 * share its bytes but keep their own position and limit.
	 */
	private ByteBuffer fileBuffer;
	/**
	 * Per-tag views, each null when its tag never appeared; a repeated tag replaces the earlier
	 * view here and in chunks.
	 */
	private ByteBuffer dataBuffer;
	private ByteBuffer indexBuffer;
	private ByteBuffer streamBuffer;
	private ByteBuffer codecBuffer;
	private ByteBuffer recordBuffer;
	private ByteBuffer headerBuffer;
	private ByteBuffer imageBuffer;
	private ByteBuffer tiledBuffer;
	private ByteBuffer thumbBuffer;
	private ByteBuffer blockBuffer;
	private ByteBuffer extraBuffer;
	private ByteBuffer kindBuffer;
	private ByteBuffer auxBuffer;
	private ByteBuffer alphaBuffer;
	private ByteBuffer infoBuffer;
	private ByteBuffer timingBuffer;
	private ByteBuffer codecBuffer1;
	/**
	 * xmlTree comes from the metadata text chunk, otherXml from the TAG_XML chunk; each stays null
	 * when its chunk is absent or fails to parse.
	 */
	private Document xmlTree;
	private Document otherXml;
	/**
	 * Null when no stream chunk and no metadata text chunk produced a value; getMetadata returns
	 * it as is, so callers can see null then.
	 */
	@CheckForNull
	private ClipMetadata metadata;
	/**
	 * Every accepted chunk keyed by tag, unknown tags included, so getChunk can reach sections
	 * that have no field of their own.
	 */
	private Map<Integer, ByteBuffer> chunks = new HashMap<>();
	
	/**
	 * First four bytes of the header chunk as a little-endian int; throws NullPointerException
	 * when the file had no header chunk.
	 */
	public int getSerial() {
		return headerBuffer.getInt(0);
	}
	
	/**
	 * Boxes the code so lookupName's get with a new Integer matches by equals; a second put for
	 * the same code replaces the first.
	 */
	private static void putEntry(
			@Nonnull Map map, 
			int code, 
			@Nonnull String name
	) {
		map.put(new Integer(code), name);
	}
	
	/**
	 * Reads gainNames, the same table toString uses for getGainMode's value.
	 */
	@CheckForNull
	public static String getCompressionName(int code) {
		return lookupName(gainNames, code);
	}
	
	@Nonnull
	public ClipMetadata getMetadata() {
		return metadata;
	}
	
	/**
	 * getShort is signed, so stored values above 32767 come back negative.
	 */
	public int getImageBits() {
		return imageBuffer.getShort(6);
	}
	
	/**
	 * The limit check keeps a header chunk of four bytes or fewer from throwing
	 * IndexOutOfBoundsException; it then gives false, and only a byte of exactly 1 counts as true.
	 */
	public boolean isLocked() {
		return headerBuffer.limit() > 4 && headerBuffer.get(4) == 1;
	}
	
	/**
	 * Returns the mapped name, or else two decoded pieces joined with the code in decimal and in
	 * hex, e.g. 26 gives a text containing "26" and "1a"; string concatenation means the result is
	 * never null.
	 */
	@CheckForNull
	private static String lookupName(
			@Nonnull Map map, 
			int code
	) {
		String name = (String) map.get(new Integer(code));
		return name != null ? name : StringDecoder.decode("") + code + RenderPreset.decodeString((Object) "") + Integer.toHexString(code);
	}
	
	/**
	 * toString prints this divided by 100 as a double, e.g. 215 shows as 2.15.
	 */
	public int getVersion() {
		return infoBuffer.getShort(0);
	}
	
	/**
	 * Read-only view of the keys; chunks is filled only in the constructor, so the set does not
	 * change afterwards.
	 */
	@Nonnull
	public Set getChunkIds() {
		return Collections.unmodifiableSet(chunks.keySet());
	}
	
	/**
	 * Requires the image chunk as well as an index flag of exactly 1, so toString can read the
	 * image getters under this check without a null field.
	 */
	public boolean hasIndex() {
		return indexBuffer != null && imageBuffer != null && indexBuffer.get(0) == 1;
	}
	
	@CheckForNull
	public String getModeName(int code) {
		return lookupName(modeNames, code);
	}

	public int getEndTime() {
		return timingBuffer.getInt(20);
	}
	
	/**
	 * Guards the timing reads in toString, so a file with this flag set is expected to carry a
	 * timing chunk as well.
	 */
	public boolean hasThumbnail() {
		return thumbBuffer != null && thumbBuffer.get(0) == 1;
	}
	
	public int getOrientation() {
		return infoBuffer.getShort(4);
	}
	
	@CheckForNull
	public static String getTypeName(int code) {
		return lookupName(typeNames, code);
	}
	
	/**
	 * Any nonzero first byte counts here, unlike the checks for exactly 1 elsewhere; toString
	 * reads the info chunk under this check.
	 */
	public boolean hasAlpha() {
		return alphaBuffer != null && alphaBuffer.get(0) != 0;
	}
	
	/**
	 * Signed byte at 0 of the extra chunk, used by toString as a kindNames key.
	 */
	public int getKind() {
		return extraBuffer.get(0);
	}
	
	/**
	 * Decodes the full record array just to test it, and throws when there is no records chunk.
	 */
	public boolean hasRecords() {
		return getRecords() != null;
	}
	
	@CheckForNull
	public static String getColorSpaceName(int code) {
		return lookupName(colorNames, code);
	}
	
	/**
	 * Returns 0 when the header chunk is five bytes or fewer, instead of reading past it.
	 */
	public int getCreatedAt() {
		return headerBuffer.limit() > 5
			? headerBuffer.getInt(5)
			: 0;
	}
	
	public int getWidth() {
		return imageBuffer.getShort(0);
	}
	
	/**
	 * Guards toString's reads of the extra chunk (getKind, getDurationMs).
	 */
	public boolean hasExtraData() {
		return kindBuffer != null && kindBuffer.get(0) == 1;
	}
	
	/**
	 * For the two text chunks the returned view has already been read by getString, so its
	 * position equals its limit; use absolute gets or rewind.
	 */
	@CheckForNull
	public ByteBuffer getChunk(@Nonnull Integer id) {
		return chunks.get(id);
	}

	public boolean isCompressed() {
		return infoBuffer.get(13) != 0;
	}
	
	/**
	 * Records follow a 19-byte prefix in steps of 27; a record holds a signed kind byte at +0,
	 * signed width and height shorts at +4 and +6, and an unsigned frame byte at +8. With limit
	 * 60, n = 1 + (60 - 19) / 27 = 2, and record 1 reads bytes 46, 50, 52 and 54. Below 19 bytes
	 * the result is null.
	 */
	@CheckForNull
	public ChunkLayerRecord[] getRecords() {
		if (recordBuffer.limit() < 19)
			return null;
		int n = 1 + (recordBuffer.limit() - 19) / 27;
		ChunkLayerRecord[] records = new ChunkLayerRecord[n];
		for (int i=0;i<n;i++) {
			int kind = recordBuffer.get(19 + 27 * i);
			int width = recordBuffer.getShort(23 + 27 * i);
			int height = recordBuffer.getShort(25 + 27 * i);
			// Masking with 255 keeps the frame in 0..255, so it can be a layerNames key without
			// going negative.
			int frame = 255 & recordBuffer.get(27 + 27 * i);
			records[i] = new ChunkLayerRecord(kind, width, height, frame);
		}
		return records;
	}
	
	/**
	 * Nonzero byte 6 of the info chunk; toString prints the quality name only when this is true.
	 */
	public boolean getFlagName() {
		return infoBuffer.get(6) != 0;
	}
	
	@CheckForNull
	public String getFrameName(int code) {
		return lookupName(frameNames, code);
	}

	public int getBitDepth() {
		return imageBuffer.getShort(8);
	}
	
	/**
	 * The annotation is not enforced; the stored double at offset 8 is returned as it is.
	 */
	@Nonnegative
	public double getRate() {
		return timingBuffer.getDouble(8);
	}
	
	@Nonnegative
	public double getScale() {
		return timingBuffer.getDouble(0);
	}
	
	/**
	 * Absolute getInt accepts any index, so this four-byte read starts at offset 1 right after the
	 * kind byte.
	 */
	public int getDurationMs() {
		return extraBuffer.getInt(1);
	}
	
	@Nonnegative
	public int getFrameCount() {
		return timingBuffer.getInt(24);
	}
	
	/**
	 * Unboxes id, so a null argument throws NullPointerException.
	 */
	@CheckForNull
	public static String getTagName(@Nonnull Integer id) {
		return lookupName(chunkNames, id.intValue());
	}

	/**
	 * toString uses this value as a frameNames key, so only 1 to 4 get a mapped name.
	 */
	public int getMillisecondsPerFrame() {
		return timingBuffer.getInt(16);
	}
	
	public int getSubtype() {
		return infoBuffer.get(14);
	}
	
	public int getGainMode() {
		return infoBuffer.get(15);
	}
	
	/**
	 * Null also when the metadata text was blank, since that path skips parsing.
	 */
	@CheckForNull
	public Document getXmlTree() {
		return xmlTree;
	}
	
	public boolean isTiled() {
		return tiledBuffer != null && tiledBuffer.get(0) == 1;
	}
	
	@CheckForNull
	public static String getLayerName(int code) {
		return lookupName(layerNames, code);
	}
	
	@CheckForNull
	public Document getXmlDocument() {
		return otherXml;
	}
	
	public int getSampleRate() {
		return imageBuffer.getShort(4);
	}
	
	public int getQuality() {
		return infoBuffer.get(7);
	}
	
	/**
	 * Builds a debug line of tag in hex, chunk data offset, size and the bytes in hex; bytes below
	 * 16 get a prefix before their one hex digit, and the dump stops after index 65, so at most 66
	 * bytes are listed.
	 */
	@Nonnull
	private String describeChunk(
			@Nonnegative int offset, 
			int tag, 
			@Nonnegative int dataSize,
			@Nonnull ByteBuffer chunkBuffer
	) {
		StringBuilder sb = new StringBuilder();
		sb.append(StringDecoder.decode(""));
		sb.append(RenderPreset.decodeString((Object) "") + Integer.toHexString(tag));
		sb.append(StringDecoder.decode(""));
		sb.append(Integer.toString(offset));
		sb.append(RenderPreset.decodeString((Object) ""));
		sb.append(dataSize);
		sb.append(StringDecoder.decode(""));
		for (int i=0;i<dataSize;i++) {
			int b = 255 & chunkBuffer.get(i);
			if (b < 16)
				sb.append("");
			sb.append(Integer.toHexString(b));
			if (i > 64) {
				sb.append("");
				break;
			}
			sb.append(RenderPreset.decodeString((Object) ""));
		}
		String info = sb.toString();
		return info;
	}
	
	/**
	 * toString is logged at the end regardless of log level and reads the codec chunk without a
	 * check, so input lacking a TAG_CODEC chunk makes this constructor throw NullPointerException.
	 */
	public ChunkFileParser(@Nonnull byte[] data) {
		log.fine(StringDecoder.decode(""), data.length);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// the embedded XML comes from the file, so external entities and DTDs are not loaded
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			// the parser does not know these features; its defaults stay
		}
		fileBuffer = ByteBuffer.allocate(data.length);
		fileBuffer.order(ByteOrder.LITTLE_ENDIAN);
		fileBuffer.put(data);
		int offset = 0;
		// The 64-bit data length sits at bytes 18 to 25 and is read only when 26 bytes exist;
		// otherwise the limit is 0 and no chunk is parsed. The cast keeps the low 32 bits.
		int limit = data.length >= 26 ? (int) fileBuffer.getLong(offset + 18) : 0;
		// Clamps the stated length to the real input, e.g. 100 bytes with a stated 500 gives limit
		// 100.
		if (limit < 0 || limit > data.length)
			limit = data.length;
		// Chunks start after the 22-byte file header.
		offset += 22;
		log.finer(RenderPreset.decodeString((Object) ""), limit);

		// Each chunk has a 22-byte header: a 4-byte tag at +0 and an 8-byte size at +18, with data
		// right after.
		while (offset + 22 < limit) {
			// the tag ID, marking what kind of section is here
			int tag = fileBuffer.getInt(offset);
			// When fewer than 8 bytes remain for the size field it becomes 0, which ends the walk
			// below.
			int chunkDataSize = offset + 26 <= fileBuffer.capacity()
					? (int) fileBuffer.getLong(offset + 18) : 0;
			offset += 22;
			// Positioning here makes the slice start at the chunk data.
			fileBuffer.position(offset);
			log.finer(StringDecoder.decode(""), tag, chunkDataSize);
			// The walk stops at the first bad chunk, measured against the whole buffer rather than
			// limit; chunks parsed before it stay available.
			if (chunkDataSize <= 0
					|| chunkDataSize > fileBuffer.capacity() - offset
					|| (tag != TAG_XML && chunkDataSize < 4)) {
				log.severe(RenderPreset.decodeString((Object) ""), 
						Integer.valueOf(tag), Integer.valueOf(chunkDataSize));
				break;
			}
			
			ByteBuffer chunkBuffer = fileBuffer.slice();
			chunkBuffer.order(fileBuffer.order());
			// every chunk but the XML one is cut by 4 bytes
			if (tag != TAG_XML)
				chunkDataSize -= 4;
			// The limit bounds the view to this chunk, while its contents stay shared with
			// fileBuffer.
			chunkBuffer.limit(chunkDataSize);
			chunks.put(tag, chunkBuffer);
			// The hex dump is only built when FINER logging is on.
			String description1 = (
					log.isLoggable(Level.FINER)) ? 
								describeChunk(offset, tag, chunkDataSize, chunkBuffer) : "";
			
			// Offset moves by the reduced size, so the 4 cut bytes start the next header: data at
			// 44 with a declared size of 30 gives a 26-byte view and a next chunk at 70.
			offset += chunkDataSize;
			// Known tags store their view in a field; since a later chunk overwrites a field,
			// chunk order decides which metadata source wins.
			switch (tag) {
				case TAG_HEADER:
					headerBuffer = chunkBuffer;
					log.fine(StringDecoder.decode(""), description1);
					break;
				case TAG_INDEX:
					indexBuffer = chunkBuffer;
					log.fine(StringDecoder.decode(""), description1);
					break;
				case TAG_IMAGE:
					imageBuffer = chunkBuffer;
					log.fine(RenderPreset.decodeString((Object) ""), description1);
					break;
				case TAG_EXTRA:
					extraBuffer = chunkBuffer;
					log.fine(StringDecoder.decode(""), description1);
					break;
				case TAG_TIMING:
					timingBuffer = chunkBuffer;
					log.fine(RenderPreset.decodeString((Object) ""), description1);
					break;
				case TAG_RECORDS: 
					recordBuffer = chunkBuffer;
					log.fine(RenderPreset.decodeString((Object) ""), description1);
					break;
				case TAG_METADATA_XML: {
					// Blank text yields EmptyMetadata without parsing; on a parse failure the
					// warning is logged and metadata keeps any earlier value.
					String strintse = getString(chunkBuffer);
					log.fine(StringDecoder.decode(""), strintse);
					if ("".equals(strintse.trim())) {
						metadata = new EmptyMetadata();
						break;
					}
					try {
						// A fresh builder per chunk, made from the factory configured at the top
						// of the constructor.
						DocumentBuilder builder = factory.newDocumentBuilder();
						xmlTree = builder.parse(new InputSource(new StringReader(strintse)));
						metadata = new XmlBoundsReader(xmlTree);
					} catch (Exception e) {
						log.warning(RenderPreset.decodeString((Object) ""), e.getMessage());
						log.throwing(CLASS_NAME, StringDecoder.decode(""), e);
					}
					break;
				}
				// This tag only gets a log line, though its view stays in chunks.
				case TAG_LOGGED_ONLY:
					log.fine(RenderPreset.decodeString((Object) ""), description1);
					break;
				case TAG_XML: {
					// The chunk text is wrapped between two decoded pieces before parsing; a
					// failure leaves otherXml as it was.
					String str = RenderPreset.decodeString((Object) "") + 
							getString(chunkBuffer) + 
							StringDecoder.decode("");
					log.fine(RenderPreset.decodeString((Object) ""), str);
					try {
						DocumentBuilder builder = factory.newDocumentBuilder();
						otherXml = builder.parse(new InputSource(new StringReader(str)));
					} catch (Exception e) {
						log.warning(StringDecoder.decode(""), e.getMessage());
						log.throwing(CLASS_NAME, RenderPreset.decodeString((Object) ""), e);
					}
					break;
				}
				case TAG_STREAM:
					streamBuffer = chunkBuffer;
					// The stream chunk replaces any metadata set by an earlier text chunk, and a
					// later text chunk would in turn replace this.
					metadata = new RectangleReader(streamBuffer);
					log.fine(StringDecoder.decode("") +
								description1);
					break;
				case TAG_INFO:
					infoBuffer = chunkBuffer;
					log.fine(RenderPreset.decodeString((Object) ""), description1);
					break;
				case TAG_KIND: 
					kindBuffer = chunkBuffer;
					log.fine(RenderPreset.decodeString((Object) ""), description1);
					break;
				case TAG_TILES: 
					tiledBuffer = chunkBuffer;
					log.fine(RenderPreset.decodeString((Object) ""), description1);
					break;
				case TAG_DATA: 
					dataBuffer = chunkBuffer;
					log.fine(StringDecoder.decode(""), description1);
					break;
				case TAG_AUX:
					auxBuffer = chunkBuffer;
					log.fine(StringDecoder.decode(""), description1);
					break;
				case TAG_BLOCK:
					blockBuffer = chunkBuffer;
					log.fine(RenderPreset.decodeString((Object) ""), description1);
					break;
				case TAG_ALPHA:
					alphaBuffer = chunkBuffer;
					log.fine(StringDecoder.decode(""), description1);
					break;
				case TAG_THUMBNAIL:
					thumbBuffer = chunkBuffer;
					log.fine(StringDecoder.decode(""), description1);
					break;
				case TAG_COLOR_CODEC:
					codecBuffer1 = chunkBuffer;
					log.fine(StringDecoder.decode(""), description1);
					break;
				case TAG_CODEC:
					codecBuffer = chunkBuffer;
					log.fine(RenderPreset.decodeString((Object) ""), description1);
					break;
				// Unknown tags are only logged, but getChunk can still reach them.
				default:
					log.fine(StringDecoder.decode("") + description1);
					break;
			}
		}
		log.fine(RenderPreset.decodeString((Object) ""), this.toString());
	}
	
	public int getHeight() {
		return infoBuffer.getShort(2);
	}
	
	@Nonnull
	private String getString(@Nonnull ByteBuffer buf) {
		StringBuilder sb = new StringBuilder();
		buf.position(0);
		while (buf.hasRemaining())
			sb.append((char) buf.get());
		return sb.toString();
	}
	
	@Override
	@Nonnull
	public String toString() {
		StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
		sb.append(
				RenderPreset.decodeString((Object) "")
				+getCodecId()
				+StringDecoder.decode("")
		);
		sb.append(
				RenderPreset.decodeString((Object) "")
				+metadata
		);
		// The next lines use getHeight's value as the typeNames key and getOrientation's value as
		// the colorNames key.
		if (hasAlpha()) {
			sb.append(
					StringDecoder.decode("")
					+(getVersion() / 100D)
					+RenderPreset.decodeString((Object) "")
			);
			sb.append(
					StringDecoder.decode("")
					+lookupName(gainNames, getGainMode())
					+RenderPreset.decodeString((Object) "")
			);
			sb.append(
					StringDecoder.decode("")
					+lookupName(typeNames, getHeight())
					+RenderPreset.decodeString((Object) "")
			);
			sb.append(
					StringDecoder.decode("")
					+lookupName(colorNames, getOrientation())
					+RenderPreset.decodeString((Object) "")
			);
			
			// Quality and subtype appear only when their info flags are set.
			if (getFlagName()) {
				sb.append(
						StringDecoder.decode("")
						+lookupName(qualityNames, getQuality())
						+RenderPreset.decodeString((Object) "")
				);
			}
			if (isCompressed()) {
				sb.append(
						StringDecoder.decode("")
						+getSubtype()
						+RenderPreset.decodeString((Object) "")
				);
			}
		}
		if (hasThumbnail()) {
			sb.append(
					StringDecoder.decode("")
					+getScale()
					+RenderPreset.decodeString((Object) "")
			);
			sb.append(
					StringDecoder.decode("")
					+getRate()
					+RenderPreset.decodeString((Object) "")
			);
			sb.append(
					StringDecoder.decode("")
					+ getFrameName(getMillisecondsPerFrame())
					+RenderPreset.decodeString((Object) "")
			);
			sb.append(
					StringDecoder.decode("")
					+getEndTime()
					+RenderPreset.decodeString((Object) "")
			);
			sb.append(
					StringDecoder.decode("")
					+ getFrameCount()
			);
		}
		
		if (hasExtraData()) {
			sb.append(
					RenderPreset.decodeString((Object) "")
					+lookupName(kindNames, getKind())
					+StringDecoder.decode(""));
			sb.append(
					RenderPreset.decodeString((Object) "")
					+getDurationMs()
			);
		}
		
		if (isTiled()) {
			sb.append(
					StringDecoder.decode("")
					+getSerial()
					+RenderPreset.decodeString((Object) "")
			);
			sb.append(
					StringDecoder.decode("")
					+isLocked()
					+RenderPreset.decodeString((Object) "")
			);
			sb.append(
					StringDecoder.decode("")
					+lookupName(createdNames, getCreatedAt())
			);
		}
		
		// getWidth's value serves as the sizeNames key here.
		if (hasIndex()) {
			sb.append(
					RenderPreset.decodeString((Object) "")
					+lookupName(sizeNames, getWidth())
					+StringDecoder.decode(""));
			sb.append(
					RenderPreset.decodeString((Object) "")
					+getSampleRate()
					+StringDecoder.decode("")
			);
			sb.append(
					RenderPreset.decodeString((Object) "")
					+ getImageBits()
					+StringDecoder.decode("")
			);
			sb.append(
					RenderPreset.decodeString((Object) "")
					+getBitDepth()
			);
		}
		
		// The check decodes the records once and the next line decodes them again.
		if (hasRecords()) {
			ChunkLayerRecord[] records = getRecords();
			for (int d=0;d<records.length;d++) {
				sb.append(
						StringDecoder.decode("")+d
						+RenderPreset.decodeString((Object) "")
				);
				sb.append(
						StringDecoder.decode("")
						+lookupName(layerNames, 
								records[d].getFrame())
						+RenderPreset.decodeString((Object) "")
				);
				sb.append(
						StringDecoder.decode("")
						+records[d].getKindName()
						+RenderPreset.decodeString((Object) "")
				);
				sb.append(
						StringDecoder.decode("")
						+ records[d].getIndex()
						+RenderPreset.decodeString((Object) "")
				);
				sb.append(
						StringDecoder.decode("")
						+records[d].getLength()
				);
			}
		}
		sb.append(RenderPreset.decodeString((Object) ""));
		return sb.toString();
	}
	
	public int getCodecId() {
		return codecBuffer.getShort(0);
	}
	
	static {
		// Runs once at class load; the logger is set before the tables, and both must exist before
		// any constructor runs.
		log = Logger2.getLogger(CLASS_NAME);
		colorNames = new HashMap<Integer, String>();
		qualityNames = new HashMap<Integer, String>();
		gainNames = new HashMap<Integer, String>();
		frameNames = new HashMap<Integer, String>();
		modeNames = new HashMap<Integer, String>();
		typeNames = new HashMap<Integer, String>();
		kindNames = new HashMap<Integer, String>();
		createdNames = new HashMap<Integer, String>();
		sizeNames = new HashMap<Integer, String>();
		layerNames = new HashMap<Integer, String>();
		chunkNames = new HashMap<Integer, String>();
		putEntry(colorNames, COLOR_SPACE_0, StringDecoder.decode(""));
		putEntry(colorNames, COLOR_SPACE_1, RenderPreset.decodeString((Object) ""));
		putEntry(colorNames, COLOR_SPACE_2, StringDecoder.decode(""));
		putEntry(colorNames, COLOR_SPACE_4, RenderPreset.decodeString((Object) ""));
		
		putEntry(qualityNames, QUALITY_0, StringDecoder.decode(""));
		putEntry(qualityNames, QUALITY_1, RenderPreset.decodeString((Object) ""));
		putEntry(qualityNames, QUALITY_2, StringDecoder.decode(""));
		putEntry(qualityNames, QUALITY_3, RenderPreset.decodeString((Object) ""));
		putEntry(qualityNames, QUALITY_4, StringDecoder.decode(""));
		putEntry(qualityNames, QUALITY_5, RenderPreset.decodeString((Object) ""));
		putEntry(qualityNames, QUALITY_6, StringDecoder.decode(""));
		
		putEntry(typeNames, TYPE_0, RenderPreset.decodeString((Object) ""));
		putEntry(typeNames, TYPE_2, StringDecoder.decode(""));
		putEntry(typeNames, TYPE_1, "");
		putEntry(typeNames, TYPE_3, RenderPreset.decodeString((Object) ""));
		putEntry(typeNames, TYPE_4, StringDecoder.decode(""));
		putEntry(typeNames, TYPE_5, RenderPreset.decodeString((Object) ""));
		putEntry(typeNames, TYPE_6, StringDecoder.decode(""));
		
		putEntry(gainNames, GAIN_0, RenderPreset.decodeString((Object) ""));
		putEntry(gainNames, GAIN_1, StringDecoder.decode(""));
		putEntry(gainNames, GAIN_2, RenderPreset.decodeString((Object) ""));
		putEntry(gainNames, GAIN_3, "");
		putEntry(gainNames, GAIN_4, StringDecoder.decode(""));
		
		putEntry(frameNames, FRAME_1, RenderPreset.decodeString((Object) ""));
		putEntry(frameNames, FRAME_2, StringDecoder.decode(""));
		putEntry(frameNames, FRAME_3, RenderPreset.decodeString((Object) ""));
		putEntry(frameNames, FRAME_4, StringDecoder.decode(""));
		
		putEntry(modeNames, MODE_256, RenderPreset.decodeString((Object) ""));
		putEntry(modeNames, MODE_512, StringDecoder.decode(""));
		putEntry(modeNames, MODE_514, RenderPreset.decodeString((Object) ""));
		putEntry(modeNames, MODE_513, StringDecoder.decode(""));
		putEntry(modeNames, MODE_768, RenderPreset.decodeString((Object) ""));
		putEntry(modeNames, MODE_769, StringDecoder.decode(""));
		putEntry(modeNames, MODE_770, RenderPreset.decodeString((Object) ""));
		putEntry(modeNames, MODE_771, StringDecoder.decode(""));
		putEntry(modeNames, MODE_772, RenderPreset.decodeString((Object) ""));
		putEntry(modeNames, MODE_1024, StringDecoder.decode(""));
		putEntry(modeNames, MODE_1025, RenderPreset.decodeString((Object) ""));
		putEntry(modeNames, MODE_1026, StringDecoder.decode(""));
		putEntry(modeNames, MODE_1027, RenderPreset.decodeString((Object) ""));
		putEntry(modeNames, MODE_1028, StringDecoder.decode(""));
		putEntry(modeNames, MODE_1280, RenderPreset.decodeString((Object) ""));
		
		putEntry(kindNames, KIND_0, StringDecoder.decode(""));
		putEntry(kindNames, KIND_1, RenderPreset.decodeString((Object) ""));

		putEntry(createdNames, CREATED_0, StringDecoder.decode(""));
		putEntry(createdNames, CREATED_1, RenderPreset.decodeString((Object) ""));
		putEntry(createdNames, CREATED_2, StringDecoder.decode(""));
		putEntry(createdNames, CREATED_3, RenderPreset.decodeString((Object) ""));
		
		putEntry(sizeNames, SIZE_0, StringDecoder.decode(""));
		putEntry(sizeNames, SIZE_1, RenderPreset.decodeString((Object) ""));
		putEntry(sizeNames, SIZE_2, StringDecoder.decode(""));
		putEntry(sizeNames, SIZE_3, RenderPreset.decodeString((Object) ""));
		
		// Plain codes 0 to 6, matching the record frame values that toString looks up.
		putEntry(layerNames, 0, StringDecoder.decode(""));
		putEntry(layerNames, 1, RenderPreset.decodeString((Object) ""));
		putEntry(layerNames, 2, StringDecoder.decode(""));
		putEntry(layerNames, 3, RenderPreset.decodeString((Object) ""));
		putEntry(layerNames, 4, StringDecoder.decode(""));
		putEntry(layerNames, 5, RenderPreset.decodeString((Object) ""));
		putEntry(layerNames, 6, StringDecoder.decode(""));
		
		// Eighteen of the twenty tags get a name; TAG_METADATA_XML and TAG_XML have none, so
		// getTagName returns the fallback text for them.
		putEntry(chunkNames, TAG_TILES, RenderPreset.decodeString((Object) ""));
		putEntry(chunkNames, TAG_HEADER, StringDecoder.decode(""));
		putEntry(chunkNames, TAG_THUMBNAIL, RenderPreset.decodeString((Object) ""));
		putEntry(chunkNames, TAG_TIMING, StringDecoder.decode(""));
		putEntry(chunkNames, TAG_ALPHA, RenderPreset.decodeString((Object) ""));
		putEntry(chunkNames, TAG_INFO, StringDecoder.decode(""));
		putEntry(chunkNames, TAG_KIND, RenderPreset.decodeString((Object) ""));
		putEntry(chunkNames, TAG_EXTRA, StringDecoder.decode(""));
		putEntry(chunkNames, TAG_DATA, RenderPreset.decodeString((Object) ""));
		putEntry(chunkNames, TAG_RECORDS, StringDecoder.decode(""));
		putEntry(chunkNames, TAG_STREAM, RenderPreset.decodeString((Object) ""));
		putEntry(chunkNames, TAG_CODEC, StringDecoder.decode(""));
		putEntry(chunkNames, TAG_COLOR_CODEC, RenderPreset.decodeString((Object) ""));
		putEntry(chunkNames, TAG_BLOCK, StringDecoder.decode(""));
		putEntry(chunkNames, TAG_AUX, RenderPreset.decodeString((Object) ""));
		putEntry(chunkNames, TAG_LOGGED_ONLY, StringDecoder.decode(""));
		putEntry(chunkNames, TAG_INDEX, RenderPreset.decodeString((Object) ""));
		putEntry(chunkNames, TAG_IMAGE, StringDecoder.decode(""));
	}
	
}
