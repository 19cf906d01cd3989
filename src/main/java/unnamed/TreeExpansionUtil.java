package unnamed;

import java.util.StringTokenizer;

import javax.swing.JTree;

/**
 * Saves and restores which rows from a row on of a tree are expanded, as a comma separated list of row offsets.
 */
public class TreeExpansionUtil {
    public static String getExpansionState(JTree tree, int row) {
        StringBuilder sb = new StringBuilder();
        for (int i = row; i < tree.getRowCount(); i++) {
            if (tree.isExpanded(i))
                sb.append(',').append(i - row);
        }
        return sb.toString();
    }

    public static void setExpansionState(JTree tree, int row, String state) {
        // The tokenizer skips the empty part before the leading comma. Rows open in ascending
        // order, as saved, so each offset counts the rows above it that were opened again. A token
        // that is not a number throws NumberFormatException.
        StringTokenizer st = new StringTokenizer(state, ",");
        while (st.hasMoreTokens())
            tree.expandRow(row + Integer.parseInt(st.nextToken()));
    }
}
