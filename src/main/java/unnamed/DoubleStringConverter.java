package unnamed;

/**
 * Converts from Double to String and vice versa
 */
public final class DoubleStringConverter extends TypeConverter {
    @Override
    public Object format(Object obj) {
        return Double.toString(((Double) obj).doubleValue());
    }

    @Override
    public Object parse(Object str) {
        return Double.parseDouble((String) str);
    }
}
