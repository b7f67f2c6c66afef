package feature.watchlist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The watchlists that were made, kept in the order of their names.
 */
final class WatchlistList {
    private final List<Watchlist> watchlists = new ArrayList<Watchlist>();

    synchronized void add(Watchlist watchlist) {
        watchlists.add(watchlist);
        Collections.sort(watchlists, new WatchlistNameComparator(this));
    }

    synchronized List<Watchlist> getWatchlists() {
        return new ArrayList<Watchlist>(watchlists);
    }
}
