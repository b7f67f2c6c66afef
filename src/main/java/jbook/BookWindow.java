package jbook;

import jclient.MarketDataContract;

/**
 * A window that shows the book of one contract.
 */
public interface BookWindow {
    MarketDataContract getContract();
}
