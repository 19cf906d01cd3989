/*
 * Opens activated hyperlinks with the desktop: a link whose scheme matches either of two decoded
 * scheme strings goes to the browser, any other link goes to the mail client, and URI or I/O
 * failures are only printed.
 */
package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HyperlinkOpener2 implements HyperlinkListener {
   @Override
   public void hyperlinkUpdate(HyperlinkEvent event) {
      // Hover enter and exit events are ignored.
      if (event.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
         try {
            URI uri = event.getURL().toURI();
            if (!uri.getScheme().equals(XorTextA.decodeString("")) && !uri.getScheme().equals(com.drew.imaging.png.NuL.l("")))
               Desktop.getDesktop().mail(uri);
            else
               Desktop.getDesktop().browse(uri);
         }
         catch (URISyntaxException e) {
            e.printStackTrace();
         }
         catch (IOException e) {
            e.printStackTrace();
         }

      }
   }
}
