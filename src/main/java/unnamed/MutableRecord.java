package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A property that can be changed and written.
 */
public class MutableRecord extends Record {

    public MutableRecord() {
    }

    public MutableRecord(Record r) {
        super(r.getId(), r.getValueType(), r.getValue());
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(long type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    // Writes the type and the value; code page 1200 writes narrow strings as wide ones. Returns the bytes written.
    public int write(OutputStream out, int codepage) throws IOException, TaggedLong {
        int length = 0;
        long variantType = getValueType();
        if (codepage == 1200 && variantType == 30L) {
            variantType = 31L;
        }
        length += Streams.writeUnsignedInt(out, variantType);
        length += TiffValueWriter.writeValue(out, variantType, getValue(), codepage);
        return length;
    }
}
