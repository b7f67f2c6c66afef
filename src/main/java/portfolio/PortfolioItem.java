package portfolio;

import jclient.Contract2;

/**
 * An item of the portfolio that an update event is about.
 */
public interface PortfolioItem {

    Contract2 getContract();
}
