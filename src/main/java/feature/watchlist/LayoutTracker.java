package feature.watchlist;

import java.util.List;

import jutils.ErrorLog;

/**
 * Keeps the watchlists that were made, so that each new one gets a name of its own.
 */
public class LayoutTracker {
    private final WatchlistList watchlists = new WatchlistList();

    /**
     * The manager that keeps the watchlists' layouts.
     */
    static WatchlistManager context() {
        return WatchlistManager.getInstance();
    }

    public void add(Watchlist watchlist) {
        watchlists.add(watchlist);
    }

    public List<Watchlist> getWatchlists() {
        return watchlists.getWatchlists();
    }

    /**
     * The watchlist with the name, or null.
     */
    public Watchlist find(String name) {
        for (Watchlist watchlist : watchlists.getWatchlists()) {
            if (ErrorLog.areEqual(name, watchlist.getName())) {
                return watchlist;
            }
        }
        return null;
    }

    /**
     * The base name followed by the first number that no watchlist has, for example
     * "Watchlist 2".
     */
    public String uniqueName(String base) {
        return new NameUniquenessValidator(this, base, 1).next();
    }
}
