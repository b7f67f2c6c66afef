package obtator.trader.common;

import java.awt.Desktop;
import java.net.URI;

import obtator.jutils.Logging;

/**
 * Opens links in the system's browser.
 */
public final class LinkOpener {
    private LinkOpener() {
    }

    /** Opens the address; a bad address or a system without a browser is logged. */
    public static boolean open(String url) {
        if (url == null || url.trim().isEmpty())
            return false;
        try {
            if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Logging.logWarning("No browser to open " + url);
                return false;
            }
            Desktop.getDesktop().browse(new URI(url.trim()));
            return true;
        } catch (Exception e) {
            Logging.logWarning("Cannot open " + url + ": " + e);
            return false;
        }
    }
}
