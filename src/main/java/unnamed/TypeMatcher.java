/*
 * Matches a pixel exactly when it is a MatchedPixel instance, so null never matches.
 */
package unnamed;

public final class TypeMatcher extends NumericOperator {
    @Override
    public boolean matches(final Pixel pixel) {
        return pixel instanceof MatchedPixel;
    }
}
