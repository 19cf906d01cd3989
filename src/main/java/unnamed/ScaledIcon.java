package unnamed;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

import solvazo.UiScale;

/**
 * An icon read from the program's image resources, scaled to the given width times the UI scale.
 * A resource that can't be found (a blank name included) gives a blank, transparent square of that size.
 */
public class ScaledIcon extends ImageIcon {
    public ScaledIcon(String resourceName, int size) {
        // Null and empty names skip the lookup; the name resolves against UiScale's class.
        URL url = resourceName == null || resourceName.isEmpty() ? null : UiScale.class.getResource(resourceName);
        BufferedImage img = url != null ? UiScale.getInstance().loadImageScaled(url, size) : null;
        if (img == null) {
            // At least one pixel, since BufferedImage rejects a zero side even when the scaled
            // size rounds to 0.
            int side = Math.max(1, Math.round(size * UiScale.getInstance().getScale()));
            img = new BufferedImage(side, side, BufferedImage.TYPE_INT_ARGB);
        }
        setImage(img);
    }
}
