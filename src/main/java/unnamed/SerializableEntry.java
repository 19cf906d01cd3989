package unnamed;

/**
 * A formula token that refers to another sheet: the index of the sheet among the workbook's sheet references,
 * and the token's text without the sheet.
 */
public interface SerializableEntry {

    /**
     * The sheet's index among the workbook's sheet references.
     */
    int getValue();

    String getText();
}
