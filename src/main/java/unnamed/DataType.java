/*
 * Defines eight shared, named constants for the codes 1 to 8. fromCode maps a code to its constant
 * and builds a fresh instance for any other code. The constructor is private, so only these
 * constants and fromCode create instances.
 */
package unnamed;

public class DataType extends BaseType{

    public static final DataType TYPE_1 = new DataType( 1,
        TypeLabels.decodeString( "" ) );

    public static final DataType TYPE_2 =
        new DataType( 2, LabelKeyB.decode( "" ) );

    public static final DataType TYPE_3 = new DataType( 3,
        TypeLabels.decodeString( "" ) );

    public static final DataType TYPE_4 =
        new DataType( 4, LabelKeyB.decode( "" ) );

    public static final DataType TYPE_5 =
        new DataType( 5, TypeLabels.decodeString( "" ) );

    public static final DataType TYPE_6 =
        new DataType( 6, LabelKeyB.decode( "" ) );

    public static final DataType TYPE_7 =
        new DataType( 7, TypeLabels.decodeString( "" ) );

    public static final DataType TYPE_8 =
        new DataType( 8, LabelKeyB.decode( "" ) );

    private DataType( int code, String name )
    {
        super(code, name);
    }

    public static DataType fromCode( int code )
    {

        // Known codes return the shared constant, so repeated lookups give the same object. An
        // unknown code such as 9 gets a new object on each call, so two lookups of it are never
        // ==.
        if ( code == 1 )
            return TYPE_1;
        if ( code == 2 )
            return TYPE_2;
        if ( code == 3 )
            return TYPE_3;
        if ( code == 4 )
            return TYPE_4;
        if ( code == 5 )
            return TYPE_5;
        if ( code == 6 )
            return TYPE_6;
        if ( code == 7 )
            return TYPE_7;
        if ( code == 8 )
            return TYPE_8;
        return new DataType( code, LabelKeyB.decode( "" ) );
    }
}
