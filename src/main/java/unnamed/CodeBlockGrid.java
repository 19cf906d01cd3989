/*
 * Treats the entry kept by its superclass for each tile and component pair as a two-row array of
 * ImageFilter objects. It gives access to each row, to the component count of the first filter,
 * and to a check that every paired filter is reversible. toString builds a text dump that lists
 * both rows for each index pair.
 */
package unnamed;

public class CodeBlockGrid extends jj2000.j2k.nuL {

    public int getFirstLength(final int tile, final int c) {
        final ImageFilter[] firstEncInfo = getFirstRow(tile, c);
        // Only the first filter of the first row is consulted, so an empty first row throws
        // ArrayIndexOutOfBoundsException.
        return firstEncInfo[0].getNumComponents();
    }

    public ImageFilter[] getFirstRow(final int tile, final int c) {
        // The cast throws ClassCastException if the stored entry is not an ImageFilter[][]. Row 0
        // and row 1 must both exist.
        return ((ImageFilter[][]) F(tile, c))[0];
    }

    public ImageFilter[] getSecondRow(final int tile, final int c) {
        return ((ImageFilter[][]) F(tile, c))[1];
    }

    public boolean isComplete(final int tile, final int c) {
        final ImageFilter[] firstEncInfo = getFirstRow(tile, c);
        final ImageFilter[] secondEncInfo = getSecondRow(tile, c);
        // Filters are paired by index, so the second row must be at least as long as the first or
        // an ArrayIndexOutOfBoundsException follows. Extra second-row entries are never checked.
        // The scan runs from the last index down and stops at the first non-reversible filter in
        // either row.
        for (int i = firstEncInfo.length - 1; i >= 0; i--) {
            if (!firstEncInfo[i].isReversible() || !secondEncInfo[i].isReversible()) {
                return false;
            }
        }
        return true;
    }

    public CodeBlockGrid(final int nc, final int nt, final byte mode) {
        super(nc, nt, mode);
    }

    @Override
    public String toString() {
        int i, j;
        ImageFilter[][] ecb;
        String rep = "";

        rep += GridStrings.decode("") + D +
                ReadOnlyMessages.decode("") + F + GridStrings.decode("");
        // For each (i, j) pair, the dump emits the indices, then every filter of row 0, then every
        // filter of row 1, with decoded labels between the parts and a newline ending the pair.
        for (i = 0; i < D; i++) {
            for (j = 0; j < F; j++) {
                ecb = (ImageFilter[][]) F(i, j);
                rep += ReadOnlyMessages.decode("") + i +
                        GridStrings.decode("") + j + ReadOnlyMessages.decode("");
                rep += GridStrings.decode("");
                for (int k = 0; k < ecb[0].length; k++) {
                    rep += ReadOnlyMessages.decode("") + ecb[0][k];
                }
                rep += GridStrings.decode("");
                for (int k = 0; k < ecb[1].length; k++) {
                    rep += ReadOnlyMessages.decode("") + ecb[1][k];
                }
                rep += "\n";
            }
        }

        return rep;
    }
}
