/*
 * Converts between Integer and its decimal String; parse throws NumberFormatException for
 * non-numeric text.
 */
package unnamed;

public final class IntegerStringConverter extends TypeConverter {
    @Override
    public
    String format( Object i ) {
        return Integer.toString( (Integer) i );
    }

    @Override
    public
    Object parse( Object s ) {
        return Integer.parseInt( (String) s );
    }
}
