package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the records of a record stream by their ids.
 */
public class BlockReader {

    // The record of the reader's current header, or null when its id is not known here
    private static SerializableBlock create(DataReader reader) {
        switch (reader.getSid()) {
        case FlagRecord.TYPE_ID:
            return new FlagRecord(reader);
        case Rule.TYPE_ID:
            return new Rule(reader);
        case Matcher3.TYPE_ID:
            return new Matcher3(reader);
        case MethodKey.TYPE_ID:
            return new MethodKey(reader);
        default:
            return null;
        }
    }

    // Reads the records from the current one on; records of unknown ids are skipped
    public static SerializableBlock[] readBlocks(DataReader reader) {
        List<SerializableBlock> blocks = new ArrayList<SerializableBlock>();
        while (true) {
            // The reader must already stand on a record header.
            SerializableBlock block = create(reader);
            if (block != null) {
                blocks.add(block);
            } else {
                // Unknown record: its body is consumed so the next header is read from the right
                // place.
                reader.readRemaining();
            }
            // Tested after the first record, so at least one record is always read.
            if (!reader.hasNext()) {
                break;
            }
            reader.readHeader();
        }
        return blocks.toArray(new SerializableBlock[blocks.size()]);
    }
}
