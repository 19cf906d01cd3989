/*
 * Builds and walks a table of next-cluster indices that are read as 4-byte integers from blocks of
 * a ChunkSource. The reading constructor checks the cluster count and collects metadata blocks,
 * first from metadataStart and then from a linked series of extension blocks. It hands them to
 * writeChunks, which flattens their entries into the table and registers the chain with the
 * source. readChain then follows the table from a start index to the -2 end marker, fetching one
 * block per step, while entries of -1 are rejected by isValidCluster and getNextCluster.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ClusterChain {
	private Layout source;
	/**
	 * Same bound as the literal used in the count check of the reading constructor.
	 */
	private static final int MAX_CLUSTER_INDEX = 65535;
	private final IntVector table;

	public int getNextCluster(int index)
		throws IOException {
		if(isValidCluster(index))
			return table.get(index);
		else
			throw new IOException(TextTable.decode("") + index + StringCodec.decode((Object) ""));
	}

	/**
	 * Returns false both for an index outside the table, caught as IndexOutOfBoundsException, and
	 * for an entry equal to -1.
	 */
	public boolean isValidCluster(int index) {
		boolean valid;
		try {
			valid = table.get(index) != -1;
		} catch(IndexOutOfBoundsException e) {
			valid = false;
		}
		return valid;
	}

	private void writeChunks(ByteSource[] region, ChunkSource source)
		throws IOException {
		// Each metadata block contributes this many 4-byte entries; with 128 entries, two blocks
		// yield table indices 0 to 255.
		int chunksPerRegion = this.source.getEntriesPerBlock();
		for(int regionIndex = 0; regionIndex < region.length; regionIndex++) {
			byte[] regions = region[regionIndex].getData();
			int region2 = 0;
			for(int chunkIndex = 0; chunkIndex < chunksPerRegion; chunkIndex++) {
				int chunk = ByteWriter.readInt(regions, region2);
				// table.size() is the index this entry is about to take, so with 128 per block an
				// entry of -1 at position 3 of the second block removes block 131.
				if(chunk == -1)
					source.removeBlock(table.size());
				table.add(chunk);
				region2 += 4;
			}

			// The slot is cleared once its entries have been copied into the table.
			region[regionIndex] = null;
		}

		// Runs only after every region has been read, so the source is handed the complete table.
		source.setClusterChain(this);
	}

	public ClusterChain(Layout source) {
		this.source = source;
		table = new IntVector();
	}

	public ByteSource[] readChain(int index, int endIndex, ChunkSource source)
		throws IOException {
		List chunks = new ArrayList();
		// Each step fetches the block at chunkIndex and then moves to that index's table entry; -2
		// ends the walk, and the fetched blocks come back in chain order.
		int chunkIndex = index;
		boolean firstChunk = true;
		ByteSource chunk = null;
		while(chunkIndex != -2) 
			try {
				chunk = source.fetchBlock(chunkIndex);
				chunks.add(chunk);
				chunkIndex = table.get(chunkIndex);
				firstChunk = false;
			} catch(IOException ex) {
				// A fetch failure ends the walk quietly only at endIndex, or at index 0 on the
				// very first step; any other failure is rethrown. A table lookup past its end is
				// not caught here.
				if(chunkIndex == endIndex) {
					System.err.println(TextTable.decode(""));
					chunkIndex = -2;
				} else
				if(chunkIndex == 0 && firstChunk) {
					System.err.println(StringCodec.decode((Object) ""));
					chunkIndex = -2;
				} else {
					throw ex;
				}
			}
		return (ByteSource[])chunks.toArray(new ByteSource[chunks.size()]);
	}

	public ClusterChain(Layout source, int numClusters, int metadataStart[], int maxClustersMetadata, int clusterIndex, ChunkSource chunkSource)
		throws IOException {
		this(source);
		if(numClusters <= 0)
			throw new IOException(StringCodec.decode((Object) "") + numClusters + TextTable.decode(""));
		if(numClusters > 65535)
			throw new IOException((new StringBuilder()).append(StringCodec.decode((Object) "")).append(numClusters).append(TextTable.decode("")).append(65535).append("").toString());
		int clustersWritten = Math.min(numClusters, metadataStart.length);
		ChunkEntry newChunks[] = new ChunkEntry[numClusters];
		int i;
		for(i = 0; i < clustersWritten; i++) {
			int chunkIndex = metadataStart[i];
			if(chunkIndex > chunkSource.blockCount())
				throw new IOException(StringCodec.decode((Object) "") + chunkSource.blockCount() + TextTable.decode("") + i + StringCodec.decode((Object) "") + chunkIndex + TextTable.decode("") + StringCodec.decode((Object) ""));
			newChunks[i] = (ChunkEntry)chunkSource.fetchBlock(chunkIndex);
		}

		// The remaining blocks come from extension blocks starting at clusterIndex. Each holds up
		// to getEntriesPerExtensionBlock indices, plus the next extension index at
		// getNextExtensionOffset; -2 ends the series and maxClustersMetadata caps it. For example,
		// 300 clusters with 109 header slots and 127 per extension take 109, then 127, then 64.
		if(i < numClusters) {
			if(clusterIndex < 0)
				throw new IOException(TextTable.decode(""));
			int regionIndex = clusterIndex;
			int chunksPerRegion = source.getEntriesPerExtensionBlock();
			int chunkIndexOffset = source.getNextExtensionOffset();
			for(int regionOffset = 0; regionOffset < maxClustersMetadata; regionOffset++) {
				clustersWritten = Math.min(numClusters - i, chunksPerRegion);
				byte regionData[] = chunkSource.fetchBlock(regionIndex).getData();
				int chunkOffset = 0;
				for(int chunkIndex = 0; chunkIndex < clustersWritten; chunkIndex++) {
					int chunk = ByteWriter.readInt(regionData, chunkOffset);
					newChunks[i++] = (ChunkEntry)chunkSource.fetchBlock(chunk);
					chunkOffset += 4;
				}

				regionIndex = ByteWriter.readInt(regionData, chunkIndexOffset);
				if(regionIndex == -2)
					break;
			}

		}
		// If the extension series ends early or hits its cap, i falls short and construction fails
		// here.
		if(i != numClusters) {
			throw new IOException(StringCodec.decode((Object) ""));
		} else {
			writeChunks(newChunks, chunkSource);
			return;
		}
	}

	/**
	 * Builds a string of the same length by walking from the last character to the first and
	 * XOR-ing each character with one of two shift-derived keys, alternating, with i1 applied at
	 * the last position and k at the one before it.
	 */
	public static String unscramble(Object obj) {
		Object obj1 = obj;
		int j = 5 << 4 ^ 5;
		String s = (String)obj1;
		int length = s.length();
		char c[] = new char[length];
		int k = 5 << 3 ^ 1;
		int i;
		int j1 = i = length - 1;
		int i1 = 3 << 3 ^ 1;
		for(; j1 >= 0; j1 = i)
		{
			int k1 = i;
			char c1 = s.charAt(k1);
			i--;
			c[k1] = (char)(c1 ^ i1);
			if(i < 0)
				break;
			int k2 = i;
			i--;
			c[k2] = (char)(s.charAt(k2) ^ k);
		}

		return new String(c);
	}

	/**
	 * Builds the table directly from blocks already fetched, skipping the count and extension
	 * checks.
	 */
	public ClusterChain(Layout source, ByteSource[] chunks, ChunkSource chunkSource)
		throws IOException {
		this(source);
		writeChunks(chunks, chunkSource);
	}
}
