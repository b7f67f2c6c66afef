package portfolio;

import jclient.Contract2;

/**
 * A record of the portfolio table: the contract it shows.
 */
public interface PortfolioRecord {

    Contract2 getContract();
}
