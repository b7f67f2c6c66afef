package trader.qx;

import feature.watchlist.Watchlist;

/**
 * Tells how watchlists relate to the pages that show them.
 */
final class WatchlistHelper {

	private WatchlistHelper() {
	}

	/** True when the watchlist's content is the content that the page shows. */
	static boolean isShared(final Watchlist watchlist, final QuoteMatrixPage page) {
		return watchlist.getContent() == page.getContent();
	}
}
