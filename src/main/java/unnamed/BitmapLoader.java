package unnamed;

import java.io.IOException;

public final class BitmapLoader {
    public static BlockList load(Layout format, AllocationTable fat, DirectoryEntry bitmapEntry,
            int directoryId) throws IOException {
        // the block list is built from the entry's chain and then handed,
        // with the directory's chain, to a ClusterChain
        ByteSource[] streams = fat.readChain(bitmapEntry.getStartBlock(), -1);
        BlockList result = new BlockArray(BlockReader.readBlocks(format, streams));

        streams = fat.readChain(directoryId, -1);
        new ClusterChain(format, streams, result);
        return result;
    }
}
