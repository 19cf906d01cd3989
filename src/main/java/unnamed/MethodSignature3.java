package unnamed;

/**
 * A block of formatting rules: the cell ranges ({@link Span}) it covers and its one to three rules
 * ({@link MemberRef2}).
 */
public class MethodSignature3 {

    private final Span[] spans;

    private final MemberRef2[] refs;

    public MethodSignature3(Span[] spans, MemberRef2[] refs) {
        this.spans = spans;
        this.refs = refs;
    }

    /** A copy of the block, for adding to another table. */
    public MethodSignature3 getSignature() {
        // Only the arrays are copied: the copy can change its array slots separately, but the Span
        // and MemberRef2 objects are shared.
        return new MethodSignature3(spans.clone(), refs.clone());
    }
}
