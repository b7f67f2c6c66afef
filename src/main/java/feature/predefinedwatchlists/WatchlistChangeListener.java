package feature.predefinedwatchlists;

import feature.common.db.AbstractDatabase.ChangeStateType;
import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;
import feature.watchlist.Watchlist;

import jutils.ErrorLog;

/**
 * Implementation of {@link DatabaseListener} for
 * {@link Watchlist} objects. It waits for an
 * {@link ChangeStateType#INSERT} of the watchlist with the given key,
 * then detaches itself from the store and hands the watchlist to the controller.
 */
class WatchlistChangeListener
        implements DatabaseListener<Watchlist> {
    /**
     * Reference to the parent object - needed to detach this listener, when watchlist is found.
     */
    final PredefinedWatchlistsController owner;
    /**
     * Key of the watchlist to wait for.
     */
    final String watchlistName;

    /**
     * Constructor.
     *
     * @param owner         -- Non-null reference to enclosing {@link PredefinedWatchlistsController}.
     * @param watchlistName - Key of the watchlist to wait for.
     */
    WatchlistChangeListener(PredefinedWatchlistsController owner, String watchlistName) {
        this.owner = owner;
        this.watchlistName = watchlistName;
    }

    /**
     * Reacts to {@link ChangeStateType#INSERT} events of the watchlist whose key
     * equals {@link #watchlistName}.
     *
     * @param event -- Non-null reference to {@link DatabaseChangeEvent} identifying the state change that happened in the store.
     */
    @Override
    public void onChange(DatabaseChangeEvent<Watchlist> event) {
        // Only INSERT events count. Matching is by sort key, so watchlistName must hold a sort
        // key.
        if (event.getType() == ChangeStateType.INSERT) {
            // The cast assumes the store holds only PredefinedWatchlist items.
            PredefinedWatchlist pw = (PredefinedWatchlist) event.getItem();
            if (ErrorLog.areEqual(pw.getSortKey(), watchlistName)) {
                // Detaches before notifying the owner, so the owner hears at most once even if
                // setWatchlists later inserts the same key again.
                PredefinedWatchlistsController.storeOf(owner).removeListener(this);
                PredefinedWatchlistsController.onWatchlistInserted(owner, pw);
            }
        }
    }
}
