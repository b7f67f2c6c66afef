package feature.marketstatistics;

import trader.qx.QuoteMatrixContent;

/**
 * The content of a market statistics watchlist: its rows are the market statistics that the
 * server sends, not contracts that the user enters.
 */
public class MarketStatisticsContent extends QuoteMatrixContent {

    public MarketStatisticsContent(int id, String name) {
        super(id, name, Type.MARKET_STATISTICS);
    }
}
