package veldaren.contract;

import jclient.MarketDataContract;

import trader.configuration.data.QuoteElement;

/**
 * Helpers for the contracts of windows.
 */
public final class ContractSupport
{
    private ContractSupport()
    {
    }

    /**
     * The quote element of the contract.
     */
    public static QuoteElement wrap(MarketDataContract contract)
    {
        return QuoteElement.of(contract);
    }
}
