package jclient;

/**
 * A row of a table that stands for a contract and can be refreshed.
 */
public interface RowItem {
    MarketDataContract getContract();

    void refresh();
}
