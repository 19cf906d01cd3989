/*
 * Holds a container file's directory records in a list where a record's position is its index. The
 * reading constructor fetches the table's block chain, cuts it into 128-byte records by the type
 * byte of each, and then links them into a tree below record 0, the root. The other constructor
 * starts with a lone root record. Before writing, prepareWrite numbers the records and refreshes
 * them. writeTo then writes them in list order and pads the last block with filler records, and
 * getValue gives the block count this takes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The directory table of a container file: its records, read from their block chain, joined into a tree below the
 * root record.
 */
public class EntryTable implements IntHolder, StreamWritable {
    /**
     * Each record is 128 bytes, so a block holds the block size divided by 128 records.
     */
    private static final int RECORD_SIZE = 128;
    private static final byte FOLDER_TYPE = 1;
    private static final byte DOCUMENT_TYPE = 2;
    private static final byte ROOT_TYPE = 5;

    private final List records;
    private Layout layout = Layouts.DEFAULT;
    private int startBlock = -2;

    public EntryTable(Layout layout, int startBlock, ChunkSource blocks) throws IOException {
        this.layout = layout;
        this.startBlock = startBlock;
        this.records = readRecords(blocks.readBlocks(startBlock, -1));
        // Record 0 is cast to FolderRecord, so a table whose first record is a document or of
        // unknown type fails here with a ClassCastException.
        addChildren((FolderRecord) records.get(0));
    }

    // A new table holding only the root record
    public EntryTable(Layout layout) {
        this.layout = layout;
        this.records = new ArrayList();
        FolderRecord root = new FolderRecord(TextTable.unscramble(""));
        // The new root gets the root type code, the same one readRecords treats as a folder.
        root.setCodeByte(ROOT_TYPE);
        root.setPrimary(-2);
        records.add(root);
    }

    public void addEntry(DataBlock record) {
        records.add(record);
    }

    public void removeEntry(DataBlock record) {
        records.remove(record);
    }

    // Numbers the records and links each directory's children, before the table is written
    public void prepareWrite() {
        // All indexes are set in a first pass and refresh runs in a second, so every record
        // already has its final position when any record is refreshed.
        for (int k = 0; k < records.size(); k++)
            ((DataBlock) records.get(k)).setIndex(k);
        for (int k = 0; k < records.size(); k++)
            ((DataBlock) records.get(k)).refresh();
    }

    public int getStartBlock() {
        return startBlock;
    }

    public void setValue(int startBlock) {
        this.startBlock = startBlock;
    }

    // The blocks the table takes
    public int getValue() {
        int perBlock = layout.getBlockSize() / RECORD_SIZE;
        // Ceiling division: with 512-byte blocks, 4 records fit per block, so 10 records take 3
        // blocks.
        return (records.size() + perBlock - 1) / perBlock;
    }

    public void writeTo(OutputStream stream) throws IOException {
        for (int k = 0; k < records.size(); k++)
            ((DataBlock) records.get(k)).writeTo(stream);
        int perBlock = layout.getBlockSize() / RECORD_SIZE;
        // Filler records fill out the last block; with 4 per block and 10 records, 3 blocks hold
        // 12 records, so 2 are added.
        int padding = getValue() * perBlock - records.size();
        byte[] empty = new byte[RECORD_SIZE];
        // A filler record is zero except bytes 0x44 to 0x4F, which are set to 0xFF.
        Arrays.fill(empty, 0x44, 0x50, (byte) 0xFF);
        for (int k = 0; k < padding; k++)
            stream.write(empty);
    }

    public FolderRecord getRootEntry() {
        return (FolderRecord) records.get(0);
    }

    // Makes a record of each 128 bytes, by its type; records of unknown types stay null
    private static List readRecords(ByteSource[] blocks) throws IOException {
        List result = new ArrayList();
        for (int j = 0; j < blocks.length; j++) {
            byte[] data = blocks[j].getData();
            // Bytes at the end of a block that are too few for a whole record are ignored.
            int count = data.length / RECORD_SIZE;
            int offset = 0;
            for (int k = 0; k < count; k++) {
                // The type byte sits at 0x42 of each record: folders and the root become
                // FolderRecord, and documents become MetadataTag.
                switch (data[offset + 0x42]) {
                case FOLDER_TYPE:
                case ROOT_TYPE:
                    result.add(new FolderRecord(result.size(), data, offset));
                    break;
                case DOCUMENT_TYPE:
                    result.add(new MetadataTag(result.size(), data, offset));
                    break;
                default:
                    // A null placeholder keeps each list position equal to the record's index, so
                    // indexes read from other records still point to the right entries.
                    result.add(null);
                    break;
                }
                offset += RECORD_SIZE;
            }
        }
        return result;
    }

    /**
     * Collects one folder's children. It starts from the record named by the folder's getLimit,
     * then repeatedly pops a record from a stack, adds it to this folder, and pushes the records
     * named by its getRawCount and getDepth links. Every record reachable through those two links
     * therefore joins the same folder, and null placeholders are skipped. Links for which
     * isAssigned is false are not followed.
     */
    private void addChildren(FolderRecord folder) throws IOException {
        int index = folder.getLimit();
        if (!DataBlock.isAssigned(index))
            return;
        Stack children = new Stack();
        children.push(records.get(index));
        while (!children.empty()) {
            DataBlock record = (DataBlock) children.pop();
            if (record == null)
                continue;
            folder.addChild(record);
            if (record.hasChildren())
                addChildren((FolderRecord) record);
            index = record.getRawCount();
            if (DataBlock.isAssigned(index))
                children.push(records.get(index));
            index = record.getDepth();
            if (DataBlock.isAssigned(index))
                children.push(records.get(index));
        }
    }
}
