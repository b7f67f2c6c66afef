package trader.common.fd;

import jclient.MarketDataContract;

/**
 * Rules for what a contract's description shows.
 */
public final class DisplayRules
{
    private DisplayRules()
    {
    }

    /** The exchanges are shown unless the contract is routed by SMART, which picks them itself. */
    public static boolean showExchanges(MarketDataContract contract)
    {
        return !contract.isOnExchange("SMART");
    }
}
