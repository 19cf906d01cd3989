package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

public class NextLabelMouseListener extends MouseAdapter {
    public final TimelapsePanel target;

    public NextLabelMouseListener(TimelapsePanel target) {
        this.target = target;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        target.nextLabel_Click(event);
    }
}
