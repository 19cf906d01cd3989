package unnamed;

public final class IntegerStringConverter extends ValueConverter {
    @Override
    public
    String encode( Object i ) {
        return Integer.toString( (Integer) i );
    }

    @Override
    public
    Object decode( Object s ) {
        return Integer.parseInt( (String) s );
    }
}
