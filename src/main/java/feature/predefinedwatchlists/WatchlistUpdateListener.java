package feature.predefinedwatchlists;

import feature.common.db.AbstractDatabase.ChangeStateType;
import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;
import feature.watchlist.Watchlist;

import jutils.ErrorLog;

import trader.qx.QuoteMatrixPage;

/**
 * Waits for an {@link ChangeStateType#UPDATE} of the given watchlist in the store,
 * applies the updated watchlist to the page and then detaches itself
 * from the store and the page.
 */
class WatchlistUpdateListener
        implements DatabaseListener<Watchlist>, obtator.trader.common.DerivativeManagerHolder {
    /**
     * Controller whose store this listener is attached to.
     */
    final PredefinedWatchlistsController manager;
    /**
     * Page that receives the updated watchlist.
     */
    final QuoteMatrixPage page;
    /**
     * Watchlist whose update is awaited.
     */
    final PredefinedWatchlist watchlist;

    /**
     * Constructor.
     *
     * @param manager   -- Non-null controller for predefined watchlists, to unsubscribe this listener from watchlists table.
     * @param page      -- Non-null page, where the current event has occurred.
     * @param watchlist -- The selected watchlist definition.
     */
    WatchlistUpdateListener(PredefinedWatchlistsController manager, QuoteMatrixPage page, PredefinedWatchlist watchlist) {
        this.manager = manager;
        this.page = page;
        this.watchlist = watchlist;
    }

    /**
     * Applies the watchlist to the page when its update arrives and then unsubscribes.
     *
     * @param event -- Non-null reference to {@link DatabaseChangeEvent} coming from the store.
     */
    @Override
    public void onChange(DatabaseChangeEvent<Watchlist> event) {
        // Only UPDATE events with the same sort key apply; assignContracts fires these through
        // invokeLater.
        if (event.getType() == ChangeStateType.UPDATE) {
            PredefinedWatchlist pw = (PredefinedWatchlist) event.getItem();
            if (ErrorLog.areEqual(pw.getSortKey(), watchlist.getSortKey())) {
                // Applies the event's instance, which carries the newly set contracts, then
                // detaches so it applies only once.
                PredefinedWatchlistsController.applyWatchlist(page, pw);
                unsubscribe();
            }
        }
    }

    /**
     * destroy() detaches the same way, so an update that arrives later is not applied.
     */
    @Override
    public void destroy() {
        unsubscribe();
    }

    /**
     * Detaches from both the store and the page it was registered with.
     */
    private void unsubscribe() {
        PredefinedWatchlistsController.storeOf(manager).removeListener(this);
        page.unregister(this);
    }
}
