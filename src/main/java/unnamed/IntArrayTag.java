/*
 * Stores a tag type whose values are 4-byte integers. toBytes turns a single Integer, an int[] or
 * an Integer[] into an int[] and passes that on. getObject reads back one Integer or an array,
 * depending on the entry count.
 */
package unnamed;

public class IntArrayTag extends ExifEntryBase {

    public byte[] toBytes(Object v, int n) throws ByteConversionException {
        if (v instanceof Integer) {
            return toBytes(new int[]{((Integer) v)}, n);
        } else if (v instanceof int[]) {
            int[] intValue = (int[]) v;
            return toBytes(intValue, n);
        } else if (v instanceof Integer[]) {
            Integer[] integerValue = (Integer[]) v;
            int[] intValue = new int[integerValue.length];
            for (int i = 0; i < intValue.length; i++) {
                // Unboxing throws NullPointerException if the Integer[] holds a null element.
                intValue[i] = integerValue[i];
            }
            return toBytes(intValue, n);
        }
        // Any other type, null included, fails every instanceof test and ends here with
        // ByteConversionException.
        throw new ByteConversionException(ValueNames.decode("") + v + TextSource.decode("") + ErrorReporter.describeValue(v) + ValueNames.decode(""));
    }

    public IntArrayTag(int tagType, String tagName) {
        super(tagType, 4, tagName);
    }

    public Object getObject(TagContext context) {
        // When the count is one, the integer is parsed from the value-offset bytes. Any other
        // count reads an array of that length from getBytes2.
        if (context.count == 1) {
            return new Integer(parseInt(name + ValueNames.decode("") + context.tagInfo.name + TextSource.decode(""), context.valueOffsetBytes, context.byteOrder));
        }
        return readArray(name + ValueNames.decode("") + context.tagInfo.name + TextSource.decode(""), getBytes2(context), 0, context.count, context.byteOrder);
    }
}
