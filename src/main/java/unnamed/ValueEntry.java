package unnamed;

/**
 * A formula token whose text needs the workbook: the name of the sheet it refers to.
 */
public interface ValueEntry extends ReferenceToken {
}
