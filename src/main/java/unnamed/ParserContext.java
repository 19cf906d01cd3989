package unnamed;

/** Marks the constructor of {@link NumberPatternHandler} that a {@link NumberPattern} calls; it carries nothing (always null). */
final class ParserContext {

    /**
     * Private and called nowhere here, so no instance exists and the parameter is always null.
     */
    private ParserContext() {
    }
}
