/*
 * Shared named constants for the codes 1, 2 and 0xFFFF; fromCode returns these for the known codes
 * and a fresh instance for any other code.
 */
package unnamed;

public class RefKind extends BaseType{

  public static final RefKind KIND_1 = new RefKind( 1,
      JoinFormatter.decode( "" ) );

  public static final RefKind KIND_2 =
      new RefKind( 2, KindNames.xorString( "" ) );

  public static final RefKind KIND_MAX = new RefKind( 0xFFFF,
      JoinFormatter.decode( "" ) );

  private RefKind( int code, String name )
  {
    super(code, name);
  }

  public static RefKind fromCode( int code )
  {

    if ( code == 1 )
      return KIND_1;
    if ( code == 2 )
      return KIND_2;
    if ( code == 0xFFFF )
      return KIND_MAX;
    return new RefKind( code, KindNames.xorString( "" ) );
  }
}
