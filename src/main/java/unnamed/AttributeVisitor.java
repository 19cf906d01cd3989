package unnamed;

/**
 * What a workbook tells about the names of other workbooks a formula refers to.
 */
public interface AttributeVisitor {

    /** The text of the external name that {@code name} refers to. */
    String visit(VersionNumber name);
}
