/*
 * String matcher that accepts input starting with the prefix the superclass keeps as pattern. An
 * empty prefix accepts every string, because startsWith("") is always true.
 */
package unnamed;

public class StartsWithValidator extends AbstractStringMatcher
{
    @MethodMarker
    public static Matcher5<String> of(String prefix) {
        return new StartsWithValidator(prefix);
    }
    
    public StartsWithValidator(String prefix) {
        super(prefix);
    }
    
    @Override
    public boolean matches(final String incoming) {
        return incoming.startsWith(pattern);
    }
    
    @Override
    public String getDisplayName() {
        return EmptyStringSupplier.unscramble("");
    }
}
