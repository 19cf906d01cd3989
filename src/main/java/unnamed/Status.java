package unnamed;

/** What the evaluation of a {@link SourceExpression} gave: a value, or nothing because a part could not be resolved. */
public enum Status {
    VALUE,
    /**
     * No value at all, because some part of the expression could not be resolved.
     */
    EMPTY
}
