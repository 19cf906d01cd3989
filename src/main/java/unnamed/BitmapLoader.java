package unnamed;

import java.io.IOException;

public final class BitmapLoader {
    public static ChunkSource load(Layout format, ChunkSource fat, FolderRecord bitmapEntry,
            int directoryId) throws IOException {
        // the block list is built from the entry's chain and then handed,
        // with the directory's chain, to a ClusterChain
        ByteSource[] streams = fat.readBlocks(bitmapEntry.getPrimaryValue(), -1);
        ChunkSource result = new BlockArray(ByteBlock.concatBlocks(format, streams));

        streams = fat.readBlocks(directoryId, -1);
        new ClusterChain(format, streams, result);
        return result;
    }
}
