package veldaren.table;

import jclient.MarketDataContract;

/**
 * A table row that stands for one contract.
 */
public interface ContractRow
{
    MarketDataContract getContract();
}
