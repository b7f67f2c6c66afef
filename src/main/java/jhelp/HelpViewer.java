package jhelp;

/**
 * Shows help pages; the pages open in the {@link HelpBrowser}.
 */
public final class HelpViewer {
    private static final HelpViewer INSTANCE = new HelpViewer();

    private HelpViewer() {
    }

    public static HelpViewer getInstance() {
        return INSTANCE;
    }

    /** Shows the page of the URL; false when it could not be opened. */
    public boolean show(String url) {
        return HelpBrowser.getInstance().open(url);
    }
}
