package feature.predefinedwatchlists;

import jutils.ErrorLog;

import trader.qx.QuoteMatrixPage;

/**
 * A disabled controller for predefined watchlists.
 * {@link PredefinedWatchlistsController#start()} does nothing,
 * {@link PredefinedWatchlistsController#getStore()} always returns the empty store
 * and {@link PredefinedWatchlistsController#showWatchlist(QuoteMatrixPage, PredefinedWatchlist)}
 * only logs a warning.
 */
final class DisabledWatchlistsController
        extends PredefinedWatchlistsController
{
    /**
     * Starts nothing, so the store stays PredefinedWatchlistStore.EMPTY.
     */
    @Override
    public void start()
    {
        
    }
    
    @Override
    public PredefinedWatchlistStore getStore()
    {
        // Returns the same shared empty store every time; listeners added to it are dropped.
        return PredefinedWatchlistStore.EMPTY;
    }
    
    @Override
    public void showWatchlist(QuoteMatrixPage matrix, PredefinedWatchlist watchlist)
    {
        ErrorLog.logWarning("Should not be called");
    }
}
