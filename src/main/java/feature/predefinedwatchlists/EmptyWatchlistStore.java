/*
 * Null-object store used as PredefinedWatchlistStore.EMPTY. It holds no watchlists and accepts no
 * listeners, and it answers lookups with PredefinedWatchlist.DEFAULT_INSTANCE instead of null.
 */
package feature.predefinedwatchlists;

import java.util.Collections;
import java.util.List;

import feature.common.db.DatabaseListener;
import feature.watchlist.Watchlist;

import jutils.ErrorLog;

/**
 * An empty implementation of {@link PredefinedWatchlistStore}.
 */
final class EmptyWatchlistStore
        extends PredefinedWatchlistStore
{

    /** {@inheritDoc} */
    @Override
    public void addListener(DatabaseListener<Watchlist> listener)
    {
        // The listener is not registered, so it never receives change events.
        ErrorLog.logWarning("Should not be called"); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    public void removeListener(DatabaseListener<Watchlist> listener)
    {
        ErrorLog.logWarning("Should not be called"); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    public List<Watchlist> getWatchlists()
    {
        // An immutable empty list, so callers cannot add to it.
        return Collections.emptyList();
    }

    /** {@inheritDoc} */
    @Override
    public PredefinedWatchlist findById(Integer uid)
    {
        // Callers detect a miss by identity with DEFAULT_INSTANCE, as assignContracts does.
        return PredefinedWatchlist.DEFAULT_INSTANCE;
    }

    /** {@inheritDoc} */
    @Override
    public PredefinedWatchlist findByName(String name)
    {
        return PredefinedWatchlist.DEFAULT_INSTANCE;
    }
}
