package portfolio;

import jclient.MarketDataContract;

/**
 * A record of the portfolio table: the contract it shows.
 */
public interface PortfolioRecord {

    MarketDataContract getContract();
}
