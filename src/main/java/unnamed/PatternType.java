/*
 * Named type with three predefined shared instances created during class initialisation; fromName
 * returns one of them when the name matches and otherwise builds a new instance.
 */
package unnamed;

public class PatternType extends BaseType
{
  public static final PatternType DEFAULT =
    new PatternType(ErrorMessages3.decode(""),LineWriter.unscramble((Object)""));
  public static final PatternType ALTERNATE;

  public static final PatternType FALLBACK =
    new PatternType(ErrorMessages3.decode(""),LineWriter.unscramble((Object)""));

  static {
    ALTERNATE =
      new PatternType(ErrorMessages3.decode(""),LineWriter.unscramble((Object)""));
  }

  /** Returns the predefined instance matching the name, or a new instance. */
  public static PatternType fromName(String a) {
    // The checks run in the order DEFAULT, FALLBACK, ALTERNATE, so the earlier constant wins if
    // two names compare equal, and an unmatched name gets a fresh, uncached instance on every
    // call.
    if (matchesName(a,ErrorMessages3.decode(""))) {
      return PatternType.DEFAULT;    
    } else 
    if (matchesName(a,LineWriter.unscramble((Object)""))) {
      return PatternType.FALLBACK;
    } else 
    if (matchesName(a,ErrorMessages3.decode(""))) {
      return PatternType.ALTERNATE;
    }
    return new PatternType(a,LineWriter.unscramble((Object)""));
  }
  
  private PatternType(String[]x,String y){
    super(x,y);
  }
  private PatternType(String a,String b){
    super(a,b);
  }
}
