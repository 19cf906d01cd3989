/*
 * Hyperlink listener that, when a link is activated, opens its URI in the desktop browser if the
 * scheme equals one of two fixed strings, and otherwise passes it to the desktop mail client. A
 * URI syntax error or an I/O failure is printed and the event is dropped.
 */
package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class LinkOpener implements HyperlinkListener {
    public LinkOpener(final LinkPanel context) {
    }

    @Override
    public void hyperlinkUpdate(final HyperlinkEvent hle) {
        // Only ACTIVATED events act; ENTERED and EXITED events, which come from the pointer
        // passing over a link, do nothing.
        if (hle.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
            try {
                final URI uri = hle.getURL().toURI();
                if (uri.getScheme().equals(LinkText.decode("")) ||
                    uri.getScheme().equals(UriText.decode(""))) {
                    Desktop.getDesktop().browse(uri);
                } else {
                    Desktop.getDesktop().mail(uri);
                }
            } catch (final URISyntaxException use) {
                use.printStackTrace();
            } catch (final IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }
}
