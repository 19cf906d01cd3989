/*
 * Collects typed records keyed by id, plus an optional id-to-string map stored as record 0. It
 * serializes them as a length int, a record-count int, an index of id/offset pairs and then the
 * values. Mutators set dirty, and getTotalSize serializes once through computeLength into a padded
 * cache and clears the flag. After that, writeTo copies the cache until the next change.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class DirectoryWriter
		extends Messages {

	private List<Record> entries;
	/**
	 * Only getTotalSize clears this flag, so writeTo rebuilds on every call until a size has been
	 * computed.
	 */
	private boolean dirty = true;

	private byte[] cachedBytes;

	public DirectoryWriter() {
		this.dirty = true;
		this.header = null;
		this.dataOffset = -1L;
		this.entries = new LinkedList();
	}

	/**
	 * setEntries must run before setStrings, because it creates the list that setStrings reaches
	 * through putEntry or removeEntry.
	 */
	public DirectoryWriter(Messages metadata) {
		setSource(metadata.getHeader());

		Record[] entries = metadata.getRecords();

		MutableRecord[] newEntries = new MutableRecord[entries.length];
		for (int i = 0; i < entries.length; i++) {
			newEntries[i] = new MutableRecord(entries[i]);
		}

		setEntries(newEntries);

		setStrings(metadata.getNames());
	}

	public void setSource(Guid header) {
		this.header = header;
	}

	/**
	 * A map becomes record 0 (type -1), and if record 1 is missing the Integer 1200 is added there
	 * as the charset. Null only drops record 0 and keeps the old names.
	 */
	public void setStrings(Map<Long, String> names)
			throws InvalidDataException {
		if (names != null) {
			this.names = names;

			putEntry(0, -1L, names);

			Integer charset = (Integer)findValue(1L);

			if (charset == null)
				putEntry(1, 2L, Integer.valueOf(1200));
		} else {
			removeEntry(0L);
		}
	}

	public void putEntry(int tag, long entryType, Object value) {
		MutableRecord entry = new MutableRecord();

		entry.setId(tag);

		entry.setType(entryType);

		entry.setValue(value);
		addEntry(entry);
		this.dirty = true;
	}

	public void putBooleanEntry(int tag, boolean value) {
		putEntry(tag, 11L, Boolean.valueOf(value));
		this.dirty = true;
	}

	public void putBoolean(int tag, boolean value) {
		putEntry(tag, 11L, Boolean.valueOf(value));
	}

	/**
	 * Always writes id 1, the slot that setStrings and writeTo read as the charset.
	 */
	public void putInt(int value) {
		putEntry(1, 2L, Integer.valueOf(value));
	}

	public void putIntValue(int tag, int value) {
		putEntry(tag, 3L, Integer.valueOf(value));
		this.dirty = true;
	}

	public void putLong(int tag, long value) {
		putEntry(tag, 20L, Long.valueOf(value));
		this.dirty = true;
	}

	public void putString(int tag, String value) {
		putEntry(tag, 31L, value);
		this.dirty = true;
	}

	/**
	 * Removes the first record with the same id before appending, so ids stay unique for records
	 * added here and a replaced record moves to the end.
	 */
	public void addEntry(Record entry) {
		long type = entry.getId();

		removeEntry(type);

		this.entries.add(entry);
		this.dirty = true;
	}

	public void setEntries(Record[] entries) {
		this.records = entries;

		this.entries = new LinkedList();
		for (int i = 0; i < entries.length; i++) {
			this.entries.add(entries[i]);
		}
		this.dirty = true;
	}

	public void removeEntry(long entryType) {
		Iterator iter = this.entries.iterator();

		while (iter.hasNext()) {
			Record entry = (Record)iter.next();
			if (entry.getId() == entryType) {
				iter.remove();

				break;
			}
		}
		this.dirty = true;
	}

	public void setBytes(byte[] bytes) {
		Guid header = getHeader();

		if (header == null) {
			header = new Guid();
			setSource(header);
		}

		header.setBytes(bytes);
	}

	@Override
	public Record[] getRecords() {
		this.records = ((Record[])this.entries.toArray(new Record[0]));

		return this.records;
	}

	@Override
	public Object findValue(long entryType) {
		getRecords();

		return super.findValue(entryType);
	}

	@Override
	public int getRecordCount() {
		return this.entries.size();
	}

	/**
	 * A WrappedException passes through unchanged, and any other failure, such as an IOException,
	 * is wrapped.
	 */
	@Override
	public int getTotalSize() {
		if (this.dirty) {
			try {
				this.totalSize = computeLength();

				this.dirty = false;
			} catch (WrappedException e) {
				throw e;
			} catch (Exception e) {
				throw new WrappedException(e);
			}
		}

		return this.totalSize;
	}

	/**
	 * The padded bytes become cachedBytes, so the reported size includes the padding added by
	 * ArrayComparison.pad.
	 */
	private int computeLength()
			throws TaggedLong, IOException {
		ByteArrayOutputStream sink = new ByteArrayOutputStream();

		writeTo(sink);

		sink.close();

		this.cachedBytes = ArrayComparison.pad(sink.toByteArray());

		return this.cachedBytes.length;
	}

	/**
	 * Leaves the list empty, since the snapshot gives one call per record and each call removes
	 * one record with that id.
	 */
	public void updateOffsets() {
		for (Record entry : getRecords()) {
			removeEntry(entry.getId());
		}
	}

	/**
	 * Type codes by Java type are String 31, Long 20, Integer and Short 3, Boolean 11 and Date 64.
	 * Any other type throws a WrappedException naming its class, and null throws
	 * NullPointerException from getClass.
	 */
	public void putValue(int tag, Object value) {
		if ((value instanceof String))
			putString(tag, (String)value);
		else if ((value instanceof Long))
			putLong(tag, ((Long)value).longValue());
		else if ((value instanceof Integer))
			putIntValue(tag, ((Integer)value).intValue());
		else if ((value instanceof Short))
			putIntValue(tag, ((Short)value).intValue());
		else if ((value instanceof Boolean))
			putBooleanEntry(tag, ((Boolean)value).booleanValue());
		else if ((value instanceof Date))
			putEntry(tag, 64L, value);
		else
			throw new WrappedException(StringUtils.unscramble((Object) "") + value.getClass().getName() + "");
	}

	public int writeTo(OutputStream os)
			throws TaggedLong, IOException {
		if ((this.dirty) || (this.cachedBytes == null)) {
			ByteArrayOutputStream valueSink = new ByteArrayOutputStream();

			ByteArrayOutputStream indexSink = new ByteArrayOutputStream();

			int offset = 0;

			// Values start after the 8-byte header and two 4-byte slots per record, so 3 records
			// give 8 + 3*2*4 = 32.
			offset += 8 + getRecordCount() * 2 * 4;

			int charset = -1;

			// When a names map is present, a missing charset record gets 1200 and a non-Integer
			// one is rejected. Without a map, charset stays -1.
			if (findValue(0L) != null) {
				Object charSetObj = findValue(1L);

				if (charSetObj != null) {
					if (!(charSetObj instanceof Integer)) {
						throw new InvalidDataException(StringUtils.unscramble((Object) ""));
					}

				} else {
					putEntry(1, 2L, Integer.valueOf(1200));
				}

				charset = getIntValue();
			}

			// Because sorting comes first, the index and the values both follow ValueComparator
			// order.
			Collections.sort(this.entries, new ValueComparator(this));

			ListIterator iter = this.entries.listIterator();
			while (iter.hasNext()) {
				// Each entry must be a MutableRecord here, and record 0 is written from the names
				// map rather than from its own value.
				MutableRecord entry = (MutableRecord)iter.next();
				long type = entry.getId();

				StreamWriter.write(indexSink, entry.getId());

				StreamWriter.write(indexSink, offset);

				if (type != 0L) {
					offset += entry.write(valueSink, getIntValue());
				} else {
					if (charset == -1)
						throw new InvalidDataException(ErrorText.decode((Object) ""));
					offset += writeStringEntries(valueSink, this.names, charset);
				}
			}

			valueSink.close();

			indexSink.close();

			byte[] index = indexSink.toByteArray();

			byte[] values = valueSink.toByteArray();

			int sectionLength = 8 + index.length + values.length;

			StreamWriter.writeInt(os, sectionLength);

			StreamWriter.writeInt(os, getRecordCount());

			os.write(index);
			os.write(values);

            return 8 + index.length + values.length;
		}

		os.write(this.cachedBytes);
		return this.cachedBytes.length;
	}

	/**
	 * Writes the map size, then for each key the key, a length and the text. For charset 1200 the
	 * length is chars plus one rounded up to even (3 chars give 4, 4 give 6). Bytes from index 2
	 * on are written with each pair swapped, followed by (length minus chars) zero pairs. Other
	 * charsets write chars plus one as the length, then the raw bytes and one zero byte.
	 */
	private static int writeStringEntries(OutputStream dest, Map<Long, String> entries, int charset)
			throws IOException {
		int bytesWritten = StreamWriter.write(dest, entries.size());

		Iterator iter = entries.keySet().iterator();

		while (iter.hasNext()) {
			Long key = (Long)iter.next();

			String entry = (String)entries.get(key);
			if (charset == 1200) {
				int length = entry.length() + 1;

				if (length % 2 == 1) {
					length++;
				}

				bytesWritten += StreamWriter.write(dest, key);

				bytesWritten += StreamWriter.write(dest, length);

				byte[] bytes = entry.getBytes(TiffValueWriter.charsetForCodePage(charset));

				for (int k = 2; k < bytes.length; k += 2) {
					dest.write(bytes[(k + 1)]);
					dest.write(bytes[k]);

					bytesWritten += 2;
				}

				for (int l = length - entry.length(); l > 0; l--) {
					dest.write(0);
					dest.write(0);

					bytesWritten += 2;
				}
			} else {
				bytesWritten += StreamWriter.write(dest, key);

				bytesWritten += StreamWriter.write(dest, entry.length() + 1);

				byte[] bytes = entry.getBytes(TiffValueWriter.charsetForCodePage(charset));

				for (int k = 0; k < bytes.length; k++) {
					dest.write(bytes[k]);
					bytesWritten++;
				}

				dest.write(0);
				bytesWritten++;
			}

		}

		return bytesWritten;
	}

}
