/*
 * Row view exposing activity and selection flags, position and quote objects, and the contract
 * icon level.
 */
package jcolumn;

import jclient.MarketDataContract;
import jclient.Quote;

public interface ContractContext {
    boolean isActive();

    boolean hasContract();

    MarketDataContract getPositionInfo();

    boolean isSelected();

    Quote getContractInfo();

    ContractIconLevel getIconLevel();
}
