/*
 * Factory that serves every requested type assignable to rawType by wrapping it in a
 * BoundTypeAdapter, and returns null for any other type.
 */
package unnamed;

public class TypeMatchFactory implements TypeAdapterFactory {
    public final Class rawType;
    public final TypeAdapter delegate;

    @Override
    public <T2> TypeAdapter<T2> create( Gson gson,
            TypeToken<T2> typeToken )
    {
        Class matchType = typeToken.getRawType();
        // Example: with rawType Number, a request for Integer gets an adapter bound to Integer,
        // while a request for String gets null.
        if ( !rawType.isAssignableFrom( matchType ) )
        {
            return null;
        }
        return new BoundTypeAdapter( this, matchType );
    }

    @Override
    public String toString()
    {
        return HierarchyLabels.decryptString( "" )
            + rawType.getName() + AdapterLabels.unscramble( "" )
            + delegate + HierarchyLabels.decryptString( "" );
    }

    public TypeMatchFactory( Class requestedType,
            TypeAdapter delegate )
    {
        this.rawType = requestedType;
        this.delegate = delegate;
    }

}
