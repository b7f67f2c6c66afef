package pelbetec.selection;

import jclient.MarketDataContract;

/**
 * One selected row as a menu sees it.
 */
public interface SelectionItem
{
    boolean hasContract();

    MarketDataContract getContract();

    /**
     * @return the contract that a header shows for the row
     */
    MarketDataContract getSecurityContract();

    /**
     * @return true if the row holds an option contract
     */
    boolean isOption();
}
