package portfolio;

import jclient.MarketDataContract;

/**
 * A line of the portfolio as an account filter sees it.
 */
public interface PortfolioLine {

    /** The account of the line; an unindexed account is matched by identity. */
    MarketDataContract getAccount();

    /** The index of the account among the filter's accounts, or -1. */
    int getAccountIndex();

    /** Whether the line has an account that no index was given for. */
    boolean hasUnindexedAccount();
}
