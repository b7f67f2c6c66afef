package feature.watchlist;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import trader.qx.QuoteMatrixContent;

/**
 * The watchlists that were created, by id, and the watchlists that a quote matrix content lists,
 * kept there by their ids.
 */
public final class Watchlists {
    private static final Map<Integer, Watchlist> s_created = new ConcurrentHashMap<Integer, Watchlist>();

    private final List<Object> ids;

    private Watchlists(List<Object> ids) {
        this.ids = ids;
    }

    /**
     * The watchlists of a content's list of ids.
     */
    public static Watchlists of(List<Object> ids) {
        return new Watchlists(ids);
    }

    /**
     * The created watchlist with the id of the given one, or null.
     */
    public static Watchlist find(Watchlist watchlist) {
        return s_created.get(watchlist.getId());
    }

    /**
     * A new watchlist that shows the content.
     */
    public static Watchlist create(QuoteMatrixContent content) {
        Watchlist watchlist = new ContentWatchlist(content);
        s_created.put(watchlist.getId(), watchlist);
        return watchlist;
    }

    public void add(Watchlist watchlist) {
        if (!ids.contains(watchlist.getId())) {
            ids.add(watchlist.getId());
        }
    }

    public void remove(Watchlist watchlist) {
        ids.remove(watchlist.getId());
    }

    /**
     * A watchlist that the user made: its content holds its rows and layout.
     */
    private static final class ContentWatchlist implements Watchlist {
        private final QuoteMatrixContent content;
        private String name;

        ContentWatchlist(QuoteMatrixContent content) {
            this.content = content;
            this.name = content.getName();
        }

        @Override
        public QuoteMatrixContent getContent() {
            return content;
        }

        @Override
        public Integer getId() {
            return content.getId();
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void setName(String name) {
            this.name = name;
            content.setHeader(name);
        }

        /**
         * The list's symbols are kept in its rows, not as text.
         */
        @Override
        public String getSymbols() {
            return "";
        }
    }
}
