/*
 * Opens an activated hyperlink on the desktop: two URI schemes go to the browser and any other
 * scheme goes to the mail client.
 */
package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HyperlinkOpener implements HyperlinkListener {
    @Override // javax.swing.event.HyperlinkListener
    public void hyperlinkUpdate(HyperlinkEvent e) {
        // Events other than activation, such as hovering, are ignored.
        if (e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
            try {
                URI uri = e.getURL().toURI();
                if (uri.getScheme().equals(UiStrings.decode(""))) {
                    Desktop.getDesktop().browse(uri);
                } else if (uri.getScheme().equals(BitMask.decodeText(""))) {
                    Desktop.getDesktop().browse(uri);
                } else {
                    Desktop.getDesktop().mail(uri);
                }
            } catch (URISyntaxException e1) {
                e1.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }
}
