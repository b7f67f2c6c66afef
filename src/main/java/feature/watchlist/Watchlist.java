package feature.watchlist;

import trader.qx.QuoteMatrixContent;

/**
 * A list of instruments that a quote matrix shows: its content holds the rows and the layout.
 */
public interface Watchlist extends WatchlistEntity {
    /**
     * The content that a quote matrix shows for the list: a list without one of its own is shown
     * as a predefined list under its name.
     */
    default QuoteMatrixContent getContent() {
        return new QuoteMatrixContent(getId(), getName(), QuoteMatrixContent.Type.PREDEFINED_WATCHLISTS);
    }

    /**
     * The symbols of the list, separated by commas.
     */
    String getSymbols();
}
