package trader.common.fd;

import jclient.Contract2;

/**
 * Rules for what a contract's description shows.
 */
public final class DisplayRules
{
    private DisplayRules()
    {
    }

    /** The exchanges are shown unless the contract is routed by SMART, which picks them itself. */
    public static boolean showExchanges(Contract2 contract)
    {
        return !contract.isOnExchange("SMART");
    }
}
