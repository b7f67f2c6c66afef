package obtator.jclient.login;

import java.io.IOException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import obtator.jutils.DesktopLauncher;
import obtator.jutils.Logging;

/**
 * Opens a clicked link of the Web Start notice in the browser.
 */
final class WebstartLinkHandler implements HyperlinkListener {
    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
            return;
        }
        String address = e.getURL() != null ? e.getURL().toString() : e.getDescription();
        try {
            DesktopLauncher.open(address);
        } catch (IOException ex) {
            Logging.logMessage("Cannot open " + address + ": " + ex);
        }
    }
}
