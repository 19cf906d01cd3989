/*
 * Holds a tagged block either as a list of entries or, when the body does not start with the short
 * 0x0015, as the untouched body bytes. Parsing reads a header entry, then further entries in the
 * header's mode until a terminator, and checks any trailing bytes as zero padding. getLength and
 * writeAt share one layout: a 4-byte header with tag and body length, then the entries or raw
 * bytes, then zeros up to the rounded length. In raw mode the entry list is null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A block whose body holds a sequence of entries, or the raw body bytes when
 * it could not be parsed into entries.
 * 
 */
public final class EntryBlock extends SerializableBlock {
	/**
	 * Alignment of the body length when the block is not padded.
	 */
	private static final int MIN_ALIGN = 2;
	private final byte[] rawData;
	private boolean padded;
	private static int alignment = 4;
	public static final short TYPE_CODE = 0x5d;
	private List<PacketBase> entries;

	public boolean add(PacketBase e) {
		return entries.add(e);
	}

	@Override
	public int getLength() {
		// Raw mode returns the stored body plus the 4 header bytes, with no re-alignment.
		if (rawData != null) {
			return rawData.length + 4;
		}

		int bodyLength = 0;

		for (int i = entries.size() - 1; i >= 0; i--) {
			PacketBase e = entries.get(i);
			// Each entry counts its data plus 4 more bytes of its own.
			bodyLength += e.getDataSize() + 4;
		}

		// Rounds the body up to a multiple of alignment when padded, else to an even count;
		// entries of sizes 3 and 2 give 7+6=13, so 16 padded or 14 unpadded, before adding the 4
		// header bytes.
		if (padded) {
			while ((bodyLength % alignment) != 0) {
				bodyLength++;
			}
		} else {
			while ((bodyLength % MIN_ALIGN) != 0) {
				bodyLength++;
			}
		}
		return bodyLength + 4;
	}

	@Override
	public int writeAt(int pos, byte[] buf) {
		final int len = this.getLength();
		final int bodyLen = len - 4;
		BoundedByteWriter writer = new BoundedByteWriter(buf, pos, len);
		writer.writeShortValue(TYPE_CODE);
		// The length field excludes the 4 header bytes just written.
		writer.writeShortValue(bodyLen);
		if (rawData == null) {
			for (int i = 0; i < entries.size(); i++) {
				PacketBase e = entries.get(i);
				e.write(writer);
			}
			int endpos = pos + bodyLen;
			while (writer.getPosition() < endpos)
				writer.writeByteValue(0);
		} else {
			writer.write(rawData);
		}
		return len;
	}

	@Override
	public Object clone() {
		EntryBlock result = new EntryBlock();
		for (int i = 0; i < entries.size(); i++) {
			PacketBase cur = entries.get(i);
			result.add((PacketBase) cur.clone());
		}
		return result;
	}

	@Override
	public short getTag() {
		return TYPE_CODE;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();

		buf.append(BlockText.decode(""));

		for (int i = 0; i < entries.size(); i++) {
			PacketBase e = entries.get(i);
			buf.append(FieldText.decode("")).append(e.toString());
		}

		buf.append(BlockText.decode(""));

		return buf.toString();
	}

	/**
	 * Constructor.
	 */
	public EntryBlock(DataReader dis) {
		byte[] buf = dis.readRemainingBytes();
		if (ByteWriter.readShort(buf, 0) != 0x0015) {
			this.rawData = buf;
			this.entries = null;
		} else {
			this.entries = new ArrayList<>();

			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(buf);
			LittleEndianInputStream input = new LittleEndianInputStream(byteArrayInputStream);
			// The first entry must be a PacketHeader, or the cast fails; its mode decides how
			// every later entry is read.
			PacketHeader first = (PacketHeader) PacketBase.read(input, 0);
			entries.add(first);
			PacketBase e;
			do {
				e = PacketBase.read(input, first.getMode());
				entries.add(e);
			} while (!e.isTerminator());

			int count = byteArrayInputStream.available();
			if (count > 0) {
				// The block counts as padded when the whole body length is a multiple of
				// alignment; a trailing run of at least one alignment unit must be all zeros, else
				// FormatException, and then padded is cleared. A 24-byte body with 2 leftover
				// bytes stays padded.
				this.padded = buf.length % alignment == 0;

				if (count >= (this.padded ? alignment : MIN_ALIGN)) {
					if (!isZeroPadding(buf, count)) {
						String errmsg = BlockText.decode("") + count + FieldText.decode("")
								+ HexDump.bytesToString(buf);
						throw new FormatException(errmsg);
					}
					this.padded = false;
				}
			} else {
				this.padded = false;
			}

			this.rawData = null;
		}
	}

	public void clear() {
		entries.clear();
	}

	/**
	 * Checks only the last count bytes of the body.
	 */
	private static boolean isZeroPadding(byte[] bytes, int count) {
		for (int i = bytes.length - count; i < bytes.length; i++) {
			if (bytes[i] != 0)
				return false;
		}
		return true;
	}

	/**
	 * Inserts an entry at position {@code idx} in the entry list.
	 */
	public void insert(int idx, PacketBase e) {
		entries.add(idx, e);
	}

	/**
	 * Constructor creating an empty block.
	 */
	public EntryBlock() {
		this.entries = new ArrayList<PacketBase>(2);
		this.rawData = null;
	}

	public List<PacketBase> getEntries() {
		return entries;
	}
}
