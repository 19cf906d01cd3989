package unnamed;

/**
 * A formula token whose text the workbook gives: it hands itself to the workbook's {@link AttributeVisitor}.
 */
public interface VisitableAttribute {

    /**
     * Returns the text the visitor gives for this token.
     */
    String accept(AttributeVisitor visitor);
}
