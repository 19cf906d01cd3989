package unnamed;

/**
 * Tells which record ids end the block of row and cell records of a sheet.
 */
final class EndCheck {

    private EndCheck() {
    }

    /**
     * True for records that only follow the row and cell block, so reading the block stops there.
     */
    static boolean isEnd(int tag) {
        switch (tag) {
            case 0x00B0: // view definition
            case 0x00EC: // drawing
            case 0x00ED: // drawing selection
            case 0x005D: // object
            case 0x01B6: // text object
            case 0x007D: // column info
            case 0x0080: // outline gutters
            case 0x003D: // window one
            case 0x023E: // window two
            case 0x01B2: // data validations
                return true;
            // End of file here means the sheet lacks its window record: an error, not an end.
            case 0x000A: // end of file: the window record should have come first
                throw new IllegalStateException();
        }
        return isPageSetting(tag);
    }

    /**
     * Page setup records also come after the cell block.
     */
    private static boolean isPageSetting(int tag) {
        switch (tag) {
            case 0x001B: // horizontal page breaks
            case 0x001A: // vertical page breaks
            case 0x0014: // header
            case 0x0015: // footer
            case 0x0083: // centred horizontally
            case 0x0084: // centred vertically
            case 0x0026: // left margin
            case 0x0027: // right margin
            case 0x0028: // top margin
            case 0x0029: // bottom margin
            case 0x004D: // printer settings
            case 0x00A1: // print setup
            case 0x00E9: // background bitmap
            case 0x0033: // print size
            case 0x089C: // header/footer
                return true;
        }
        return false;
    }
}
