/*
 * Sizes table columns so that each preferred width is its share of totalWidth, in proportion to
 * the weights given.
 */
package unnamed;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class TableColumnUtils {
    public static void setProportionalColumnWidths(JTable table, int totalWidth, double ... proportions) {
        double sum = 0.0;
        for (int i = 0; i < table.getColumnModel().getColumnCount(); ++i) {
            // There must be at least one weight per column, or the index runs past the array.
            // Weights 1 and 3 over 400 give a sum of 4.
            sum += proportions[i];
        }
        for (int i = 0; i < table.getColumnModel().getColumnCount(); ++i) {
            TableColumn tableColumn = table.getColumnModel().getColumn(i);
            // The value is truncated to an int, so the widths can add up to slightly less than
            // totalWidth. For example, weights 1 and 3 give 100 and 300.
            tableColumn.setPreferredWidth((int)((double)totalWidth * (proportions[i] / sum)));
        }
    }
}
