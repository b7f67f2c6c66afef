package jhelp;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;

/**
 * Shows help pages in the system's browser. A link is a URL, or a path of a help file.
 */
public final class HelpBrowser {
    private static final HelpBrowser INSTANCE = new HelpBrowser();

    private HelpBrowser() {
    }

    public static HelpBrowser getInstance() {
        return INSTANCE;
    }

    /** Opens the link; false when it is empty, unknown or no browser can be started. */
    public boolean open(String link) {
        if (link == null || link.trim().isEmpty() || !Desktop.isDesktopSupported()
                || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            return false;
        }
        try {
            URI uri = URI.create(link.trim());
            if (uri.getScheme() == null) {
                File file = new File(link.trim());
                if (!file.isFile()) {
                    return false;
                }
                uri = file.toURI();
            }
            Desktop.getDesktop().browse(uri);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
