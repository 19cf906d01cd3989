/*
 * When the watched component loses focus, the dialog's onWidthFocusLost runs; gaining focus does
 * nothing, as the adapter's default.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public class WidthFocusListener extends FocusAdapter {
    public final ImportDialog target;

    public WidthFocusListener(ImportDialog target) {
        this.target = target;
    }

    @Override
    public void focusLost(FocusEvent e) {
        target.onWidthFocusLost(e);
    }
}
