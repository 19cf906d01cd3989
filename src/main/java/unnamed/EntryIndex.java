package unnamed;

import com.twelvemonkeys.planted.LittleEndianRandomAccessFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Box with the list of every entry in the file.
 */
public final class EntryIndex extends HeaderBox {

	private final Map<Integer, IndexEntry> entries;
	private final Resolver2 context;
	private final RecordStore recordStore;
	private final List<SerializableBlock> extras;
	private int firstIndex;
	private int lastIndex;

	/**
	 * Computes the index of the first node in the block. Scans the entry list
	 * from the start.
	 * @param block
	 * @return start of block
	 */
	private int getBlockStart(final int block) {
		// all blocks before this one are full
		final int entry = block * 32;
		final Iterator i = entries.values().iterator();
		int count = 0;
		IndexEntry node = null;
		while (count <= entry) {
			node = (IndexEntry) i.next();
			count++;
		}
		if (node == null) {
			throw new RuntimeException(LittleEndianRandomAccessFile.l("") + block);
		}
		return node.getIndex();
	}

	private EntryIndex(Resolver2 context) {
		firstIndex = -1;
		lastIndex = -1;
		if (context == null) {
			throw new IllegalArgumentException(TextTable.text(""));
		}
		entries = new TreeMap<>();
		recordStore = new RecordStore();
		extras = new ArrayList<>();
		this.context = context;
	}

	/**
	 * Computes the index of the last node in the block. Scans the entry list
	 * from the start.
	 * @param block
	 * @return end of block
	 */
	private int getBlockEnd(final int block) {
		// all blocks before this one are full, so go to next start, subtract 1
		int entry = ((block + 1) * 32) - 1;
		if (entry >= entries.size()) {
			entry = entries.size() - 1;
		}
		final Iterator i = entries.values().iterator();
		int count = 0;
		IndexEntry node = null;
		while (count <= entry) {
			node = (IndexEntry) i.next();
			count++;
		}
		if (node == null) {
			throw new RuntimeException(TextTable.text("") + block);
		}
		return node.getIndex();
	}

	/**
	 * Finds the last index included in a run which begins at the given index.
	 * (An entry run.)
	 * @return the last index in this run, returns index if not a run
	 */
	public int findRunEnd(final int index) {
		final int first = getEntry(index).getLevel();
		int next = index;
		while ((next < getLastIndex()) && (getEntry(next) != null)
				&& (getEntry(next).getLevel() >= first)) {
			next++;
		}
		return next - 1;
	}

	/**
	 * @return IndexEntry
	 */
	public Iterator<IndexEntry> entryIterator() {
		return entries.values().iterator();
	}

	/**
	 *
	 * @return int
	 */
	public int getBlockCount() {
		// partial fill or full fill block
		int count = entries.size() / 32;
		// overflow into partial block, only happens if total entries is not
		// multiple of 32
		if ((entries.size() % 32) != 0) {
			++count;
		}
		return count;
	}

	/**
	 *
	 * @return IndexHeader
	 */
	public IndexHeader buildHeader() {
		final IndexHeader header = new IndexHeader();
		header.setFirstIndex(firstIndex);
		header.setLastIndex(lastIndex);
		header.setChunkCount((short) recordStore.getChunkCount());
		header.setRecordCount((short) recordStore.getRecordCount());
		return header;
	}

	/**
	 * Add an entry for a given index.
	 *
	 */
	public void addEntry(final IndexEntry entry) {
		entries.put(entry.getIndex(), entry);
		if ((entry.getIndex() < firstIndex) || (firstIndex == -1)) {
			firstIndex = entry.getIndex();
		}
		if ((entry.getIndex() > lastIndex) || (lastIndex == -1)) {
			lastIndex = entry.getIndex();
		}
	}

	/**
	 * Skips to the end of the given run.
	 */
	private int skipRun(IndexEntry node, int run) {
		int runEnd = run;
		final int runVal = node.getLevel();
		while ((node != null) && (getEntry(runEnd).getLevel() >= runVal)) {
			runEnd++;
			node.setHidden(true);
			node = getEntry(runEnd);
		}
		return runEnd;
	}

	/**
	 * Make a new entry.
	 *
	 * @return a new IndexEntry
	 */
	public static IndexEntry newEntry(final int Oid) {
		return new IndexEntry(Oid);
	}

	/**
	 * @param record
	 * @param lengthPickupValue may be $FFFF or other values too
	 */
	public void addRecord(final Messages22 record,
			final int lengthPickupValue) {
		recordStore.addRecord(record, lengthPickupValue);
	}

	public IndexEntry getEntry(final int index) {
		final int maxIndex = Settings.defaults.getMaxIndex();
		if ((index < 0) || (index > maxIndex)) {
			throw new IllegalArgumentException(TextTable.text("") + maxIndex);
		}
		return entries.get(index);
	}

	 /**
	  * @param dataBlockSize size of data
	  */
	public Directory createDirectory(final int indexSize,
			final int dataBlockSize) {
		final Directory directory = new Directory();
		directory.setFirstIndex(firstIndex);
		directory.setEndIndex(lastIndex + 1);
		final int blocks = getBlockCount();
		final int directorySize = Directory.sizeFor(blocks);
		int blockOffset = indexSize + directorySize + dataBlockSize;
		for (int blockNum = 0; blockNum < blocks; blockNum++) {
			blockOffset = blockOffset + blockSize(blockNum);
			final int recordSize = recordStore.sizeOf(getBlockStart(blockNum),
					getBlockEnd(blockNum));
			blockOffset = blockOffset + recordSize;
			directory.addOffset(blockOffset);
			blockOffset += 8 + (blockEntryCount(blockNum) * 2);
		}
		return directory;
	}

	/**
	 * Adds a chunk to the record store.
	 */
	public void addChunk(final Chunk chunk) {
		recordStore.addChunk(chunk);
	}

	/**
	 * Writes this box's data to the visitor.
	 *
	 * @param ow
	 */
	@Override
	public void writeTo(final BoxVisitor ow) {
		final MeasuringWriter vv = new MeasuringWriter(ow, 0);
		final int blocks = getBlockCount();
		int i;
		for (i = 0; i < blocks; ++i) {
			int curPos = 0;
			int firstPart = writeBlock(i, ow);
			curPos = firstPart;
			final int start = getBlockStart(i);
			final int end = getBlockEnd(i);
			final OffsetTable offsets = new OffsetTable();
			int lastPos = firstPart - 20;
			for (int j = start; j <= end; ++j) {
				if (recordStore.hasRecord(j)) {
					vv.setCount(0);
					recordStore.writeRecord(j, vv);
					final int length = vv.getCount();
					curPos += length;
					offsets.addOffset(lastPos);
					lastPos = length;
				}
			}
			final OffsetTable offsetBlock = offsets;
			ow.write(offsetBlock.toBlock(curPos));
		}
		for (i = 0; i < extras.size(); i++) {
			final SerializableBlock extra = extras.get(i);
			ow.write(extra);
		}
	}

	/**
	 * @param block
	 * @return in bytes
	 */
	private int blockSize(final int block) {
		return 20 * blockEntryCount(block);
	}

	/**
	 * Hides the run containing the index and marks the entry after it,
	 * creating that entry if needed.
	 */
	public void ensureEntry(final int index) {
		final int start = findRunStart(index);
		final IndexEntry node = getEntry(start);
		final int end = skipRun(node, start);
		IndexEntry resultNode = getEntry(end);
		if (resultNode == null) {
			resultNode = newEntry(end);
			addEntry(resultNode);
		}
		resultNode.setMarked(true);
	}

	/**
	 * Create for a new file.
	 */
	public EntryIndex() {
		this(Resolver2.empty());
	}

	/**
	 *
	 * @param index
	 * @return boolean
	 */
	public boolean isRunBoundary(final int index) {
		final int last = findRunEnd(index);
		int nextVal = 0;
		boolean nextMore = false;
		if (getEntry(last + 1) == null) {
			nextMore = false;
			nextVal = 0;
		} else {
			nextVal = getEntry(last + 1).getLevel();
			nextMore = getEntry(last + 1).isFlagged();
		}
		final int first = findRunStart(index);
		int prevVal = 0;
		boolean prevMore = false;
		if (((first - 1) < 0) || (getEntry(first - 1) == null)) {
			prevVal = 0;
			prevMore = false;
		} else {
			prevVal = getEntry(first - 1).getLevel();
			prevMore = getEntry(first - 1).isFlagged();
		}
		if (nextVal > prevVal) {
			return nextMore;
		} else {
			return prevMore;
		}
	}

	/**
	 * Finds the first index of the run which contains the given index.
	 */
	public int findRunStart(final int index) {
		IndexEntry node = getEntry(index);
		final int level = node.getLevel();
		int prev;
		for (prev = index; prev >= 0 && getEntry(prev) != null; prev--) {
			node = getEntry(prev);
			if (node.getLevel() < level) {
				return prev + 1;
			}
		}
		return prev + 1;
	}

	/**
	 *
	 * @return int
	 */
	public int size() {
		return entries.size();
	}

	/**
	 * 
	 * @param block
	 * @return int
	 */
	public int blockEntryCount(final int block) {
		final int first = block * 32;
		// 32 is number of entries per block
		int last = first + 32 - 1;
		if (last >= entries.size()) {
			last = entries.size() - 1;
		}
		return last - first + 1;
	}

	public void appendChunk(final Chunk chunk) {
		if (chunk instanceof Frame2) {
			final Frame2 image = (Frame2) chunk;
			image.finish();
		}
		recordStore.appendChunk(chunk);
	}

	/**
	 * @return boolean
	 */
	public boolean hasMark(final int index) {
		final int after = findRunEnd(index) + 1;
		if (getEntry(after) == null) {
			return false;
		}
		return getEntry(after).isMarked();
	}

	/**
	 * @return Chunk[]
	 */
	public Chunk[] getChunks() {
		return recordStore.getChunks();
	}

	public void removeEntry(final IndexEntry entry) {
		final int index = entry.getIndex();
		recordStore.removeRecord(index);
		final Integer key = index;
		final IndexEntry existingEntry = entries.remove(key);
		if (existingEntry == null) {
			throw new RuntimeException(LittleEndianRandomAccessFile.l("") + key
					+ TextTable.text(""));
		}
		if (entry != existingEntry) {
			// put entry back, can't remove something else
			entries.put(key, existingEntry);
			throw new RuntimeException(
					LittleEndianRandomAccessFile.l(""));
		}
	}

	/**
	 * Store a non-chunk data entry for later retrieval.
	 */
	private void addTail(final SerializableBlock node) {
		extras.add(node);
	}

	/**
	 * @param in reader of the box data
	 */
	public EntryIndex(final TagReader in,
			final Resolver2 context) {
		this(context);
		while (in.hasNext()) {
			final SerializableBlock node = in.next();
			switch (node.getType()) {
			case 215:
				continue;

			case 520:
				addEntry((IndexEntry) node);
				break;

			default:
				if (node instanceof TailBlock) {
					addTail(node);
					while (in.peekType() == 60) {
						addTail(in.next());
					}
				} else if (node instanceof EntryListSegment) {
					recordStore.addSegment((EntryListSegment) node);
				} else {
					if (!(node instanceof Chunk)) {
						throw new RuntimeException(LittleEndianRandomAccessFile.l("")
								+ node.getClass().getName() + TextTable.text(""));
					}
					recordStore.readChunk((Chunk) node, in, context);
				}
				break;
			}
		}
	}

	/**
	 * @param index
	 * @param width
	 * @return Frame2
	 */
	public Frame2 newPlaceholder(final int index, final int width) {
		final MethodHeader header = new MethodHeader();
		header.setIndex(index);
		header.setWidth((short) width);
		return new Frame2(header, null, context);
	}

	/**
	 *
	 * @return int
	 */
	public int getFirstIndex() {
		return firstIndex;
	}

	/**
	 * @return total block size
	 */
	private int writeBlock(final int block, final BoxVisitor ow) {
		final int first = block * 32;
		final int end = first + 32;
		final Iterator i = entries.values().iterator();
		int j;
		for (j = 0; j < first; ++j) {
			i.next();
		}
		int totalWritten = 0;
		while (i.hasNext() && ((j++) < end)) {
			final SerializableBlock data = (SerializableBlock) i.next();
			totalWritten = totalWritten + data.getLength();
			ow.visit(data);
		}
		return totalWritten;
	}

	/**
	 *
	 * @return int
	 */
	public int getLastIndex() {
		return lastIndex;
	}

	/**
	 * Shows the run containing the index again and clears the mark of the
	 * entry after it.
	 */
	public void expandRun(final int index) {
		final int current = index;
		if (current == -1) {
			return;
		}
		if (!hasMark(current)) {
			return;
		}
		final int start = findRunStart(current);
		final IndexEntry first = getEntry(start);
		final int end = findRunEnd(current);
		if (!isRunBoundary(current)) {
			for (int i = start; i <= end; i++) {
				final IndexEntry node = getEntry(i);
				if (first.getLevel() == node.getLevel() || !hasMark(i)) {
					node.setHidden(false);
				}
			}
		}
		getEntry(end + 1).setMarked(false);
	}
}
