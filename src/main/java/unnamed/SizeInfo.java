/*
 * Keeps a single two-byte flag that is the record's whole body: 1 after setValid(true), 0
 * otherwise. getBodyLength is therefore fixed at 2, writeBody emits just that value, and clone
 * copies only the flag.
 */
package unnamed;

/**
 * The record that says whether a sheet's objects are protected.
 */
public final class SizeInfo extends SizedBlock {
    public static final short TYPE_CODE = 0x63;

    private short flag;

    public SizeInfo() {
    }

    public void setValid(boolean valid) {
        flag = (short) (valid ? 1 : 0);
    }

    public boolean isValid() {
        // Any stored value other than 1 reads as false.
        return flag == 1;
    }

    @Override
    public int getBodyLength() {
        return 2;
    }

    @Override
    public void writeBody(DataSink target) {
        target.writeShortValue(flag);
    }

    @Override
    public short getTag() {
        return TYPE_CODE;
    }

    @Override
    public Object clone() {
        SizeInfo copy = new SizeInfo();
        copy.flag = flag;
        return copy;
    }

    @Override
    public String toString() {
        return "[OBJECTPROTECT]\n    .objectprotect = " + isValid() + "\n[/OBJECTPROTECT]\n";
    }
}
