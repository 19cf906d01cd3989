/*
 * Holds three int values fixed at construction; format gives null when tabs are requested, and
 * otherwise a label decoded by RecordLabels.
 */
package unnamed;

public class ArrayRecord extends SizedEntry {
    public final int nPaddingBlocks;
    
    public final int paddingBlkId;
    public final int totalArraySize;
    
    public ArrayRecord(int nPaddingBlocks, int paddingBlkId, int totalArraySize) {
        super(0, 8);
        this.nPaddingBlocks = nPaddingBlocks;
        this.paddingBlkId = paddingBlkId;
        this.totalArraySize = totalArraySize;
    }

    @Override
    public String format(boolean withTabs) {
        if (withTabs) {
            return null;
        }
        
        return RecordLabels.decodeString("");
    }
}
