package unnamed;

/**
 * What a formula's text needs from its workbook: the names of the sheets its tokens refer to.
 */
public interface FormatContext {

    /** The name of the sheet at {@code externSheetIndex} of the workbook's sheet references. */
    String getNameAt(int externSheetIndex);
}
