package portfolio;

import jclient.MarketDataContract;

/**
 * An item of the portfolio that an update event is about.
 */
public interface PortfolioItem {

    MarketDataContract getContract();
}
