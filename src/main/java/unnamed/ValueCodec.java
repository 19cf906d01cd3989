package unnamed;

/**
 * Reads and writes the constant values of an array formula token: each is a type byte followed by 8 bytes
 * (empty, number, boolean or error) or by a string with its count and flag byte.
 * An empty value reads as null; booleans as {@link Boolean}, numbers as {@link Double}, errors as {@link Printable}.
 */
public final class ValueCodec {

    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_NUMBER = 1;
    private static final int TYPE_STRING = 2;
    private static final int TYPE_BOOLEAN = 4;
    private static final int TYPE_ERROR = 16;
    private static final int VALUE_SIZE = 8;

    private ValueCodec() {
    }

    public static Object[] readArray(Input2 in, int count) {
        Object[] result = new Object[count];
        for (int i = 0; i < count; i++) {
            result[i] = readValue(in);
        }
        return result;
    }

    private static Object readValue(Input2 in) {
        int type = in.readByte();
        switch (type) {
            case TYPE_EMPTY:
                in.readLong();
                return null;
            case TYPE_NUMBER:
                return Double.valueOf(in.readDouble());
            case TYPE_STRING:
                return StringCodec.readString(in);
            case TYPE_BOOLEAN:
                return readCode(in) != 0 ? Boolean.TRUE : Boolean.FALSE;
            case TYPE_ERROR:
                return new Printable(readCode(in));
        }
        throw new IllegalStateException(String.valueOf(type));
    }

    /** Reads a one-byte code and the 7 bytes that pad it. */
    private static int readCode(Input2 in) {
        int code = in.readUnsignedByte();
        in.readByte();
        in.readShort();
        in.readInt();
        return code;
    }

    public static int totalSize(Object[] values) {
        int result = values.length;
        for (int i = 0; i < values.length; i++) {
            result += values[i] instanceof String ? StringCodec.encodedSize((String) values[i]) : VALUE_SIZE;
        }
        return result;
    }

    public static void writeAll(DataSink out, Object[] values) {
        for (int i = 0; i < values.length; i++) {
            writeValue(out, values[i]);
        }
    }

    private static void writeValue(DataSink out, Object value) {
        if (value == null) {
            out.writeByteValue(TYPE_EMPTY);
            out.writeLong(0L);
        } else if (value instanceof Boolean) {
            out.writeByteValue(TYPE_BOOLEAN);
            writeCode(out, ((Boolean) value).booleanValue() ? 1 : 0);
        } else if (value instanceof Double) {
            out.writeByteValue(TYPE_NUMBER);
            out.writeDouble(((Double) value).doubleValue());
        } else if (value instanceof String) {
            out.writeByteValue(TYPE_STRING);
            StringCodec.writeString(out, (String) value);
        } else if (value instanceof Printable) {
            out.writeByteValue(TYPE_ERROR);
            writeCode(out, ((Printable) value).getErrorCode());
        } else {
            throw new IllegalStateException(value.getClass().getName());
        }
    }

    private static void writeCode(DataSink out, int code) {
        out.writeByteValue(code);
        out.writeByteValue(0);
        out.writeShortValue(0);
        out.writeInt(0);
    }
}
