package unnamed;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/** The cell shown in the table while {@link RangeCellEditor}'s popup edits the value. */
public class DisplayLabel extends JLabel {

    public DisplayLabel() {
        // Centres the value horizontally in the table cell.
        setHorizontalAlignment(SwingConstants.CENTER);
    }
}
