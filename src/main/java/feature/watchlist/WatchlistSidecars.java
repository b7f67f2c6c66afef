package feature.watchlist;

import trader.qx.QuoteMatrixTab;
import trader.tab.MultiTabFrame;

/**
 * Opens the watchlist sidecar of a quote matrix.
 */
public final class WatchlistSidecars {
    private WatchlistSidecars() {
    }

    public static WatchlistSidecarWindow create(MultiTabFrame window, QuoteMatrixTab matrix, int position,
            String owningAccountNdc, boolean hasNDCContext, WatchlistSidecarWindow.Options context) {
        return WatchlistSidecarWindow.create(window, matrix, position, owningAccountNdc, hasNDCContext, context);
    }
}
