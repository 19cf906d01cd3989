/*
 * Converts TIFF numeric field values between bytes in the entry's byte order and Java numbers. On
 * reading, read assembles an unsigned integer from the bytes, number turns the bytes at an offset
 * into a double according to tagType, and getObject returns a single value unwrapped or an array
 * of them. Writing mirrors this: toBytes widens any accepted input to a double array, and encode
 * with write lays each value out at its offset, componentCount bytes apart.
 */
package unnamed;

/**
 * The TIFF field types of fixed-size numbers other than bytes and longs: SHORT (3) and SSHORT (8) of two bytes,
 * FLOAT (11) of four, RATIONAL (5), SRATIONAL (10) and DOUBLE (12) of eight. Shorts read as Integer, the others as
 * Double; a field of several values reads as an array.
 */
public class NumericEntry extends ExifEntryBase {

    public NumericEntry(int tagType, int size, String name) {
        super(tagType, size, name);
    }

    /**
     * Intel order takes the bytes from the last one back to the first, so the byte at the lowest
     * address ends up least significant; for example, 0x34 0x12 in Intel order gives 0x1234. The
     * result is unsigned up to size 4.
     */
    private static long read(byte[] bytes, int at, int size, int byteOrder) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            int b = 0xff & bytes[byteOrder == BYTE_ORDER_INTEL ? at + size - 1 - i : at + i];
            value = (value << 8) | b;
        }
        return value;
    }

    private double number(byte[] bytes, int at, int byteOrder) {
        switch (tagType) {
            case 3:
                return read(bytes, at, 2, byteOrder);
            case 8:
                // The cast to short restores the sign of SSHORT: 0xFFFF reads as 65535, then
                // becomes -1.
                return (short) read(bytes, at, 2, byteOrder);
            case 5: {
                long num = read(bytes, at, 4, byteOrder);
                long den = read(bytes, at + 4, 4, byteOrder);
                // A zero denominator yields 0 rather than infinity or NaN.
                return den == 0 ? 0 : (double) num / den;
            }
            case 10: {
                // Casting the unsigned 4-byte read to int reinterprets it as signed, so 0xFFFFFFFF
                // becomes -1.
                int num = (int) read(bytes, at, 4, byteOrder);
                int den = (int) read(bytes, at + 4, 4, byteOrder);
                return den == 0 ? 0 : (double) num / den;
            }
            case 11:
                return Float.intBitsToFloat((int) read(bytes, at, 4, byteOrder));
            default:
                // The default branch covers DOUBLE (12) and any other tagType.
                return Double.longBitsToDouble(read(bytes, at, 8, byteOrder));
        }
    }

    public Object getObject(TagContext context) {
        byte[] bytes = getBytes2(context);
        boolean whole = tagType == 3 || tagType == 8;
        // context.count is the number of values in the field; a field with one value is returned
        // without an array.
        if (context.count == 1) {
            double v = number(bytes, 0, context.byteOrder);
            return whole ? (Object) Integer.valueOf((int) v) : (Object) Double.valueOf(v);
        }
        if (whole) {
            int[] values = new int[context.count];
            for (int i = 0; i < values.length; i++) {
                // Each value starts componentCount bytes after the previous one, since
                // componentCount is the byte size of one value.
                values[i] = (int) number(bytes, i * componentCount, context.byteOrder);
            }
            return values;
        }
        double[] values = new double[context.count];
        for (int i = 0; i < values.length; i++) {
            values[i] = number(bytes, i * componentCount, context.byteOrder);
        }
        return values;
    }

    private void write(byte[] bytes, int at, long value, int size, int byteOrder) {
        for (int i = 0; i < size; i++) {
            // Bytes are taken most significant first; Intel order stores them from the far end,
            // which mirrors read.
            byte b = (byte) (value >> (8 * (size - 1 - i)));
            bytes[byteOrder == BYTE_ORDER_INTEL ? at + size - 1 - i : at + i] = b;
        }
    }

    private void encode(byte[] bytes, int at, double v, int byteOrder) {
        switch (tagType) {
            case 3:
            case 8:
                // The cast truncates toward zero, and write keeps only the low two bytes, so -1 is
                // stored as 0xFFFF.
                write(bytes, at, (long) v, 2, byteOrder);
                break;
            case 5:
            case 10: {
                // The value goes through Fraction with the argument 1000000, and the resulting
                // numerator and denominator are stored as two 4-byte words.
                Fraction f = new Fraction(v, 1000000);
                write(bytes, at, f.getNumerator(), 4, byteOrder);
                write(bytes, at + 4, f.getDenominator(), 4, byteOrder);
                break;
            }
            case 11:
                write(bytes, at, Float.floatToIntBits((float) v), 4, byteOrder);
                break;
            default:
                write(bytes, at, Double.doubleToLongBits(v), 8, byteOrder);
        }
    }

    public byte[] toBytes(Object value, int byteOrder) throws ByteConversionException {
        double[] values;
        if (value instanceof Number) {
            values = new double[]{((Number) value).doubleValue()};
        } else if (value instanceof int[]) {
            int[] ints = (int[]) value;
            values = new double[ints.length];
            for (int i = 0; i < ints.length; i++) {
                values[i] = ints[i];
            }
        } else if (value instanceof double[]) {
            values = (double[]) value;
        } else {
            // Any other input type is rejected with an exception that names this entry.
            throw new ByteConversionException(name + ": " + ErrorReporter.describe(value));
        }
        // The buffer holds exactly componentCount bytes per value.
        byte[] bytes = new byte[values.length * componentCount];
        for (int i = 0; i < values.length; i++) {
            encode(bytes, i * componentCount, values[i], byteOrder);
        }
        return bytes;
    }
}
