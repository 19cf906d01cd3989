/*
 * A block with tag 221 whose body is one 2-byte short that holds a boolean as 1 or 0. It is read
 * from a DataReader, written back through writeBody and copied by clone.
 */
package unnamed;

public final class BooleanRecord extends SizedBlock {
    public static final short TYPE_CODE = 221;
    private short flag;

    @Override
    public int getBodyLength() {
        // This matches the single short that writeBody emits.
        return 2;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(LabelText.unscramble((Object) ""));
        buffer.append(solvazo.ControlPanel.label("")).append(isFlag()).append("\n");
        buffer.append(LabelText.unscramble((Object) ""));
        return buffer.toString();
    }

    public BooleanRecord(DataReader reader) {
        // The raw short is kept exactly as read, so a value other than 0 or 1 survives a
        // read-write round trip.
        this.flag = reader.readShort();
    }

    @Override
    public void writeBody(DataSink target) {
        target.writeShortValue(this.flag);
    }

    public BooleanRecord() {
    }

    @Override
    public Object clone() {
        BooleanRecord record = new BooleanRecord();
        record.flag = this.flag;
        return record;
    }

    public void setFlag(boolean flag) {
        if (flag) {
            this.flag = 1;
        } else {
            this.flag = 0;
        }
    }

    public boolean isFlag() {
        // Only the exact value 1 counts as true, so a stored 2 or -1 reads as false.
        return this.flag == 1;
    }

    @Override
    public short getTag() {
        return TYPE_CODE;
    }
}
