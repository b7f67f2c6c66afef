package feature.selector;

import jclient.AppContext;

/**
 * The announcement of the predefined watchlists: its action switches them on.
 */
public class WatchlistAnnouncement extends Announcement {

    public WatchlistAnnouncement(String text, int version) {
        super(text, version, true, null);
    }

    /**
     * Switches the watchlists on and records their use.
     */
    public static void openWatchlistQuoteMatrix() {
        FeatureSelector selector = AppContext.getInstance().getFeatureSelector();
        selector.enable(FeatureKey.WATCHLISTS);
        selector.markUsed(FeatureKey.WATCHLISTS);
    }
}
